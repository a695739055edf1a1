/*
 * Posts the bank card's id as a JSON body, waits for the reply converted to a String, then shows a
 * translated toast. setDefault is an extension on CoroutineScope, so it must run inside a scope;
 * the request runs in an async on the IO dispatcher and the toast follows only a successful await.
 */
package com.example.obs.player.ui.activity.mine.bank

import com.StringDecoder
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.drake.tooltip.toast
import com.example.obs.player.model.BankCardModel
import com.example.obs.player.utils.languageString
import java.lang.reflect.Type
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

internal class SetDefaultBankCardTask(private val model: BankCardModel) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun CoroutineScope.setDefault() {
        val block: BodyRequest.() -> Unit = {
            json(StringDecoder.decode(994) to model.id)
        }
        // POST request run on the IO dispatcher, body converted to a String
        val deferred = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
            coroutineContext.ensureActive()
            val request = BodyRequest()
            request.setPath(StringDecoder.decode(12855))
            request.method = Method.POST
            request.setGroup(coroutineContext[CoroutineExceptionHandler])
            request.tag(null)
            request.block()
            // Runs after block so a global interceptor sees the finished body.
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<String>())
            val okHttpRequest = request.buildRequest()
            // execute blocks its thread, hence the IO dispatcher.
            val response = request.okHttpClient.newCall(okHttpRequest).execute()
            val converter = request.converter
            try {
                val type: Type = String::class.java
                converter.onConvert<String>(type, response) as String
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, cause = e)
            }
        })
        // await rethrows any failure from the request, so the toast is skipped then.
        deferred.await()
        toast(languageString(StringDecoder.decode(8662)))
    }
}
