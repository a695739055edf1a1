package com.example.obs.player.utils

/**
 * 直播间消息指令号对应的文案：每个指令号（及其子指令或后缀）是一个语言 key
 */
object ResCodeMsgUtil {

    private const val PREFIX = "player_msg_"

    fun getPlayerMessage(code: Int): String = ResourceUtils.getString("$PREFIX$code")

    fun getPlayerMessage(code: Int, subCommand: String?): String =
        ResourceUtils.getString("$PREFIX${code}_$subCommand")

    fun getPlayerMessageSuffix(code: Int, suffix: String?): String =
        ResourceUtils.getString("$PREFIX$code$suffix")
}
