package com.example.obs.player.model

import kotlinx.serialization.Serializable

@Serializable
data class GameListModel(
    var gameId: String = "",
    var platformId: Long = 0,
    var nameJson: Map<String, String> = emptyMap(),
    var imgUrl: String = "",
    var platformShowType: Int = 0,
    var isH5: Boolean = false,
    var gameUrl: String = "",
    var areaType: Int = 0,
)
