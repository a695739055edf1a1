package com.example.obs.player.component.data

import com.example.obs.player.component.data.dto.PlayerGameBeiJingSaiCheDto
import kotlinx.serialization.Serializable

/**
 * Kotlinx serialization fills absent fields with these defaults, so an empty object decodes to
 * blank ids and no bet types.
 */
@Serializable
data class OneMWinGoLiveGameZhengHe(
    var fatherName: String = "",
    var fatherId: String = "",
    var betTypes: List<PlayerGameBeiJingSaiCheDto.BetTypeGroupDTOList.BetTypes> = emptyList(),
)
