package com.drake.net

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

/*
 * Stand-in for drake Net: requests, synchronous (Net.get(..).execute()) or in a coroutine
 * (Get/Post(..).await()), each sent on the IO dispatcher.
 */

object Net {
    fun get(path: String, tag: Any? = null, block: (UrlRequest.() -> Unit)? = null) =
        UrlRequest().apply { setup(path, Method.GET, tag); block?.invoke(this) }

    fun post(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null) =
        BodyRequest().apply { setup(path, Method.POST, tag); block?.invoke(this) }

    @PublishedApi
    internal fun com.drake.net.request.BaseRequest.setup(path: String, method: Method, tag: Any?) {
        setPath(path)
        this.method = method
        tag(tag)
    }
}

inline fun <reified M> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): Deferred<M> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    coroutineContext.ensureActive()
    Net.get(path, tag) { setGroup(coroutineContext[CoroutineExceptionHandler]); block?.invoke(this) }.execute<M>()
})

inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
    coroutineContext.ensureActive()
    Net.post(path, tag) { setGroup(coroutineContext[CoroutineExceptionHandler]); block?.invoke(this) }.execute<M>()
})
