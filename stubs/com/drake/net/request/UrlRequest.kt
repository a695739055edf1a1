package com.drake.net.request

import okhttp3.RequestBody

/** Stand-in for drake Net: a request whose parameters go into the URL's query. */
open class UrlRequest : BaseRequest() {
    override fun param(name: String, value: Any?) {
        if (value != null) httpUrl.setQueryParameter(name, value.toString())
    }

    override fun requestBody(): RequestBody? = null
}
