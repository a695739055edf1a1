package com.example.obs.player.model

import kotlinx.serialization.Serializable

/** The member's daily sign-in: whether today is signed and the days signed in a row. */
@Serializable
data class SignModel(
    var isSign: Boolean = false,
    var signDays: Int = 0,
)
