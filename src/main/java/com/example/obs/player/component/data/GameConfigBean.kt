/*
 * Decodes, via kotlinx.serialization, a list of game records plus four Int counters.
 */
package com.example.obs.player.component.data

import kotlinx.serialization.Serializable

/**
 * No field here has a default, so input missing any of these five keys fails to decode.
 */
@Serializable
data class GameConfigBean(
    val current: Int,
    val pages: Int,
    val records: List<Record>,
    val size: Int,
    val total: Int
){
    /**
     * Every field has a default, so any key absent from the input decodes as an empty string, zero
     * or false.
     */
    @Serializable
    data class Record(
        val area: String = "",
        val gameId: Long = 0L,
        val gameName: String = "",
        val gameUrl: String = "",
        val imgUrl: String = "",
        val multiplayer: Boolean = false,
        val showType: String = "",
    )
}
