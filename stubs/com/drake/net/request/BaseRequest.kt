package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import java.io.File
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Stand-in for drake Net: one request being set up (path, method, tag, parameters), then built
 * into an OkHttp request, sent on [okHttpClient] and turned into the wanted type by [converter].
 */
abstract class BaseRequest {
    var httpUrl: HttpUrl.Builder = HttpUrl.Builder()
    var method = Method.GET
    var okHttpRequest: Request.Builder = Request.Builder()
    var okHttpClient: OkHttpClient = NetConfig.okHttpClient
    var converter: NetConverter = NetConfig.converter

    /**
     * A relative path goes after [NetConfig.host], a full URL stands alone. Text from the first
     * "#" on (a hidden-string token) becomes one path segment of its own.
     */
    fun setPath(path: String?) {
        val text = path.orEmpty()
        val cut = text.indexOf('#').let { if (it < 0) text.length else it }
        val base = text.substring(0, cut)
        httpUrl = (base.toHttpUrlOrNull() ?: (NetConfig.host.trimEnd('/') + "/" + base.trimStart('/')).toHttpUrl())
            .newBuilder()
        if (cut < text.length) httpUrl.addPathSegment(text.substring(cut))
    }

    fun tag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    fun setGroup(group: Any?) {
        okHttpRequest.tag(Group::class.java, Group(group))
    }

    /** Where a File result is written. */
    fun setDownloadDir(dir: File) {
        okHttpRequest.tag(File::class.java, dir)
    }

    abstract fun param(name: String, value: Any?)

    protected abstract fun requestBody(): RequestBody?

    fun buildRequest(): Request = okHttpRequest.method(method.name, requestBody()).url(httpUrl.build()).build()

    /** Sends the request on this thread and converts the response to [M]. */
    inline fun <reified M> execute(): M {
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(typeOf<M>())
        val response = okHttpClient.newCall(buildRequest()).execute()
        try {
            return converter.onConvert<M>(typeTokenOf<M>(), response) as M
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }

    class Group(val value: Any?)
    class Extras : HashMap<String, Any?>()
}

fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

fun Request.extra(name: String): Any? = tag(BaseRequest.Extras::class.java)?.get(name)

/** The request's parameters as text: the query for a GET, the body otherwise. */
fun Request.logString(): String {
    val body = body ?: return url.query.orEmpty()
    val buffer = okio.Buffer()
    body.writeTo(buffer)
    return buffer.readUtf8()
}
