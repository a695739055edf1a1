/*
 * Builds a POST request to the given path, runs it synchronously and converts the response body to
 * SignModel with the request's converter. The caller's block runs before the global request
 * interceptor, so the interceptor sees its changes. execute blocks the current thread.
 */
package com.example.obs.player.ui.fragment.main

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.example.obs.player.model.SignModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import java.lang.reflect.Type
import kotlin.reflect.typeOf

internal suspend inline fun CoroutineScope.postSignModel(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): SignModel? {
    // Stops before any network work if the coroutine is already cancelled.
    coroutineContext.ensureActive()
    val request =
        BodyRequest().apply {
            setPath(path)
            method = Method.POST
            setGroup(coroutineContext[CoroutineExceptionHandler])
            tag(tag)
            block?.invoke(this)
            NetConfig.requestInterceptor?.interceptor(this)
        }
    request.okHttpRequest.setKType(typeOf<SignModel>())
    val response = request.okHttpClient
        .newCall(request.buildRequest()).execute()
    val converter = request.converter
    try {
        val type: Type = typeTokenOf<SignModel>()
        return converter.onConvert<SignModel>(type, response)
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
