package com.example.obs.player.model

import androidx.databinding.BaseObservable
import kotlinx.serialization.Serializable

/** What the withdrawal list shows: the announcement and the channels of one currency. */
class WithdrawalListModel(
    var announcementModel: AnnouncementModel = AnnouncementModel(),
    val withdrawChannel: MutableList<WithdrawChannel> = mutableListOf(),
) : BaseObservable() {

    /** A way to withdraw: [withdrawType] 0 pays to a bank card, any other to a digital wallet. */
    @Serializable
    data class WithdrawChannel(
        var id: String = "",
        var name: String = "",
        var currencyCode: String = "",
        var withdrawType: Int = 0,
    ) : java.io.Serializable
}
