package com.example.obs.player.model.danmu

/**
 * 主播切换玩具
 */
data class ChangeToyBean(
    var type: String = "",
    var msg: String = ""
)
