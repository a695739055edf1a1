/*
 * Pairs a parent name and id with the bet types listed under it.
 */
package com.example.obs.player.component.data

import com.example.obs.player.component.data.dto.PlayerGameBeiJingSaiCheDto
import kotlinx.serialization.Serializable

/**
 * Defaults let fields missing from the input decode as empty values.
 */
@Serializable
data class OneMWinGoLiveGameNumber(
    var fatherName: String = "",
    var fatherId: String = "",
    var betTypes: List<PlayerGameBeiJingSaiCheDto.BetTypeGroupDTOList.BetTypes> = emptyList(),
)
