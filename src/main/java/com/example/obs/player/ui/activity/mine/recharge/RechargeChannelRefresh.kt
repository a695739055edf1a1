/*
 * Loads the recharge screen's data in three chained requests: visible currencies, then the chosen
 * currency's channels, then a notice for the marquee only when channels exist. Results go straight
 * onto the activity's fields and binding, and the channel request reads activity.currencyCode, so
 * the currency step must run first. Each await suspends in turn, so a failing request stops every
 * step after it.
 */
package com.example.obs.player.ui.activity.mine.recharge

import android.view.View
import com.StringDecoder
import com.drake.brv.PageRefreshLayout
import com.drake.net.Post
import com.example.obs.player.component.data.safeJson
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.RechargeChannelModel
import com.example.obs.player.model.RechargeNotice
import com.example.obs.player.model.SystemCurrencyBean
import com.example.obs.player.utils.GlideUtils
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.refreshChannels(activity: RechargeChannelActivity, layout: PageRefreshLayout) {
    val currencies =
        Post<List<SystemCurrencyBean>>(StringDecoder.decode(12851))
            .await()

    val validCurrencies = currencies.filter {
        it.visible
    }

    // Only a first load with visible currencies asks UserConfig for a choice; a refresh, or an
    // empty list, keeps the code already held.
    if (validCurrencies.isNotEmpty() && !activity.isRefresh) {
        val currency = UserConfig.getUseCurrency(validCurrencies)
        activity.currencyCode = currency.currencyCode ?: ""
        activity.currencyBean = currency
        activity.binding.tvCurrencyCode.text = currency.currencyCode
        GlideUtils.load(activity.currencyBean.flag, activity.binding.ivFlag)
    } else {
        // With no visible match, a bean holding only the code is used, so the flag load may get no
        // image.
        activity.currencyBean = validCurrencies.find {
            it.currencyCode == activity.currencyCode
        } ?: SystemCurrencyBean(activity.currencyCode)

        activity.binding.tvCurrencyCode.text = activity.currencyCode
        GlideUtils.load(activity.currencyBean.flag, activity.binding.ivFlag)
    }
    val rechargeList =
        Post<List<RechargeChannelModel>>(StringDecoder.decode(12970)) {
            safeJson(StringDecoder.decode(955) to activity.currencyCode)
        }.await()


    // Channels are added to the page before the notice request.
    layout.addData(rechargeList)
    if (rechargeList.isEmpty()) {
        activity.binding.constraintMarquee.visibility = View.GONE
    } else {
        val noticeModel =
            Post<RechargeNotice>(StringDecoder.decode(12971)).await()
        activity.noticeModel = noticeModel
        if (noticeModel.content.isEmpty()) {
            activity.binding.constraintMarquee.visibility = View.GONE
        } else {
            activity.binding.constraintMarquee.visibility = View.VISIBLE
            activity.binding.tvMarquee.text = noticeModel.contentText()
            activity.channelMarquee = noticeModel.content
            // A marquee TextView only scrolls while selected.
            activity.binding.tvMarquee.isSelected = true
        }
    }

    // The list is stored last, only after every request has succeeded.
    activity.currencyList = validCurrencies

}
