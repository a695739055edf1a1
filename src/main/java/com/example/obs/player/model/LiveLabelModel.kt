package com.example.obs.player.model

import kotlinx.serialization.Serializable

/** A label of live rooms, offered as a chip on the search screen. */
@Serializable
data class LiveLabelModel(
    var id: String = "",
    var name: String = "",
) {
    /** The search of the rooms carrying this label. */
    val searchKey get() = SearchKey(keyword = name, labelId = id)
}
