package com.drake.logcat

import android.util.Log

/*
 * Stand-in for drake's LogCat logger, under the shortened names its callers use (b_2, LogUtils,
 * logE): each call writes to android.util.Log under one tag.
 */

private const val TAG = "LogCat"

object b_2 {
    @JvmStatic
    fun f(msg: Any?) {
        Log.i(TAG, msg.toString())
    }

    @JvmStatic
    fun q(e: Throwable?) {
        Log.e(TAG, e?.message.orEmpty(), e)
    }

    @JvmStatic
    fun l(e: Throwable?) = q(e)
}

object LogUtils {
    @JvmStatic
    fun error(e: Throwable?) = b_2.q(e)
}

fun Throwable.logE() = b_2.q(this)
