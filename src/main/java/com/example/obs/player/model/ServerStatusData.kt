package com.example.obs.player.model

import kotlinx.serialization.Serializable

/**
 * The merchant's switches from the server: which login and register ways are open and the
 * phone areas refused.
 */
@Serializable
data class ServerStatusData(
    var openIndex: String = "",
    var nonLoginVisitController: String = "",
    var loginTypeV58: String = "",
    var registerTypeV58: String = "",
    var registerWayV58: String = "",
    var registerWayEmailV58: String = "",
    var registerMethodV58: String = "",
    var forbidAreaCode: String = "",
) : java.io.Serializable
