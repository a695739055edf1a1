package com.example.obs.player.model

import kotlinx.serialization.Serializable

/**
 * A recharge channel's bank-transfer details.
 */
class PayChannelData {
    /** [pixType] 1 to 4 names the kind of PIX key. */
    @Serializable
    data class MerchantBank(
        var cardNumber: String = "",
        var recipientName: String = "",
        var bankName: String = "",
        var cardBranch: String = "",
        var ifsc: String = "",
        var pixType: Int = 0,
        var pixCpfNo: String = "",
    )
}
