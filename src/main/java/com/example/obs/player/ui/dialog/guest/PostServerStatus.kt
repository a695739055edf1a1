/*
 * Sends a blocking POST to the given path and converts the response into ServerStatusData. The
 * caller's setup block runs first, then the global request interceptor, so the interceptor sees
 * the final request.
 */
package com.example.obs.player.ui.dialog.guest

import com.StringDecoder
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.example.obs.player.model.ServerStatusData
import java.lang.reflect.Type
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive

public suspend inline fun postServerStatus(path: String, tag: Any? = null, noinline setup: (BodyRequest.() -> Unit)? = null): ServerStatusData {
  // Fails with a cancellation exception before any request is built if the calling coroutine is
  // already cancelled.
  coroutineContext.ensureActive()
  val request = BodyRequest()
  request.setPath(path)
  request.method = Method.POST
  request.setGroup(coroutineContext[CoroutineExceptionHandler])
  request.tag(tag)
  if (setup != null) request.setup()
  NetConfig.requestInterceptor?.interceptor(request)
  request.okHttpRequest.setKType(typeOf<ServerStatusData>())
  // The call is synchronous and blocks the current thread until the response arrives.
  val response = request.okHttpClient.newCall(request.buildRequest()).execute()
  val converter = request.converter
  try {
    val type: Type = ServerStatusData::class.java
    // A null result throws an NPE, which the catch below wraps in a ConvertException.
    return converter.onConvert<ServerStatusData>(type, response)
      ?: throw NullPointerException(StringDecoder.d(8432))
  } catch (e: NetException) {
    // NetException subtypes pass through unchanged, so only other failures are wrapped.
    throw e
  } catch (e: Throwable) {
    // Any other failure while converting is reported as a conversion error
    throw ConvertException(response, cause = e)
  }
}
