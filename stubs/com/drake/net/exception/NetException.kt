package com.drake.net.exception

import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/*
 * Stand-in for drake Net: the failures a request can end in.
 */

/** A request failed. */
open class NetException(
    open val request: Request,
    message: String? = null,
    cause: Throwable? = null,
) : IOException(message, cause)

/** The server answered, but the answer can't be used. */
open class HttpResponseException(
    open val response: Response,
    message: String? = null,
    cause: Throwable? = null,
    open val tag: Any? = null,
) : NetException(response.request, message, cause)

/** The body could not be turned into the wanted type. */
class ConvertException(
    response: Response,
    message: String? = null,
    cause: Throwable? = null,
    tag: Any? = null,
) : HttpResponseException(response, message, cause, tag)

/** The server reported an error of its own; [tag] carries its error code. */
class ResponseException(
    response: Response,
    message: String? = null,
    cause: Throwable? = null,
    tag: Any? = null,
) : HttpResponseException(response, message, cause, tag)
