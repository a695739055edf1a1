/*
 * Loads the bank card list for the manage screen with two requests. The first fetches the visible
 * system currencies to settle one currency code; the second fetches the cards for that code. The
 * cards then fill the RecyclerView, the card count shows or hides the add button and tip, and the
 * default card's row is checked.
 */
package com.example.obs.player.ui.activity.mine.bank

import android.view.View
import com.StringDecoder
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.channel.receiveEvent
import com.drake.net.Post
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.BankCardModel
import com.example.obs.player.model.SystemCurrencyBean
import com.example.obs.player.utils.languageString
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadBankData(activity: BankManageActivity) {
    val model = Post<List<SystemCurrencyBean>>(StringDecoder.d(12851)).await()
    val systemCurrencyBeans = mutableListOf<SystemCurrencyBean>()
    // Only visible currencies are kept; the fallback lookup below searches this filtered list, not
    // the full response.
    model.forEach {
        if (it.visible) {
            systemCurrencyBeans.add(it)
        }
    }
    var code = ""
    // User setting for the current open style first, otherwise a default picked from the visible currencies
    code =
        if (UserConfig.priceMethod.code.isNotEmpty() && activity.openStyle == 0) {
            UserConfig.priceMethod.code
        } else if (UserConfig.currencyCode.isNotEmpty() && activity.openStyle == 1) {
            UserConfig.currencyCode
        } else {
            val currencyName = StringDecoder.d(9712)
            val fallbackCode = StringDecoder.d(9358)
            // The fallback takes a visible currency matching the saved price method code, then one
            // matching the decoded name, then the first visible entry; an empty list ends at
            // fallbackCode.
            if (currencyName.isNotEmpty()) {
                val ele =
                    systemCurrencyBeans.firstOrNull {
                        it.currencyCode == UserConfig.priceMethod.code
                    }
                        ?: systemCurrencyBeans.firstOrNull { it.currencyCode == currencyName }
                            ?: systemCurrencyBeans.firstOrNull()
                ele?.currencyCode ?: fallbackCode
            } else {
                fallbackCode
            }
        }

    val s = StringDecoder.d(12852)
    val channelKey = arrayOf(s)
    // Each currency event on this channel overwrites code while the activity is subscribed; a null
    // currencyCode keeps the current value.
    activity.receiveEvent<SystemCurrencyBean>(*channelKey) {
        code = it.currencyCode ?: code
    }

    val datas = mutableListOf<BankCardModel>()
    val value =
        Post<List<BankCardModel>>(StringDecoder.d(12853), null) {
            param("currencyCode", code)
        }
            .await()
    datas.addAll(value)
    // Five cards is the cap: at five or more, both the add button and the tip are hidden.
    if (value.size >= 5) {
        activity.binding.title.rightTextView.visibility = View.GONE
        activity.binding.bankTip.visibility = View.GONE
    } else {
        // The tip shows the slots left, e.g. 3 cards gives 5 - 3 = 2; min keeps it at most 5.
        activity.binding.bankTip.text =
            languageString(
                StringDecoder.d(12854),
                Math.min(5, (5 - value.size)),
            )
        activity.binding.bankTip.visibility = View.VISIBLE
        activity.binding.title.rightTextView.visibility = View.VISIBLE
    }
    activity.binding.rv.models = datas
    // pos is -1 when no card is marked default, so the guard below then checks no row.
    activity.pos = value.indexOfFirst { it.isDefault }
    if (activity.pos >= 0) activity.binding.rv.bindingAdapter.setChecked(activity.pos, true)
}
