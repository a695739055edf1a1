package com.example.obs.player.component.data.dto

import kotlinx.serialization.Serializable

class PlayerGameBeiJingSaiCheDto {
    class BetTypeGroupDTOList {
        /** One bet of a game board; [isSelected] is the player's current pick. */
        @Serializable
        data class BetTypes(
            var betTypeId: String = "",
            var betTypeName: String? = "",
            var betTypeContent: String = "",
            var dynamicOdds: String? = "",
            var isSelected: Boolean = false,
        ) {
            @JvmName("selected")
            fun isSelected() = isSelected
        }
    }
}
