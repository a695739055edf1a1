package com.example.obs.player.model

/**
 * 主播切换收费
 */
data class ChangeFeeBean(
    var type: Int = 0,
    var liveId: String = "",
    var msg: String = ""
)
