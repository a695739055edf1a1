/*
 * Builds a POST request for a path and lets the caller's init, then the global interceptor, adjust
 * it. It runs the call synchronously through OkHttp and converts the response to ServerStatusData,
 * throwing on failure.
 */
package com.example.obs.player.ui.activity.login

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.example.obs.player.model.ServerStatusData
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal suspend fun CoroutineScope.postServerStatus(
    path: String,
    tag: Any? = null,
    init: (BodyRequest.() -> Unit)? = null,
) = coroutineContext.ensureActive().run {
    BodyRequest().run {
        setPath(path)
        method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        init?.invoke(this)
        // Runs after init, so the global interceptor sees the caller's changes.
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(typeOf<ServerStatusData>())
        val request = buildRequest()
        // execute() blocks the current thread, so callers must stay off the main thread;
        // requestServerStatus uses Dispatchers.IO.
        val response = okHttpClient.newCall(request).execute()
        runCatching {
            converter.onConvert<ServerStatusData>(typeTokenOf<ServerStatusData>(), response) as ServerStatusData
        }
            .getOrElse {
                // A NetException is rethrown unchanged, and any other failure is wrapped in a
                // ConvertException that carries the response.
                throw (it as? NetException) ?: ConvertException(response, cause = it)
            }
    }
}
