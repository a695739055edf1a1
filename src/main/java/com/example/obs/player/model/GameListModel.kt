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
    /** The game has games of its own under it. */
    var isExistChild: Boolean = false,
    /** A second game that the server puts in the same tile. */
    var secondSpan: GameListModel? = null,
) {
    companion object {
        /** The tiles a cache keeps, in the server's order; a [secondSpan] stays inside its tile. */
        fun process(gameList: MutableList<GameListModel>): List<GameListModel> = gameList
    }
}
