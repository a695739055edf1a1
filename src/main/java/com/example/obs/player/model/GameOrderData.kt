package com.example.obs.player.model

import kotlinx.serialization.Serializable

/** The member's game orders. */
class GameOrderData {
    class OrderList {
        /** One bet on a game platform; amounts are in gold. */
        @Serializable
        data class OrderListDTO(
            var orderId: String = "",
            var platformName: String = "",
            var gameName: String = "",
            var orderStatus: Int = 0,
            var betTime: String = "",
            var betGold: String = "",
            var profitGold: String = "",
        ) : java.io.Serializable
    }
}
