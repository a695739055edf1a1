/*
 * Serializable record holding an amount, audit odds, issue and record ids, and a status.
 */
package com.example.obs.player.component.data

import com.StringDecoder
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each key as optional when
 * decoding.
 */
@Serializable
data class OpenRedPacketBean(
    @Deprecated("精度改造已废弃", ReplaceWith("amountStr")) var amount: Int = 0,
    var amountBig: String = StringDecoder.decode(286),
    var auditOdds: String = "",
    var issueId: Long = 0,
    var recordId: Long = 0,
    var status: String = ""
)
