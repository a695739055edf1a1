package com.example.obs.player.model

import kotlinx.serialization.Serializable

/** The running one-to-win round of a room: its issue and when it ends (ms). */
@Serializable
data class OneToWinProgressModel(
    var issue: String? = null,
    var endTime: Long = 0
)
