package com.example.obs.player.utils

object ResourceUtils {
    /** The text of a language key (see [languageString]); no key (an attribute not set) gives "". */
    @JvmStatic
    fun getString(key: String?): String = languageString(key.orEmpty())
}
