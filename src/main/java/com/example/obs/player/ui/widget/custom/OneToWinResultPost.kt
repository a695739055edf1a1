/*
 * Posts to the given path and converts the reply into a OneToWinResult, using the same build order
 * as the progress post.
 */
package com.example.obs.player.ui.widget.custom

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.example.obs.player.model.game.OneToWinResult
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive

suspend fun postOneToWinResult(
    path: String,
    tag: Any?,
    block: ((BodyRequest) -> Unit)? = null
): OneToWinResult {
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    // The caller's block runs before the global interceptor, so a body builder such as
    // OneToWinResultBodyBuilder can fill the JSON that the interceptor then sees.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<OneToWinResult>())
    // A synchronous OkHttp call that holds the current thread until the response arrives.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return request.converter.onConvert<OneToWinResult>(typeTokenOf<OneToWinResult>(), response) as OneToWinResult
    } catch (e: Throwable) {
        // Only converter errors that are not NetException get wrapped in ConvertException.
        if (e is NetException) throw e
        else throw ConvertException(response, null, e)
    }
}
