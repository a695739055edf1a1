/*
 * Holds a serializable gift-package record and derives, from its popup flag, status and a
 * per-visit shown flag, whether to show the claim dialog, the top-up dialog or the folded gift
 * icon.
 */
package com.example.obs.player.model.live

import com.StringDecoder
import kotlinx.serialization.Serializable

@Serializable
data class GiftPackageModel(
    val id: Int = 0,
    val awardId: String = "",
    val amountTotal: String = StringDecoder.decode(286),
    val giftPackageList: List<GiftItem> = emptyList(),
    val isPopUp: Boolean = false,
    val rechargeAmount: String = StringDecoder.decode(286),
    var status: Int = 0,//1:不可领取，2:可领取
    val activityName: String = "",
) {
    @Serializable
    data class GiftItem(
        val count: String = StringDecoder.decode(286),
        val giftId: Int = 0,
        val type: Int = 0,
    )

    /**
     * Once set true, both dialog checks turn false, while the fold icon check ignores it.
     */
    var isDisplayed: Boolean = false//用于标识本次进入直播间时是否已经显示过弹窗
    /**
     * Claim and top-up dialogs never both show, because each needs a different status.
     */
    val isShowClaimDialog: Boolean//满足条件可领取
        get() = isPopUp && status == 2 && !isDisplayed
    val isShowTopUpDialog: Boolean//不满足条件不可领取
        get() = isPopUp && status == 1 && !isDisplayed
    /**
     * Any other status, such as the default 0, hides this icon and both dialogs.
     */
    val isDisplayFoldGiftIcon: Boolean//获取是否显示折叠礼包图标
        get() = status == 2 || status == 1
}
