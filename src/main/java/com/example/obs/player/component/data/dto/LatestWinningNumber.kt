/*
 * Serializable record pairing a game id and issue with a delay flag and winning number.
 */
package com.example.obs.player.component.data.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys missing from the input decode to 0, empty or false.
 */
@Serializable
data class LatestWinningNumber(
    var gameId: Long = 0,
    var issue: String = "",
    var delayed: Boolean = false,
    var winNumber: String = ""
)
