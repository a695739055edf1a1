package com.example.obs.player.model

import kotlinx.serialization.Serializable

/** The member's daily sign-in, as the server answers it. */
@Serializable
class SignModel
