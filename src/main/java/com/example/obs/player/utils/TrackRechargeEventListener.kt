/*
 * Bridges an AppsFlyer request result to a coroutine: success resumes continuation with true,
 * error with false.
 */
package com.example.obs.player.utils

import com.appsflyer.attribution.AppsFlyerRequestListener
import kotlin.coroutines.Continuation

class TrackRechargeEventListener(private val continuation: Continuation<Boolean>) : AppsFlyerRequestListener {


    override fun onSuccess() {
        continuation.resumeWith(Result.success(true))
    }

    override fun onError(errorCode: Int, errorDescription: String) {
        // Not Result.failure, so the caller gets false rather than an exception.
        continuation.resumeWith(Result.success(false))
    }
}
