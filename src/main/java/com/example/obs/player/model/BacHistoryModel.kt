/*
 * Holds a baccarat history list and the banker, tie and player win rates, with
 * kotlinx.serialization defaults so missing fields become empty or zero. Nested result records
 * turn comma-free card strings into display text: they split on a decoded separator, drop pieces
 * that are not integers, map each number through GameIconUtils.getPokerWord and rejoin them. The
 * winner value selects a colour. The rates are formatted by formatMoney in MulHundred mode and get
 * a percent sign.
 */
package com.example.obs.player.model

import android.graphics.Color
import com.StringDecoder
import com.example.obs.player.utils.CalculationMode
import com.example.obs.player.utils.GameIconUtils
import com.example.obs.player.utils.formatMoney
import kotlinx.serialization.Serializable

/**
 * 百家乐历史记录
 */
@Serializable
data class BacHistoryModel(
    var gameResultDTOList: List<BacGameResultDTO> = emptyList(),
    var bankerWinRate: Double = 0.0,
    var tieWinRate: Double = 0.0,
    var playerWinRate: Double = 0.0
)  {
    /**
     * 百家乐游戏结果记录
     */
    @Serializable
    data class BacGameResultDTO(
        var gameId: String = "",
        var issue: String = "",
        var bankerPoker: String = "",
        var playerPoker: String = "",
        var winner: String = "",
        var playerNumber: String = "",
        var bankerNumber: String = ""
    ) {
        /**
         * Reads bankerPoker; mapNotNull drops tokens that fail toIntOrNull, so an empty or
         * non-numeric bankerPoker yields an empty result rather than an error.
         */
        fun getBanner(): CharSequence =
            bankerPoker.split(StringDecoder.decode(868)).mapNotNull { it.toIntOrNull() }
                .joinToString(separator = StringDecoder.decode(1225)) {
                    GameIconUtils.getPokerWord(it)
                }

        /**
         * Same pipeline as getBanner, applied to playerPoker.
         */
        fun getPlayer(): CharSequence =
            playerPoker.split(StringDecoder.decode(868)).mapNotNull { it.toIntOrNull() }
                .joinToString(separator = StringDecoder.decode(1225)) {
                    GameIconUtils.getPokerWord(it)
                }

        /** Colour for the winning side, with a fallback for any other value. */
        fun getWinnerColor(): Int =
            when (winner) {
                // Color.parseColor throws IllegalArgumentException if a decoded colour string is
                // not a recognised colour format.
                StringDecoder.decode(10218) -> Color.parseColor(StringDecoder.decode(10219))
                StringDecoder.decode(10220) -> Color.parseColor(StringDecoder.decode(10221))
                StringDecoder.decode(10222) -> Color.parseColor(StringDecoder.decode(10223))
                else -> Color.parseColor(StringDecoder.decode(7236))
            }
    }

    /**
     * formatPlayer and formatTie follow this same pattern for their own rates.
     */
    fun formatBanker(): String =
        bankerWinRate.formatMoney(CalculationMode.MulHundred) + "%"

    fun formatPlayer(): String =
       playerWinRate.formatMoney(CalculationMode.MulHundred) + "%"

    fun formatTie(): String =
        tieWinRate.formatMoney(CalculationMode.MulHundred) + "%"
}
