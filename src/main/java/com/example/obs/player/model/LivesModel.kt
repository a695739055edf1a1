package com.example.obs.player.model

import kotlinx.serialization.Serializable

/** One page of live rooms: its [records] and how many rooms there are in all. */
@Serializable
data class LivesModel(
    var records: List<Record> = emptyList(),
    var total: Int = 0,
) {
    /** A live room: its anchor, the area it streams to and its title. */
    @Serializable
    data class Record(
        var anchorId: String = "",
        var anchorNickName: String = "",
        var title: String = "",
        var area: String = "",
    )
}
