package com.drake.net.convert

import com.drake.engine.base.ProtocolEncoder
import com.drake.net.exception.ConvertException
import okhttp3.Response
import java.io.File
import java.lang.reflect.Type

/**
 * Stand-in for drake Net: turns a response into the wanted type. The default handles the types
 * any converter starts from: the Response itself, its text, a File in the cache folder, Unit.
 */
interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object DEFAULT : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? = when (succeed) {
            Response::class.java -> response
            String::class.java -> response.body?.string()
            Unit::class.java, Void::class.java -> Unit
            File::class.java -> {
                val dir = response.request.tag(File::class.java) ?: ProtocolEncoder.getContext().cacheDir
                File(dir, response.request.url.pathSegments.lastOrNull().orEmpty().ifEmpty { "download" }).also { file ->
                    response.body?.byteStream()?.use { input -> file.outputStream().use { input.copyTo(it) } }
                }
            }
            else -> throw ConvertException(response, "No conversion to $succeed")
        } as R?
    }
}
