package com.example.obs.player.model.danmu

/**
 * 中奖数据
 */
@kotlinx.serialization.Serializable
data class MyWinBean(
    var goodId: String = "",
    var anchorId: String = "",
    var list: List<Int> = listOf(),
    var money: String = "",
    var msg: String = "",
    var receiveTime: Long = -1,
    var period: String = "",
    var priority: Int = 10
)
