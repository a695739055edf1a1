/*
 * Fetches the server status on the IO dispatcher and stores it in AppConfig.
 */
package com.example.obs.player.ui.dialog.guest

import com.StringDecoder
import com.drake.net.internal.NetDeferred
import com.example.obs.player.constant.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.requestServerStatus() {
    val status =
        NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
            postServerStatus(StringDecoder.d(8433))
        }).await()
    // Runs only when the request succeeded.
    AppConfig.setServerStatus(status)
}
