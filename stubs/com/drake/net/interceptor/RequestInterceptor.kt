package com.drake.net.interceptor

import com.drake.net.request.BaseRequest

/** Stand-in for drake Net: sees every request after its own block, before it is built. */
interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}
