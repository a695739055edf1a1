package com.example.obs.player.utils

import com.example.obs.player.constant.UserConfig

object BZUtil {
    /** An amount after the member's currency symbol, its minus sign in front of both: "-$5". */
    @JvmStatic
    fun getMinusMoney(money: String): String {
        val symbol = UserConfig.getPriceMethod().currencySymbol
        return if (money.startsWith("-")) "-" + symbol + money.substring(1) else symbol + money
    }
}
