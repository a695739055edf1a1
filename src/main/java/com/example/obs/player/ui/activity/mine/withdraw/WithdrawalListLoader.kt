/*
 * Loads the withdrawal screen's data through three network requests, each awaited in turn: the
 * currency list, the withdrawal channels for the chosen currency, and an announcement. The active
 * currency is settled first, so the channel request uses that code. The results are then written
 * into the activity's model, the bound views and the list.
 */
package com.example.obs.player.ui.activity.mine.withdraw

import android.util.Log
import com.StringDecoder
import com.drake.brv.utils.models
import com.drake.net.Post
import com.drake.statelayout.StateLayout
import com.example.obs.player.component.data.safeJson
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.AnnouncementModel
import com.example.obs.player.model.SystemCurrencyBean
import com.example.obs.player.model.WithdrawalListModel
import com.example.obs.player.utils.GlideUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal suspend fun CoroutineScope.loadWithdrawalList(
    activity: WithdrawalListActivity,
    layout: StateLayout,
) {
    val inner = Post<List<SystemCurrencyBean>>(StringDecoder.decode(12851))
    val currencies = inner.await()
    val list1 = currencies.filter { it.visible == true }
    var inner1: Deferred<List<WithdrawalListModel.WithdrawChannel>>
    // With no visible currencies, or during a refresh, the activity's existing code is kept; if no
    // visible currency matches it, a bean is built from the code alone.
    if (list1.isEmpty() || activity.isRefresh) {
        activity.currencyBean =
            list1.find { it.currencyCode == activity.currencyCode } ?: SystemCurrencyBean(activity.currencyCode)
        activity.binding.tvCurrencyCode.text = activity.currencyCode
        GlideUtils.load(activity.currencyBean.flag, activity.binding.ivFlag)
    } else {
        // Otherwise the configured currency replaces the code; a null code becomes an empty
        // string.
        val targetCurrency = UserConfig.getUseCurrency(list1)
        activity.currencyCode = targetCurrency.currencyCode ?: ""
        activity.currencyBean = targetCurrency
        activity.binding.tvCurrencyCode.text = targetCurrency.currencyCode
        GlideUtils.load(activity.currencyBean.flag, activity.binding.ivFlag)
    }
    inner1 = Post<List<WithdrawalListModel.WithdrawChannel>>(StringDecoder.decode(13064)) {
        safeJson(StringDecoder.decode(494) to activity.currencyCode)
    }
    val withdrawChannels = inner1.await()
    val body = StringDecoder.decode(13065) + withdrawChannels
    Log.d(StringDecoder.decode(5388), body)
    val inner2 = Post<AnnouncementModel>(StringDecoder.decode(13066))
    val announcement = inner2.await()
    activity.model.announcementModel = announcement
    // Clearing first means a refresh replaces the channels instead of appending to them.
    activity.model.withdrawChannel.clear()
    activity.model.withdrawChannel.addAll(withdrawChannels)
    activity.binding.m = activity.model
    if (activity.model.withdrawChannel.isEmpty()) {
        layout.showEmpty()
    }
    val rv = activity.binding.rv
    rv.models = activity.model.withdrawChannel
    // Only currencies whose visible flag is true are kept.
    activity.currencyList = list1
}
