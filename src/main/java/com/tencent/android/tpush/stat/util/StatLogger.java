/*
 * Formats statistics log messages and forwards them to TLogger under a fixed tag. Each public
 * method first checks the enabled flag. The matching log method then compares the level, fixed at
 * 2, against a threshold: 3 for debug, 4 for info, 5 for warn and 6 for error, so with this level
 * every message passes. Message methods prefix the text with the caller's thread name, thread id,
 * file and line, found by walking the current stack.
 */
package com.tencent.android.tpush.stat.util;

import com.StringDecoder;
import com.tencent.android.tpush.logging.TLogger;

public final class StatLogger {
    private String tag;
    private boolean enabled = true;
    private int level = 2;

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public StatLogger(String tag) {
        this.tag = tag;
    }

    /**
     * Skips native frames and frames from Thread and StatLogger, so the first remaining frame is
     * the code that called the logger. Returns null when no such frame exists.
     */
    private String getCallerLocation() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace == null) {
            return null;
        }
        for (StackTraceElement stackTraceElement : stackTrace) {
            if (!stackTraceElement.isNativeMethod() && !stackTraceElement.getClassName().equals(Thread.class.getName()) && !stackTraceElement.getClassName().equals(StatLogger.class.getName())) {
                return StringDecoder.decode(27) + Thread.currentThread().getName() + StringDecoder.decode(872) + Thread.currentThread().getId() + StringDecoder.decode(3436) + stackTraceElement.getFileName() + StringDecoder.decode(34) + stackTraceElement.getLineNumber() + StringDecoder.decode(869);
            }
        }
        return null;
    }

    public void debug(Object obj) {
        if (isEnabled()) {
            logDebug(obj);
        }
    }

    public void info(Object obj) {
        if (isEnabled()) {
            logInfo(obj);
        }
    }

    public void warn(Object obj) {
        if (isEnabled()) {
            logWarn(obj);
        }
    }

    public void error(Object obj) {
        if (isEnabled()) {
            logErrorMessage(obj);
        }
    }

    public void logException(Throwable th) {
        if (isEnabled()) {
            logError(th);
        }
    }

    /**
     * Uses the bare message text when no caller location is found; otherwise the location and
     * message are joined by a decoded separator. The info, warn and error variants follow the same
     * pattern.
     */
    public void logDebug(Object obj) {
        if (this.level <= 3) {
            String callerLocation = getCallerLocation();
            if (callerLocation == null) {
                callerLocation = obj.toString();
            } else {
                callerLocation = callerLocation + StringDecoder.decode(860) + obj;
            }
            TLogger.d(this.tag, callerLocation);
        }
    }

    public void logInfo(Object obj) {
        if (this.level <= 4) {
            String callerLocation = getCallerLocation();
            if (callerLocation == null) {
                callerLocation = obj.toString();
            } else {
                callerLocation = callerLocation + StringDecoder.decode(860) + obj;
            }
            TLogger.i(this.tag, callerLocation);
        }
    }

    public void logWarn(Object obj) {
        if (this.level <= 5) {
            String callerLocation = getCallerLocation();
            if (callerLocation == null) {
                callerLocation = obj.toString();
            } else {
                callerLocation = callerLocation + StringDecoder.decode(860) + obj;
            }
            TLogger.w(this.tag, callerLocation);
        }
    }

    public void logErrorMessage(Object obj) {
        if (this.level <= 6) {
            String callerLocation = getCallerLocation();
            if (callerLocation == null) {
                callerLocation = obj.toString();
            } else {
                callerLocation = callerLocation + StringDecoder.decode(860) + obj;
            }
            TLogger.e(this.tag, callerLocation);
        }
    }

    /**
     * Passes an empty message with the throwable, so the output carries the exception itself but
     * no caller location.
     */
    public void logError(Throwable th) {
        if (this.level <= 6) {
            TLogger.e(this.tag, "", th);
        }
    }

    /**
     * Uses a decoded default tag when none is given.
     */
    public StatLogger() {
        this.tag = StringDecoder.decode(2693);
    }
}
