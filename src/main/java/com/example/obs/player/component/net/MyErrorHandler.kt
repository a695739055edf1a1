package com.example.obs.player.component.net

import android.util.Log

/**
 * Records errors that the app catches but cannot show.
 */
object MyErrorHandler {

    @JvmStatic
    fun recordException(e: Throwable) {
        Log.e("MyErrorHandler", e.message.orEmpty(), e)
    }
}
