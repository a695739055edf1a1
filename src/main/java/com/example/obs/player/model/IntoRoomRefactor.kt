package com.example.obs.player.model

import kotlinx.serialization.Serializable

/** The room a viewer enters: its anchor. */
@Serializable
data class IntoRoomRefactor(
    var anchorId: String = "",
    var anchorNickName: String = "",
    var anchorHeadPortrait: String = ""
)
