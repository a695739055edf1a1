package com.example.obs.player.model

/** The whole number the text holds; 0 when it holds none. */
fun String?.parseToInt(): Int = this?.trim()?.toIntOrNull() ?: 0
