package com.drake.net.request

/** Stand-in for drake Net: the HTTP method of a request. */
enum class Method {
    GET, POST
}
