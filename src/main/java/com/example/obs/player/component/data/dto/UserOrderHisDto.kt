package com.example.obs.player.component.data.dto

import kotlinx.serialization.Serializable

/**
 * One page of the member's bet records.
 */
@Serializable
data class UserOrderHisDto(
    var records: List<Record> = emptyList(),
    var pages: Int = 0,
) {
    /** [status] 0 open, 2, 3 and 4 settled, 5 drawing; times in the server's pattern. */
    @Serializable
    data class Record(
        var id: Long = 0,
        var gameId: Long = 0,
        var gameName: String = "",
        var issue: String = "",
        var amount: String = "",
        var status: Int = 0,
        var createTime: String = "",
        var endTime: String = "",
        var nowTime: String = "",
    )
}
