/*
 * Loads the sign model on the IO dispatcher and puts the result, which may be null, into the
 * fragment's binding.
 */
package com.example.obs.player.ui.fragment.main

import com.SigL360
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadSignModel(fragment: UserCenterFragment) {
    fragment.binding.apply {
        // The SupervisorJob parents the request, so a failure there reaches this caller only
        // through await.
        signModel = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
            postSignModel(SigL360.d(13635))
        }).await()
    }
}
