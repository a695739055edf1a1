/*
 * AppsFlyer request listener that drops every result; success and error callbacks are empty.
 */
package com.example.obs.player.utils

import com.appsflyer.attribution.AppsFlyerRequestListener

class UserBetListener : AppsFlyerRequestListener {
    override fun onSuccess() {
    }

    override fun onError(errorCode: Int, errorMessage: String) {
    }
}
