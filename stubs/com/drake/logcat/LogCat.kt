package com.drake.logcat

import android.util.Log

/*
 * Stand-in for drake's LogCat logger: a message under its shortened name (b_2.f), an error as
 * LogUtils.error or logE; each call writes to android.util.Log under one tag.
 */

private const val TAG = "LogCat"

object b_2 {
    @JvmStatic
    fun f(msg: Any?) {
        Log.i(TAG, msg.toString())
    }
}

object LogUtils {
    @JvmStatic
    fun error(e: Throwable?) {
        Log.e(TAG, e?.message.orEmpty(), e)
    }
}

fun Throwable.logE() = LogUtils.error(this)
