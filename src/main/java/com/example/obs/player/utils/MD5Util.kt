package com.example.obs.player.utils

object MD5Util {
    /** The md5 of [text] (see [StringUtils.md5]). */
    @JvmStatic
    fun md5(text: String): String = StringUtils.md5(text)
}
