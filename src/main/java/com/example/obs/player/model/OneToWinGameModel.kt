package com.example.obs.player.model

import kotlinx.serialization.Serializable

/** The one-to-win game of a room, as the panel shows it. */
@Serializable
data class OneToWinGameModel(
    var progress: OneToWinProgressModel? = null
)
