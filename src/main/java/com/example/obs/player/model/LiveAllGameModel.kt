/*
 * Holds one game entry decoded with kotlinx.serialization; every field has a default, so input
 * lacking a key still decodes.
 */
package com.example.obs.player.model

import kotlinx.serialization.Serializable

@Serializable
data class LiveAllGameModel(
    var gameId:String = "",
    var gameName:String = "",
    var imgUrl:String = "",
    var multiplayer:String = "",
    var area:String = "",
    var showType:String = "",
    var gameUrl:String = "",
    var nameJson: NameJson = NameJson()
) {
    /**
     * Nested serializable holder of six strings; the outer nameJson defaults to a fresh instance
     * of it.
     */
    @Serializable
    data class NameJson(
        var vIT:String = "",
        var hIN:String = "",
        var tHA:String = "",
        var eNU:String = "",
        var cHT:String = "",
        var pTB:String = ""
    )
}
