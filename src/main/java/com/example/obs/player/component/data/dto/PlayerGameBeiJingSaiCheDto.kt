package com.example.obs.player.component.data.dto

import kotlinx.serialization.Serializable

/**
 * The bet types of a live-room game board.
 */
class PlayerGameBeiJingSaiCheDto {
    class BetTypeGroupDTOList {
        @Serializable
        data class BetTypes(
            var betTypeContent: String? = null,
            var betTypeName: String? = null,
            var dynamicOdds: String? = null,
            var isSelected: Boolean = false,
        )
    }
}
