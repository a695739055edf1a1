/*
 * Holds per-stream time state, serializable via both kotlinx.serialization and Java serialization.
 */
package com.example.obs.player.model.live

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding works when fields are absent.
 */
@Serializable
data class LiveStreamTimeConfig (
    var liveId: String = "",
  var isTimeOut: Boolean = false,
  var remainingTime: Long = 60000L,
  var continueWatch: Boolean = false
): java.io.Serializable
