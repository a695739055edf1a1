package com.example.obs.player.model

import com.example.obs.player.utils.languageString

object LanguageConstants {
    /** The text of a language key (see [languageString]). */
    @JvmStatic
    fun language(key: String): String = languageString(key)
}
