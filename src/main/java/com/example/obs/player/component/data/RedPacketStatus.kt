package com.example.obs.player.component.data

import kotlinx.serialization.Serializable

/**
 * The state of a red-packet activity: its type, the server's time and when to ask again, and how
 * far it has come (rate, in percent).
 */
@Serializable
data class RedPacketStatus(
    var type: String = "",
    var currentTime: String = "",
    var nextRequestTime: String = "",
    var rate: String = "",
    var activityType: Int = 0
)
