/*
 * Holds one deserialized page of ranking records, with paging counters and an optional member
 * detail; every field has a default, so missing JSON keys still deserialize.
 */
package com.example.obs.player.component.data.dto

import com.StringDecoder
import kotlinx.serialization.Serializable

@Serializable
data class LoadRankingDto(
    val current: Int = 0,
    val size: Int = 0,
    val total: Int = 0,
    val records: List<Record> = emptyList(),
    val memberDetail: Record? = null
) {
    /**
     * One type serves both list entries and memberDetail; amountStr replaces the deprecated
     * amount, and its default comes from StringDecoder at construction.
     */
    @Serializable
    data class Record(
        @Deprecated("精度改造已废弃", ReplaceWith("amountStr"))
        val amount: Long = 0L,
        val amountStr: String = StringDecoder.decode(286),
        val headPortrait: String = "",
        val nickname: String = "",
        val ranking: Int = 0,
        val vipLevel: Int = 0,
        val vipName: String = ""
    )
}
