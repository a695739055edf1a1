package com.example.obs.player.component.data.dto

import kotlinx.serialization.Serializable

/** One page of a game's draws, newest first. */
@Serializable
data class GoodsHisDto(
    var records: List<Record> = emptyList(),
    var total: Int = 0,
) {
    @Serializable
    data class Record(
        var issue: String = "",
        var winNumber: String = "",
    )
}
