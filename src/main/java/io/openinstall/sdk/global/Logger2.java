/*
 * Formats a message with String.format and writes it to the Android log at debug, warn or error
 * level under one fixed tag. Callers check the public enabled flag before calling, and a format
 * string whose specifiers lack matching arguments throws.
 */
package io.openinstall.sdk.global;

import android.util.Log;

import com.SigL360;

/**
 * \u7b80\u6613\u65e5\u5fd7\u5de5\u5177
 */
public class Logger2 {

	public static boolean enabled = true;

	public static void debug(String fmt, Object... args) {
		final String msg = String.format(fmt, args);
		Log.d(SigL360.d(8257), msg);
	}

	public static void warn(String fmt, Object... args) {
		final String msg = String.format(fmt, args);
		Log.w(SigL360.d(8257), msg);
	}

	public static void error(String fmt, Object... args) {
		final String msg = String.format(fmt, args);
		Log.e(SigL360.d(8257), msg);
	}

}
