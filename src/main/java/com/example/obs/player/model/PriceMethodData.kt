package com.example.obs.player.model

import com.StringDecoder
import com.example.obs.player.utils.CalculationMode
import com.example.obs.player.utils.formatMoney
import com.example.obs.player.utils.toDecimal
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * How amounts are shown: in gold (code d(7154)) or in a currency worth [rate] per gold.
 */
@kotlinx.serialization.Serializable
data class PriceMethodData(
    var code: String = StringDecoder.d(7154),
    var currencySymbol: String = "",
    var rate: String = "1",
) : java.io.Serializable {

    /** Gold to this currency, unrounded. */
    fun goldToPriceMethod(gold: String): String =
        gold.toDecimal().multiply(rate.toDecimal()).toPlainString()

    /** This currency to gold, rounded to 8 decimals (half-even, or down). */
    fun priceMethodToGold8Decimal(money: String, halfEven: Boolean): BigDecimal =
        money.toDecimal().divide(rate.toDecimal(), 8, if (halfEven) RoundingMode.HALF_EVEN else RoundingMode.DOWN)

    /** A gold amount (in hundredths when [needDivide100]) shown in this currency. */
    @JvmOverloads
    fun getBankerMoney(gold: Any?, needDivide100: Boolean = true): String =
        goldToPriceMethod(gold.toString())
            .formatMoney(if (needDivide100) CalculationMode.DivHundred else CalculationMode.Normal)
}
