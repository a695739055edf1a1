package com.example.obs.player.utils

object LanguageConstants {
    /** The text of a language key (see [languageString]). */
    @JvmStatic
    fun language(key: String): String = languageString(key)
}
