package com.drake.net.request

import okhttp3.FormBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Stand-in for drake Net: a request with a body, a form of [param] fields or the JSON that [json]
 * sets (the JSON wins when both are given).
 */
open class BodyRequest : BaseRequest() {
    private val form = FormBody.Builder()
    private var json: String? = null

    init {
        method = Method.POST
    }

    override fun param(name: String, value: Any?) {
        if (value != null) form.add(name, value.toString())
    }

    fun json(vararg body: Pair<String, Any?>) = json(body.toMap())

    fun json(body: Map<String, Any?>?) {
        json = JSONObject(body.orEmpty()).toString()
    }

    fun json(body: JSONObject?) {
        json = body?.toString()
    }

    fun json(body: String?) {
        json = body
    }

    override fun requestBody(): RequestBody? = when {
        method == Method.GET -> null
        json != null -> json!!.toRequestBody(MediaConst.JSON)
        else -> form.build()
    }
}
