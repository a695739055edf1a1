package com.example.obs.player.model

import kotlinx.serialization.Serializable

/**
 * The tokens of the signed-in member (or guest); an empty refresh token means signed out.
 */
@Serializable
data class LoginData(
    var refreshToken: String = "",
    var jti: String = "",
    var visitorId: String = "",
) : java.io.Serializable
