/*
 * Handles an AppsFlyer request result: success is ignored, failure passes only errorMessage to
 * b_2.f.
 */
package com.example.obs.player.utils

import com.appsflyer.attribution.AppsFlyerRequestListener
import com.drake.logcat.b_2

class InitAppsFlyerListener : AppsFlyerRequestListener {
    override fun onSuccess() {
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        b_2.f(errorMessage)
    }
}
