/*
 * Posts the server status request on the IO dispatcher and stores the result in AppConfig. Any
 * request or conversion failure is rethrown by await to the caller.
 */
package com.example.obs.player.ui.activity.login

import com.StringDecoder
import com.drake.net.internal.NetDeferred
import com.example.obs.player.constant.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * 请求服务器状态
 */
internal suspend fun CoroutineScope.requestServerStatus() {
    // The explicit SupervisorJob becomes this async's parent, so it is not a child of the calling
    // scope's job.
    with(NetDeferred(async(Dispatchers.IO + SupervisorJob()) { postServerStatus(StringDecoder.decode(8433)) })){
        AppConfig.setServerStatus(this.await())
    }
}
