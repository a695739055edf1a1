package com.example.obs.player.model

import kotlinx.serialization.Serializable

/**
 * The member's bets, payouts and profit by platform.
 */
class GameReportData {
    @Serializable
    data class OrderReportDTO(
        var platformId: Long = 0,
        var platformName: String = "",
        var totalBet: String = "",
        var payGold: String = "",
        var profitGold: String = "",
    )
}
