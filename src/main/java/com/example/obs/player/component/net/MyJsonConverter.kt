package com.example.obs.player.component.net

import com.StringDecoder
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.ResponseException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer
import okhttp3.Response
import java.lang.reflect.Type
import kotlin.reflect.KType

/**
 * Turns the server's JSON into the wanted type. A reply wraps its payload under d(1522); a payload
 * holding an error code d(8426) fails as ResponseException with the message d(8425). A file
 * (cached or downloaded JSON) is read as it is.
 */
class MyJsonConverter : NetConverter {

    companion object {
        val jsonDecoder = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            isLenient = true
            encodeDefaults = true
        }
    }

    override fun <R> onConvert(succeed: Type, response: Response): R? {
        try {
            return NetConverter.onConvert(succeed, response)
        } catch (e: ConvertException) {
        }
        val body = response.body?.string().orEmpty()
        if (!response.isSuccessful) throw ResponseException(response, body.ifEmpty { response.message })
        val kType = response.request.tag(KType::class.java) ?: throw ConvertException(response, body)
        var element = jsonDecoder.parseToJsonElement(body)
        if (element is JsonObject && element.containsKey(StringDecoder.d(1522))) {
            element = element.getValue(StringDecoder.d(1522))
            if (element is JsonObject && element.containsKey(StringDecoder.d(8426))) {
                throw ResponseException(
                    response,
                    element[StringDecoder.d(8425)]?.jsonPrimitive?.content,
                    tag = element.getValue(StringDecoder.d(8426)).jsonPrimitive.content
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        return jsonDecoder.decodeFromJsonElement(jsonDecoder.serializersModule.serializer(kType), element) as R
    }
}

/** The cause told with a server error: [message], the HTTP [code] and the reply. */
fun createResponseThrowable(body: String, code: Int, message: String): Throwable =
    IllegalStateException("$message ($code) $body")
