package com.example.obs.player.model.danmu

/**
 * 一条 socket 消息：指令号与整条消息的 JSON 原文
 */
data class SocketResponse(
    var cmd: Int = 0,
    var orgMsg: String = ""
) {
    companion object {
        @JvmStatic
        fun processJsonStr(cmd: Int, data: String) = SocketResponse(cmd, data)
    }
}
