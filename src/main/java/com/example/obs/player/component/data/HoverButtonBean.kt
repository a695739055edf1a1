package com.example.obs.player.component.data

import kotlinx.serialization.Serializable

/** A game button floating over the live room. */
@Serializable
data class HoverButtonBean(
    var gameId: String = "",
    var gamePlatformId: Long = 0,
    var nameJson: Map<String, String> = emptyMap(),
    var imageUrl: String = "",
    var isFullH5: Boolean = false,
    var jumpUrl: String = "",
)
