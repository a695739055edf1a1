/*
 * Serializable payload for a PK progress update, with progress held as a string and the seated
 * member list.
 */
package com.selralor.paho.mqtt.model

import com.StringDecoder
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so payloads that omit any of these keys still deserialize.
 */
@Serializable
data class PkProgressUpdateDetail(
    // 已废弃
    @Deprecated("精度改造已废弃", ReplaceWith("scheduleBig")) var schedule: Long = 0,
    var scheduleBig: String = StringDecoder.decode(286),
    var memberList: List<PkSeatUser> = emptyList(),
)
