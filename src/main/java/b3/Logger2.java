package b3;

import android.util.Log;

/**
 * Tagged logging to logcat.
 */
public final class Logger2 {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    private Logger2() {
    }
}
