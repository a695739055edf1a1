package com.example.obs.player.component.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ToyConfigDto(
    var id: String = "",
    var imgUrl: String = "",
    var priceStr: String = "",
)
