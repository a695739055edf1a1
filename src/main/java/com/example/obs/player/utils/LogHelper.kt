package com.example.obs.player.utils

import android.util.Log

object LogHelper {

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
