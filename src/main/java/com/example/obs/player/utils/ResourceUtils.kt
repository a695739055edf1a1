package com.example.obs.player.utils

object ResourceUtils {
    /** The text of a language key (see [languageString]). */
    @JvmStatic
    fun getString(key: String): String = languageString(key)
}
