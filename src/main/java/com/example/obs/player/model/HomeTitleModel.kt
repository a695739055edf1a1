/*
 * Holds a title, URL and two on/off flags for each of two menu entries, serializable through
 * kotlinx.serialization or Java serialization.
 */
package com.example.obs.player.model

import java.io.Serializable

/**
 * Fields missing from decoded input fall back to an empty title and URL and enabled flags.
 */
@kotlinx.serialization.Serializable
data class HomeTitleModel(
        var menu1Title: String = "",
        var menu1Url: String = "",
        var menu1Enabled: Boolean = true,
        var menu1SuffixEnabled: Boolean = true,
        var menu2Title: String = "",
        var menu2Url: String = "",
        var menu2Enabled: Boolean = true,
        var menu2SuffixEnabled: Boolean = true,
) : Serializable
