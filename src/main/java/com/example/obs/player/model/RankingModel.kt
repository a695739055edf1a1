package com.example.obs.player.model

import com.example.obs.player.R
import kotlinx.serialization.Serializable

/**
 * An entry of a ranking: the member or anchor, whether they are live now, and the amount they are
 * ranked by. The gambling-god ranking (type 2) ranks by wins, with [victoryText] and [winRateText].
 * An entry with no member stands for a place nobody holds yet.
 */
@Serializable
data class RankingModel(
    var anchorId: Long = 0,
    var nickname: String = "",
    var headPortrait: String = "",
    var vipIcon: String = "",
    var living: Boolean = false,
    var amount: String = "",
    var victoryText: String? = null,
    var winRateText: String? = null,
    /** The ranking it belongs to, as RankingFragment numbers them. */
    var type: Int = 0,
) {
    val rankingUserName get() = nickname

    val rankingText get() = amount

    val rankingIcon get() = if (amount.isEmpty()) 0 else R.drawable.ic_coin

    val isGamblingGodList get() = type == 2

    fun showVipIcon() = vipIcon.isNotEmpty()
}
