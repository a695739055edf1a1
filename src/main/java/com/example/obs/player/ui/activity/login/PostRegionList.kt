/*
 * Sends a POST request for a list of region areas and suspends until the converted list is ready.
 * A BodyRequest is built from the path, the tag and the optional setup block, then passed to the
 * global request interceptor. It runs as an OkHttp call whose callback resumes the coroutine. The
 * response is converted on the IO dispatcher with the request's converter. Network errors pass
 * through unchanged, and any other failure becomes a ConvertException.
 */
package com.example.obs.player.ui.activity.login

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.drake.net.utils.withIO
import com.example.obs.player.utils.Region
import java.lang.reflect.Type
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend inline fun CoroutineScope.postRegionList(
    path: String,
    tag: Any? = null,
    noinline setup: (BodyRequest.() -> Unit)? = null
): List<Region.Companion.ServerArea> = run {
    // Fails at once if the calling coroutine is already cancelled, before any request is built.
    coroutineContext.ensureActive()
    val request = BodyRequest().apply {
        setPath(path)
        method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        this.tag(tag)
        setup?.invoke(this)
    }
    // Runs after setup, so the interceptor sees the caller's changes to the request.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<List<Region.Companion.ServerArea>>())
    val okHttpRequest: Request = request.buildRequest()
    val okHttpCall: Call = request.okHttpClient.newCall(okHttpRequest)
    // Cancelling the coroutine cancels the in-flight call, and an IOException from OkHttp is
    // thrown from this point.
    val response: Response = suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { okHttpCall.cancel() }
        okHttpCall.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cont.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                cont.resume(response)
            }
        })
    }
    val converter: NetConverter = request.converter
    withIO {
        try {
            val type: Type = PostRegionListType().type
            converter.onConvert<List<Region.Companion.ServerArea>>(type, response) as List<Region.Companion.ServerArea>
        } catch (e: NetException) {
            // Rethrown as it is, so network errors are not wrapped as conversion errors.
            throw e
        } catch (e: Throwable) {
            // 转换失败时包装为ConvertException
            throw ConvertException(response, cause = e)
        }
    }
}
