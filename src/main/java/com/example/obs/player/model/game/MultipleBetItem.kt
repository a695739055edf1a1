/*
 * Holds one game's bet and works out the amounts actually charged. Both calculations compare
 * betAmount times the fixed multiple against maxAmount and cap the total at maxAmount.
 */
package com.example.obs.player.model.game

import android.os.Parcelable
import com.StringDecoder
import com.example.obs.player.utils.toValidZeroString
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
@Parcelize
data class MultipleBetItem(
    var gameId: String = "",
    var gameName: String = "",
    var playName: String = "",
    var betAmount: String = "",
    var maxAmount: String = "",
    @IgnoredOnParcel
    var orderJson: JsonElement? = null,
) : Parcelable {
    // Fixed multiplier applied to the bet amount
    @IgnoredOnParcel
    private val fixMultiple: String = StringDecoder.decode(1744)

    fun getMultiple(): String = fixMultiple

    /**
     * betAmount and maxAmount must hold numeric text before this is called, since toBigDecimal
     * throws NumberFormatException otherwise.
     */
    fun getRealBetAmount(): String {
        // When the multiplied bet reaches the maximum, the bet is scaled down to maxAmount divided
        // by the multiple. For example, with a multiple of 2, a bet of 10 and a max of 15, 20 >=
        // 15 gives 7.5.
        return if ((betAmount.toBigDecimal() * fixMultiple.toBigDecimal()).compareTo(maxAmount.toBigDecimal()) >= 0) {
            (maxAmount.toBigDecimal() / fixMultiple.toBigDecimal()).toValidZeroString()
        } else {
            betAmount
        }
    }

    fun getTotalAmount(): String {
        // Uses the same test as getRealBetAmount, so the total is either the capped maxAmount or
        // the full product.
        return if ((betAmount.toBigDecimal() * fixMultiple.toBigDecimal()).compareTo(maxAmount.toBigDecimal()) >= 0) {
            maxAmount
        } else {
            (betAmount.toBigDecimal() * fixMultiple.toBigDecimal()).toValidZeroString()
        }
    }
}
