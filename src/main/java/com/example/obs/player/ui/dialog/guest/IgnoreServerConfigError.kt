package com.example.obs.player.ui.dialog.guest

import com.drake.net.scope.AndroidScope

// Failures of the server config request are silently ignored
private object IgnoreServerConfigError : (AndroidScope, Throwable) -> Unit {
    /**
     * The error is dropped, with no retry or message shown.
     */
    override fun invoke(scope: AndroidScope, error: Throwable) {
    }
}
