package com.example.obs.player.model.game

import kotlinx.serialization.Serializable

/** The winner of a one-to-win round and the bonus. */
@Serializable
data class OneToWinResult(
    var nickName: String = "",
    var scoreBig: String = "0"
)
