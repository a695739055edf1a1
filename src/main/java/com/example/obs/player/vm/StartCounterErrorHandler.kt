/*
 * Error callback taking an AndroidScope and Throwable; it only prints the stack trace.
 */
package com.example.obs.player.vm

import com.drake.net.scope.AndroidScope

internal object StartCounterErrorHandler : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, e: Throwable) {
        e.printStackTrace()
    }
}
