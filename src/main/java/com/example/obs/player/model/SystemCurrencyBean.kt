package com.example.obs.player.model

import kotlinx.serialization.Serializable

@Serializable
data class SystemCurrencyBean(
    var currencyCode: String? = null,
    var currencySymbol: String = "",
    var flag: String = "",
    var visible: Boolean = false,
)
