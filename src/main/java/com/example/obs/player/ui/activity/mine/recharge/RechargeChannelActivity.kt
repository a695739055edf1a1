package com.example.obs.player.ui.activity.mine.recharge

import com.StringDecoder
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.channel.receiveEvent
import com.drake.net.utils.scope
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.databinding.ActivityRechargeChannelBinding
import com.example.obs.player.model.RechargeChannelModel
import com.example.obs.player.model.RechargeNotice
import com.example.obs.player.model.SystemCurrencyBean

/**
 * The recharge channels of one currency, with their notice running above them. A currency chosen
 * elsewhere (an event tagged d(12852)) refreshes the channels.
 */
class RechargeChannelActivity : BasicActivity<ActivityRechargeChannelBinding>(R.layout.activity_recharge_channel) {

    var currencyCode = ""
    var currencyBean = SystemCurrencyBean()
    var currencyList = listOf<SystemCurrencyBean>()

    /** True once a currency was chosen here: refreshes keep [currencyCode]. */
    var isRefresh = false

    var noticeModel = RechargeNotice()
    var channelMarquee = ""

    override fun initView() {
        binding.title.setDefaultLeftIcoListener { finish() }
        binding.rv.linear().setup {
            addType<RechargeChannelModel>(R.layout.item_recharge_channel)
        }
        binding.page.onRefresh {
            scope { refreshChannels(this@RechargeChannelActivity, this@onRefresh) }
        }
        receiveEvent<SystemCurrencyBean>(StringDecoder.d(12852)) {
            currencyCode = it.currencyCode ?: currencyCode
            isRefresh = true
            binding.page.refresh()
        }
    }

    override fun initData() {
        binding.page.showLoading()
    }
}
