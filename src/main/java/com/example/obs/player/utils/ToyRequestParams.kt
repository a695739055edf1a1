/*
 * Adds the merchant id and the currentTimeToMinute value as parameters to each request it is
 * invoked on.
 */
package com.example.obs.player.utils

import com.StringDecoder
import com.drake.net.request.UrlRequest
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.model.currentTimeToMinute

/**
 * As a function object, it fits wherever a (UrlRequest) -> Unit block is expected.
 */
object ToyRequestParams : (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        val merchantId = AppConfig.merchantId
        request.param(StringDecoder.d(5684), merchantId)
        request.param(StringDecoder.d(5403), currentTimeToMinute)
    }
}
