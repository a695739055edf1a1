package com.example.obs.player.ui.activity.mine.exchange

import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.databinding.ActivityExchangeRecordBinding

/**
 * The exchange record: the date picker and the currency flag report their clicks to this screen.
 */
class ExchangeRecordActivity : BasicActivity<ActivityExchangeRecordBinding>(R.layout.activity_exchange_record) {

    override fun initView() {
        // Exposes this activity to the layout binding.
        binding.v = this
    }

    override fun initData() {
    }
}
