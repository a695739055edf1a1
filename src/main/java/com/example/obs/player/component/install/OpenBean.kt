/*
 * Holds six optional strings, usable by both kotlinx.serialization and Java Serializable.
 */
package com.example.obs.player.component.install

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

/**
 * Every field defaults to null, so absent keys decode as null.
 */
@KSerializable
data class OpenBean(
    var inviteCode: String? = null,
    var id: String? = null,
    var clickId: String? = null,
    var fbid: String? = null,
    var fbc: String? = null,
    var fbp: String? = null
) : Serializable
