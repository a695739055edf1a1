package com.example.obs.player.ui.dialog

import com.drake.net.request.BodyRequest
import com.example.obs.player.model.SocketBannerBean
import kotlinx.serialization.json.Json

/** The claim's body: the banner it claims, as JSON. */
internal fun BodyRequest.collectRewardModel(bannerBean: SocketBannerBean?) {
    json(bannerBean?.let { Json.encodeToString(SocketBannerBean.serializer(), it) })
}
