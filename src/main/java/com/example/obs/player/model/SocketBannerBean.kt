package com.example.obs.player.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** An activity banner pushed to the app; isReceive 0 means the reward was already received. */
@Serializable
data class SocketBannerBean(
    var cmd: Int? = null,
    var isReceive: Int? = null,
    var buttonType: Int? = null,
    var title: String = "",
    var content: String = ""
) {
    /** The claim's answer, once claimed. */
    @Transient
    var collectRewardModel: CollectRewardModel? = null
}
