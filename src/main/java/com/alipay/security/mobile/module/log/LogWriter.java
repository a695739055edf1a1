/*
 * Writes text entries to one log file whose directory, name and header are set by configure and
 * kept in static fields. Nothing is written until the name and header are non-empty. log and
 * logException wrap their input in a one-item list for writeEntries, and every method is
 * synchronized on the class, so writes never interleave.
 */
package com.alipay.security.mobile.module.log;

import com.SigL360;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import util.StringUtils;

public final class LogWriter {
    private static String logDir = "";
    private static String logFileName = "";
    private static String logHeader = "";

    public static synchronized void configure(String dir, String fileName, String header) {
        logDir = dir;
        logFileName = fileName;
        logHeader = header;
    }

    public static synchronized void log(String message) {
        List arrayList = new ArrayList();
        arrayList.add(message);
        writeEntries(arrayList);
    }

    public static synchronized void logException(Throwable throwable) {
        List arrayList = new ArrayList();
        if (throwable != null) {
            StringWriter stringWriter = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stringWriter));
            arrayList.add(stringWriter.toString());
        } else {
            // A null throwable still writes a record: the header with one empty entry.
            arrayList.add("");
        }
        writeEntries(arrayList);
    }

    /**
     * Any I/O failure is swallowed, and the entry is lost without notice.
     */
    private static synchronized void writeEntries(List<String> list) {
        FileWriter fileWriter;
        String text = "";
        if (!(StringUtils.isEmpty(logFileName) || StringUtils.isEmpty(logHeader))) {
            for (String entry : list) {
                text = text + SigL360.d(793) + entry;
            }
            // For example, header H and entries [x, y] give H + sep + x + sep + y + the
            // SigL360.d(643) ending, where sep is the SigL360.d(793) value.
            text = logHeader + text + SigL360.d(643);
            try {
                File dir = new File(logDir);
                if (!dir.exists()) {
                    // The mkdirs result is not checked; if it fails, createNewFile throws and the
                    // catch below drops the entry.
                    dir.mkdirs();
                }
                File file = new File(logDir, logFileName);
                if (!file.exists()) {
                    file.createNewFile();
                }
                // Appends while the file stays within 50 KB, otherwise starts it over
                if (text.length() + file.length() <= 51200) {
                    fileWriter = new FileWriter(file, true);
                } else {
                    fileWriter = new FileWriter(file);
                }
                try {
                    fileWriter.write(text);
                    fileWriter.flush();
                } finally {
                    // Closing in finally releases the file handle even when the write or flush
                    // throws.
                    fileWriter.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
