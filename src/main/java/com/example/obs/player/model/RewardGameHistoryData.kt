/*
 * Serializable model of one page of game draw history, with paging counters and a list of Record
 * draws; each Record keeps the raw winNumber string and derives display values from it through
 * GameIconUtils.
 */
package com.example.obs.player.model

import com.example.obs.player.utils.GameIconUtils
import kotlinx.serialization.Serializable

@Serializable
data class RewardGameHistoryData(
    var current: Int = 0,
    var hitCount: Boolean = false,
    var optimizeCountSql: Boolean = false,
    var orders: List<String> = listOf(),
    var pages: Int = 0,
    var records: List<Record> = listOf(),
    var searchCount: Boolean = false,
    var size: Int = 0,
    var total: Int = 0
) {


    /**
     * Declared in the body, so the data class equals, hashCode and copy ignore it, and copy resets
     * it to false.
     */
    var shown: Boolean = false

    @Serializable
    data class Record(
        var gameId: String = "",
        var gameName: String = "",
        var issue: String = "",
        var issueId: Long = 0,
        var showType: Int = 0,
        var winNumber: String = ""
    ) {

        /**
         * These getters have no backing field, so serialization skips them and each read
         * recomputes from the current winNumber.
         */
        val dragonTiger
            get() = GameIconUtils.getDragonTiger(this.winNumber, false)

        val baiJiaIcons
            get() = GameIconUtils.getBaiJia(this.winNumber, false)

        val blackJackIcons: CharSequence
            get() = GameIconUtils.getBlackJack(this.winNumber, false)

        val double
            get() = GameIconUtils.getDouble(this.winNumber, false)

        val crash
            get() = GameIconUtils.getCrash(this.winNumber, false)
    }


}
