/*
 * Groups a name, an id and a list of bet types into one serializable value.
 */
package com.example.obs.player.component.data

import com.example.obs.player.component.data.dto.PlayerGameBeiJingSaiCheDto

/**
 * Every property has a default, so kotlinx.serialization can decode JSON that omits any of them.
 */
@kotlinx.serialization.Serializable
data class OneMWinGoLiveGameColor(
    var fatherName:String = "",
    var fatherId:String = "",
    var betTypes: List<PlayerGameBeiJingSaiCheDto.BetTypeGroupDTOList.BetTypes> = listOf()
)
