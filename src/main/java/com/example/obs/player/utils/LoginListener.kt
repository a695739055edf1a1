/*
 * Receives an AppsFlyer request result and discards it; both callbacks do nothing.
 */
package com.example.obs.player.utils

import com.appsflyer.attribution.AppsFlyerRequestListener

class LoginListener : AppsFlyerRequestListener {
    override fun onSuccess() {
    }

    override fun onError(errorCode: Int, errorMessage: String) {
    }
}
