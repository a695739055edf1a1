package com.example.obs.player.component.data.dto

import com.example.obs.player.utils.GameIconUtils
import kotlinx.serialization.Serializable

/** One page of a game's draws, newest first. */
@Serializable
data class GoodsHisDto(
    var records: List<Record> = emptyList(),
) {
    @Serializable
    data class Record(
        var issue: String = "",
        var winNumber: String = "",
        var gameName: String = "",
        // The row offers "more" (the full history).
        var showMore: Boolean = false,
    ) {
        /** The crash multiplier drawn, as a crash row shows it. */
        val crash
            get() = GameIconUtils.getCrash(this.winNumber, false)
    }
}
