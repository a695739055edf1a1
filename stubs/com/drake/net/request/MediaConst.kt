package com.drake.net.request

import okhttp3.MediaType.Companion.toMediaType

/** Stand-in for drake Net: media types of request and response bodies. */
object MediaConst {
    val JSON = "application/json; charset=utf-8".toMediaType()
}
