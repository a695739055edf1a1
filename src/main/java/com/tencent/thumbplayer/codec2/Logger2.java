/*
 * Static logging facade: each level method checks isLoggable with its priority, prefixes the tag
 * with a fixed string and forwards to the shared printer, which by default writes to
 * android.util.Log. Because printer, level and enabled are static, setPrinter and setEnabled
 * affect every later call made through this class.
 */
package com.tencent.thumbplayer.codec2;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.SigL360;

public final class Logger2 {
    private static LogPrinter printer = new LogPrinter() {
        @Override
        public final void v(@NonNull String tag, @NonNull String msg) {
            Log.v(tag, msg);
        }

        @Override
        public final void d(@NonNull String tag, @NonNull String msg) {
            Log.d(tag, msg);
        }

        @Override
        public final void i(@NonNull String tag, @NonNull String msg) {
            Log.i(tag, msg);
        }

        @Override
        public final void w(@NonNull String tag, @NonNull String msg, @Nullable Throwable throwable) {
            Log.w(tag, msg, throwable);

        }

        @Override
        public final void e(@NonNull String tag, @NonNull String msg, @Nullable Throwable throwable) {
            Log.e(tag, msg, throwable);
        }
    };
    /**
     * Minimum priority that passes; priorities 2 to 6 match Log.VERBOSE through Log.ERROR, so at 2
     * every level method passes while enabled is true.
     */
    private static int level = 2;
    private static boolean enabled = true;

    public static void setPrinter(@NonNull LogPrinter newPrinter) {
        printer = newPrinter;
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Both conditions must hold, so with enabled false nothing logs whatever the priority; for
     * example, debug (3) passes when level is 2 but would not if level were 4.
     */
    public static boolean isLoggable(int priority) {
        return enabled && priority >= level;
    }

    public static void verbose(@NonNull String tag, @NonNull String msg) {
        if (isLoggable(2)) {
            printer.v(SigL360.d(30414) + tag, msg);
        }

    }

    public static void debug(@NonNull String tag, @NonNull String msg) {
        if (isLoggable(3)) {
            printer.d(SigL360.d(30414) + tag, msg);
        }

    }

    public static void info(@NonNull String tag, @NonNull String msg) {
        if (isLoggable(4)) {
            printer.i(SigL360.d(30414) + tag, msg);
        }

    }

    public static void warn(@NonNull String tag, @NonNull String msg) {
        if (isLoggable(5)) {
            // The plain warn and error methods pass a null throwable; the WithThrowable variants
            // are the ones that attach a stack trace.
            printer.w(SigL360.d(30414) + tag, msg, null);
        }

    }

    public static void error(@NonNull String tag, @NonNull String msg) {
        if (isLoggable(6)) {
            printer.e(SigL360.d( 30414) + tag, msg, null);
        }

    }

    public static void warnWithThrowable(@NonNull String tag, @NonNull String msg, @Nullable Throwable throwable) {
        if (isLoggable(5)) {
            printer.w(SigL360.d( 30414) + tag, msg, throwable);
        }

    }

    public static void errorWithThrowable(@NonNull String tag, @NonNull String msg, @Nullable Throwable throwable) {
        if (isLoggable(6)) {
            printer.e(SigL360.d( 30414) + tag, msg, throwable);
        }

    }
}
