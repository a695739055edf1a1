package com.example.obs.player.model

import com.example.obs.player.constant.UserConfig
import kotlinx.serialization.Serializable

/** One exchange order as its details screen shows it. */
@Serializable
data class ExchangeDetailModel(
    var orderId: String = "",
    var name: String = "",
    var amount: String = "",
    var toPayType: String = "",
    var payMode: String = "",
    var createTime: String = "",
) {
    /** The amount after the symbol of the member's currency. */
    val amountFormat: String
        get() = UserConfig.getPriceMethod().currencySymbol + amount
}
