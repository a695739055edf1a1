package com.example.obs.player.model.danmu

/**
 * 系统消息
 */
data class SystemBean(
    var msg: String = "",
    var code: String = ""
)
