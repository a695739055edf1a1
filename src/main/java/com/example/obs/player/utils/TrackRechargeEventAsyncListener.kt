/*
 * Ignores the outcome of an AppsFlyer request; neither callback has a body.
 */
package com.example.obs.player.utils

import com.appsflyer.attribution.AppsFlyerRequestListener

class TrackRechargeEventAsyncListener : AppsFlyerRequestListener {
    override fun onSuccess() {
    }

    override fun onError(errorCode: Int, errorMessage: String) {
    }
}
