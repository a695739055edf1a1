package com.example.obs.player.utils

/**
 * The text of a language key, with args filled into its placeholders.
 * (A minimal form, until the app-data issue brings the lookup table.)
 */
fun languageString(key: String, vararg args: Any?): String =
    if (args.isEmpty()) key else String.format(key, *args)
