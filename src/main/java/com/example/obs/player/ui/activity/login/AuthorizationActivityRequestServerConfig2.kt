package com.example.obs.player.ui.activity.login

import com.drake.net.scope.AndroidScope

/**
 * The signature fits an AndroidScope error callback, and neither argument is read.
 */
object AuthorizationActivityRequestServerConfig2 : (AndroidScope, Throwable) -> Unit {

    // Failures of the server status request are ignored.
    override fun invoke(scope: AndroidScope, e: Throwable) {
    }
}
