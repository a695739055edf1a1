package com.example.obs.player.model

/**
 * What the live search looks for: the text typed, or a label. A label's search shows the label's
 * name as the text but sends only the label's id.
 */
data class SearchKey(
    val keyword: String? = null,
    val labelId: String? = null,
)
