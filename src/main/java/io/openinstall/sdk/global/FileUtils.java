/*
 * Small text-file helpers that swallow IO errors. Writes create missing parent directories and the
 * file first. Reads return whatever text was gathered before a failure, and an empty string when
 * the file cannot be opened.
 */
package io.openinstall.sdk.global;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtils {

    /**
     * The results of mkdirs and createNewFile are ignored; an existing file is left as it is.
     */
    public static void ensureFile(File file) {
        try {
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            file.createNewFile();
        } catch (Exception ignored) {}
    }

    /**
     * Writes without a trailing newline; with append false, the file is truncated first.
     */
    public static void writeText(File file, String text, boolean append) {
        writeTextInternal(file, text, false, append);
    }

    public static void writeTextInternal(File file, String text, boolean ln, boolean append) {
        ensureFile(file);

        FileWriter fw = null;
        BufferedWriter bw = null;
        try {
            fw = new FileWriter(file, append);
            bw = new BufferedWriter(fw);
            bw.write(text);
            if (ln) {
                bw.newLine();
            }
            bw.flush();
        } catch (IOException ignored) {
        } finally {
            try {
                if (bw != null) {
                    bw.close();
                }
                if (fw != null) {
                    fw.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * readLine strips line terminators and lines are joined with no separator, so a file holding
     * "a", a newline and "b" reads back as "ab".
     */
    public static String readText(File file) {
        StringBuilder builder = new StringBuilder();
        FileReader fr = null;
        BufferedReader br = null;
        try {
            fr = new FileReader(file);
            br = new BufferedReader(fr);
            String line;
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException ignored) {
        } finally {
            try {
                if (fr != null) {
                    fr.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (IOException ignored) {
            }
        }
        return builder.toString();
    }
}
