package com.example.obs.player.model

import kotlinx.serialization.Serializable

/** A bank that a card can be bound to. */
@Serializable
data class BankListModel(
    var name: String = "",
    var logoUrl: String = ""
)
