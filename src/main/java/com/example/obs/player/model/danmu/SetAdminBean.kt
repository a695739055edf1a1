package com.example.obs.player.model.danmu

/**
 * 设置房管
 */
data class SetAdminBean(
    var msg: String = "",
    var uid: String? = null,
    var vip: String? = null,
    var cmd: Int = 0
)
