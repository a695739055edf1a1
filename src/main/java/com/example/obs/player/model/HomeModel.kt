package com.example.obs.player.model

import kotlinx.serialization.Serializable

@Serializable
data class HomeModel(
    var homeNoticeDTOS: List<HomeNoticeDTOS> = emptyList()
) {
    /** A notice of the home page. */
    @Serializable
    data class HomeNoticeDTOS(
        var title: String = "",
        var content: String = ""
    )
}
