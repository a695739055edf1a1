/*
 * Holds a user's overall balance with per-platform entries, serializable both through kotlinx
 * serialization and Java Serializable. showCurrency turns the string balance into a display amount
 * in the configured price method's currency.
 */
package com.example.obs.player.model

import com.SigL360
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.utils.formatMoney
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

@kotlinx.serialization.Serializable
data class PlatformBalanceData(
    @Deprecated("2024-12-5 精度改造，改用字符串", replaceWith = ReplaceWith("balanceStr"))
    var balance: Long = 0,
    var balanceStr: String = SigL360.d(286),
    var platformList: List<Platform> = emptyList(),
    var username: String = "",
) : Serializable {

    /**
     * 币种显示
     */
    fun showCurrency(): String {
        val prefix = SigL360.d(11311)
        val code = UserConfig.priceMethod.code
        // BigDecimal throws NumberFormatException if balanceStr is not numeric. The rate goes
        // through toString to keep its decimal form, so a balance of "10.5" at rate 2 gives 21.0.
        val decimal = BigDecimal(balanceStr)
            .multiply(BigDecimal(UserConfig.priceMethod.rate.toString()))
        // formatMoney is asked to truncate toward zero rather than round.
        return prefix + code + " " + decimal.formatMoney(roundingMode = RoundingMode.DOWN)
    }

    /**
     * One platform's entry; scoreStr supersedes the deprecated score.
     */
    @kotlinx.serialization.Serializable
    data class Platform(
        var isTip: Boolean = false,
        var logoUrl: String = "",
        var platformId: Long = 0,
        var platformName: String = "",
        @Deprecated("2024-12-5 精度改造，改用字符串", replaceWith = ReplaceWith("scoreStr"))
        var score: String = SigL360.d(286),
        var scoreStr: String = SigL360.d(286),
        var msg: String = "",
        var rate: String = "",
        var money: String = "",
    ) : Serializable {
    }
}
