package com.example.obs.player.model.danmu

/**
 * 取消房管
 */
data class CancelAdminBean(
    var msg: String = "",
    var uid: String? = null,
    var vip: String? = null,
    var cmd: Int = 0
)
