package com.example.obs.player.utils

import android.content.res.Resources
import android.widget.TextView
import com.drake.tooltip.toast
import java.util.Locale

/**
 * An app language: [code] as the server names it, [abbr] its locale language.
 */
data class Language(val code: String, val abbr: String) : java.io.Serializable {
    companion object {
        /** The device's language. */
        fun getSystemLanguage(): Locale = Resources.getSystem().configuration.locales[0]

        fun of(locale: Locale) = Language(locale.toLanguageTag(), locale.language)
    }
}

/**
 * The text of a language key, filled with [args]. The language pack is not part of the app's
 * files, so a key stands for its own text.
 */
fun languageString(key: String, vararg args: Any?): String =
    if (args.isEmpty()) key else String.format(key, *args)

fun String.languageString(): String = languageString(this)

fun languageString(view: TextView, key: String) {
    view.text = languageString(key)
}

@JvmName("setLanguageString")
fun TextView.languageString(key: String) = languageString(this, key)

fun toastLanguage(key: String) = toast(languageString(key))
