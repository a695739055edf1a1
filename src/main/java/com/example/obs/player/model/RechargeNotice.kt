package com.example.obs.player.model

import kotlinx.serialization.Serializable

/** The notice shown above the recharge channels. */
@Serializable
data class RechargeNotice(
    var content: String = "",
) {
    /** The content on one line, as the marquee shows it. */
    fun contentText(): String = content.lines().joinToString(" ")
}
