package com.example.obs.player.model

import com.drake.tooltip.toast
import com.example.obs.player.utils.Security
import com.example.obs.player.utils.languageString
import com.google.gson.Gson

/** The text of a language key (see [languageString]). */
fun resource(key: String): String = languageString(key)

@JvmName("resourceOf")
fun String.resource(): String = languageString(this)

/** "1" and "true" (any case) are true. */
fun String?.asBoolean(): Boolean = this == "1" || toBoolean()

/** Now, cut to the whole minute, so requests within one minute carry the same time. */
val currentTimeToMinute: Long
    get() = System.currentTimeMillis() / 60_000 * 60_000

/** The text as it is handed over encrypted (see [Security.encryptComId]). */
fun String.encrypt(): String = Security.encryptComId(this)

/** The app's one Gson. */
val gson = Gson()

/** true is 1, false is 0. */
fun Boolean.asInt(): Int = if (this) 1 else 0

/** true is "1", false is "0", as [asBoolean] reads them. */
fun Boolean.asString(): String = if (this) "1" else "0"

/** A short toast of [text]. */
fun showToast(text: String?) = toast(text)
