package com.example.obs.player.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchGameData(
    var gameId: String = "",
    var platformId: Long = 0,
    var nameJson: Map<String, String> = emptyMap(),
    var imgUrl: String = "",
    var showType: Int = 0,
    var isH5: Boolean = false,
    var gameUrl: String = "",
)

/** A search hit that carries its name in the current language only. */
@Serializable
data class SearchGameDataNew(
    var gameId: String = "",
    var platformId: Long = 0,
    var name: String = "",
    var imgUrl: String = "",
    var showType: Int = 0,
    var isH5: Boolean = false,
    var gameUrl: String = "",
)
