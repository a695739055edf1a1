package com.example.obs.player.model.danmu

/**
 * 主播名片
 */
data class AnchorCardBean(
    var anchorCard: String = "",
    var anchorId: String = ""
)
