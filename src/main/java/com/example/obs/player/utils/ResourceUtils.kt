package com.example.obs.player.utils

object ResourceUtils {
    /** The text of a language key (see [languageString]); none for a layout attribute left unset. */
    @JvmStatic
    fun getString(key: String?): String = languageString(key.orEmpty())
}
