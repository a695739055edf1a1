package com.drake.net

import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import okhttp3.OkHttpClient

/*
 * Stand-in for drake Net (not served by any registry): the global settings every request starts
 * from, on a plain OkHttp client.
 */
object NetConfig {
    /** Prefix of every relative request path. */
    var host: String = ""
    var okHttpClient: OkHttpClient = OkHttpClient()
    var converter: NetConverter = NetConverter
    var requestInterceptor: RequestInterceptor? = null

    fun initialize(host: String = "", config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}

fun OkHttpClient.Builder.setConverter(converter: NetConverter) = apply { NetConfig.converter = converter }
