package com.example.obs.player.model

import kotlinx.serialization.Serializable

class HomeModel {
    /** A notice of the home page. */
    @Serializable
    data class HomeNoticeDTOS(
        var title: String = "",
        var content: String = ""
    )
}
