/*
 * Shows one exchange order's details: the order id from the launch bundle is posted to a server
 * endpoint, the returned model is bound to the layout, and a button copies the shown order number.
 */
package com.example.obs.player.ui.activity.mine.exchange

import android.text.TextUtils
import com.StringDecoder
import com.drake.net.Post
import com.drake.net.utils.scope
import com.drake.serialize.intent.bundle
import com.drake.tooltip.toast
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.databinding.ActivityExchangeDetailsBinding
import com.example.obs.player.model.ExchangeDetailModel
import com.example.obs.player.utils.AppUtil
import com.example.obs.player.utils.languageString

class ExchangeDetailsActivity : BasicActivity<ActivityExchangeDetailsBinding>(R.layout.activity_exchange_details) {
    /**
     * Read from the intent extras on first access.
     */
    private val orderId: Long by bundle()

    override fun initView() {
        binding.v = this

        binding.title.setDefaultLeftIcoListener {
            finish()
        }
    }


    override fun initData() {
        if (TextUtils.isEmpty(orderId.toString())) {
            finish()
        }

        //兑换明细
        scope {
            val data =
                Post<ExchangeDetailModel>(StringDecoder.d(12912)) {
                    // The JSON body carries only the order id.
                    json(StringDecoder.d(10396) to orderId)
                }.await()
            // The layout's data binding fills the views from this model once the request
            // completes.
            binding.m = data
        }


        binding.copy.setOnClickListener {
            // Copies whatever the order number view currently shows.
            AppUtil.copyText(this@ExchangeDetailsActivity, binding.orderNum.text.toString())
            toast(languageString(StringDecoder.d(7251)))
        }

    }
}
