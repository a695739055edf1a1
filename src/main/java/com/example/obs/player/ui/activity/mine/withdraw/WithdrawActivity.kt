package com.example.obs.player.ui.activity.mine.withdraw

import com.StringDecoder
import com.drake.serialize.intent.startActivity
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.databinding.ActivityWithdrawBinding
import com.example.obs.player.model.WithdrawalListModel

/**
 * Withdrawal to a bank card through the channel of extra d(13026), in the currency of extras d(955)
 * (code) and d(7102) (symbol). The account row opens the member's cards of that currency.
 */
open class WithdrawActivity : BasicActivity<ActivityWithdrawBinding>(R.layout.activity_withdraw) {

    protected val channel by lazy {
        intent.getSerializableExtra(StringDecoder.decode(13026)) as WithdrawalListModel.WithdrawChannel
    }
    protected val currencyCode by lazy { intent.getStringExtra(StringDecoder.decode(955)).orEmpty() }
    protected val currencySymbol by lazy { intent.getStringExtra(StringDecoder.decode(7102)).orEmpty() }

    override fun initView() {
        binding.title.setTitleText(channel.name)
        binding.title.setDefaultLeftIcoListener { finish() }
        binding.tvCurrency.text = "$currencyCode $currencySymbol"
        binding.tvAccount.setOnClickListener { chooseAccount() }
    }

    override fun initData() {
    }

    protected open fun chooseAccount() {
        startActivity<ChooseBankCardActivity>(ChooseBankCardActivity::currency.name to currencyCode)
    }
}
