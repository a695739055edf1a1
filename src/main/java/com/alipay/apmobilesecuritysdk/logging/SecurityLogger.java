/*
 * Routes all logging through synchronized static methods that forward to LogWriter. writeLogFile
 * builds a record from the device model, package name and the given values, and passes it to
 * LogWriter along with a date-stamped file name under the app's files directory.
 */
package com.alipay.apmobilesecuritysdk.logging;

import android.content.Context;
import android.os.Build;

import com.SigL360;
import com.alipay.security.mobile.module.log.LogRecord;
import com.alipay.security.mobile.module.log.LogWriter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class SecurityLogger {
    public static synchronized void logInfo(String info){
        LogWriter.log(info);
    }

    public static synchronized void logError(Throwable e){
        LogWriter.logException(e);
    }

    public static synchronized void writeLogFile(Context context, String validate, String origin, String current) {
        LogRecord info = buildLogEntry(context, validate, origin, current);
        String log_path = context.getFilesDir().getAbsolutePath() + SigL360.d(1075);
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFmt = new SimpleDateFormat(SigL360.d(1080));
        String dateStr = dateFmt.format(date);
        LogWriter.configure(log_path, dateStr + SigL360.d(1081), info.toString());
    }

    /**
     * Parameters are positional: collect's validation, origin and device id arrive here as
     * current, apdid and diff. A failed package-name lookup leaves the name empty.
     */
    private static LogRecord buildLogEntry(Context context, String current, String apdid, String diff) {
        String pkgName = "";
        try{
            pkgName = context.getPackageName();
        }catch (Throwable e){
        }

        return new LogRecord(Build.MODEL, pkgName, SigL360.d(1082), SigL360.d(1083), current, apdid, diff);
    }
}
