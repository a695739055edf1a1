/*
 * A serializable message-list item whose computed properties turn its raw type, timestamp and
 * amount into display values: an icon, a formatted time, a localized heading and a description.
 * Type 3 messages get a description built from a localized template, with the first and last
 * placeholder spans filled by the transformed time and a formatted amount; other types show the
 * title.
 */
package com.example.obs.player.model

import com.SigL360
import com.example.obs.player.R
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.utils.DateTimeUtil
import com.example.obs.player.utils.languageString

import kotlinx.serialization.Serializable

import com.drake.spannable.replaceSpanFirst
import com.drake.spannable.replaceSpanLast

@Serializable
data class HomeNewsBean(
    var type: Int = 0,
    var title: String = "",
    var content: String = "",
    var operateTime: String = "",
    var amount: String = "",
    var operateType: Int = 0,
    var messageNum: Int = 0,
    var sid: String = ""
) {
    // Icon resource for the message type
    val icon: Int
        get() = when (type) {
            1 -> R.drawable.ic_live_service
            2 -> R.drawable.ic_live_notice
            3 -> R.drawable.ic_live_trade
            4 -> R.drawable.ic_live_gift
            else -> R.drawable.ic_live_system
        }

    /**
     * operateTime must parse as a Long; the empty default makes toLong throw
     * NumberFormatException.
     */
    val operateTimeStr: String
        get() = DateTimeUtil.stampToTimeStr(operateTime.toLong())

    val desc: CharSequence
        get() = if (type == 3) {
            // operateType 1 selects one template and any other value the other; getBankerMoney
            // gets false only when the price method code equals the compared key.
            if (operateType == 1) SigL360.d(10611).languageString()
                .replaceSpanFirst(SigL360.d(353)) { DateTimeUtil.timeTransform(operateTimeStr) }
                .replaceSpanLast(SigL360.d(353)) { (if (UserConfig.priceMethod.code == SigL360.d(7154)) UserConfig.priceMethod.getBankerMoney(amount, false) else UserConfig.priceMethod.getBankerMoney(amount)) }
            else SigL360.d(10612).languageString()
                .replaceSpanFirst(SigL360.d(353)) { DateTimeUtil.timeTransform(operateTimeStr) }
                .replaceSpanLast(SigL360.d(353)) { (if (UserConfig.priceMethod.code == SigL360.d(7154)) UserConfig.priceMethod.getBankerMoney(amount, false) else UserConfig.priceMethod.getBankerMoney(amount)) }
        } else title

    /**
     * For types other than 3 this is true only when title is non-empty.
     */
    fun isShowContent(): Boolean = desc.isNotEmpty()

    val newsTitle: String
        get() = when (type) {
            1 -> SigL360.d(10617).languageString()
            2 -> SigL360.d(10616).languageString()
            3 -> SigL360.d(10615).languageString()
            4 -> SigL360.d(10614).languageString()
            else -> SigL360.d(10613).languageString()
        }
}
