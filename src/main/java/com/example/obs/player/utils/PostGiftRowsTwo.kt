/*
 * Builds a POST request from the path, tag and optional block, passes it through the global
 * interceptor, and awaits the OkHttp response without blocking a thread. The body is then
 * converted to a list of gift rows on the IO dispatcher. Conversion failures reach the caller as
 * ConvertException carrying the response.
 */
package com.example.obs.player.utils

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.drake.net.utils.withIO
import com.example.obs.player.component.data.dto.GiftListDto
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.typeOf

suspend inline fun CoroutineScope.postGiftRowsTwo(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): List<GiftListDto.RowsBean> {
    // Fails fast with CancellationException when the job is already cancelled, before any request
    // work.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    // The interceptor runs last, after the caller's block, so its changes win over the block's.
    NetConfig.requestInterceptor?.interceptor(request)

    request.okHttpRequest.setKType(typeOf<List<GiftListDto.RowsBean>>())
    val okHttpRequest: Request = request.buildRequest()
    val call: Call = request.okHttpClient.newCall(okHttpRequest)
    val response: Response = suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cont.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                cont.resume(response)
            }
        })
    }
    val converter: NetConverter = request.converter
    return withIO {
        try {
            val type: Type = typeTokenOf<List<GiftListDto.RowsBean>>()
            // A null or mistyped converter result makes this cast throw, which becomes a
            // ConvertException below.
            converter.onConvert<List<GiftListDto.RowsBean>>(type, response) as List<GiftListDto.RowsBean>
        } catch (e: NetException) {
            // NetException passes through unchanged rather than being wrapped.
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
