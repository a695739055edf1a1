/*
 * Sends a POST to the given path and converts the reply into a OneToWinProgressModel on the
 * calling coroutine. The request is set up in a fixed order (path, method, group, tag, the
 * caller's block, then the global interceptor), so the interceptor sees what the caller changed.
 */
package com.example.obs.player.ui.widget.custom

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.example.obs.player.model.OneToWinProgressModel
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive

suspend fun postOneToWinProgress(
    path: String,
    tag: Any?,
    block: ((BodyRequest) -> Unit)? = null
): OneToWinProgressModel {
    // Throws CancellationException before anything is built if the coroutine is already cancelled.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<OneToWinProgressModel>())
    // execute() blocks this thread until the reply arrives, and coroutine cancellation does not
    // stop it.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return request.converter.onConvert<OneToWinProgressModel>(typeTokenOf<OneToWinProgressModel>(), response) as OneToWinProgressModel
    } catch (e: Throwable) {
        // A NetException from the converter is rethrown as is. Any other failure is wrapped with
        // the response attached.
        if (e is NetException) throw e
        else throw ConvertException(response, null, e)
    }
}
