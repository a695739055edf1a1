package com.example.obs.player.ui.activity.mine.bank

import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.startActivity
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.databinding.ActivityBankManageBinding
import com.example.obs.player.model.BankCardModel

/**
 * The member's bank cards of one currency: a tap makes a card the default, the title's right
 * text binds another. Extra "openStyle" 0 (the default) takes the currency of the member's price
 * method, 1 the member's currency.
 */
class BankManageActivity : BasicActivity<ActivityBankManageBinding>(R.layout.activity_bank_manage) {

    val openStyle: Int by IntExtraDelegateReader(null, 0)

    var pos = -1

    override fun initView() {
        binding.title.setDefaultLeftIcoListener { finish() }
        binding.title.rightTextView.setOnClickListener { startActivity<BindBankActivity>() }
        binding.rv.linear().setup {
            typePool[BankCardModel::class.java] = BankCardLayoutTypeFirst(R.layout.item_choose_bank_card)
            singleMode = true
            onChecked(BankDefaultToggleHandler(this))
            onClick(R.id.cl) { bankItemClick(this@BankManageActivity, this@setup, this, it) }
        }
    }

    override fun initData() {
        scopeNetLife { loadBankData(this@BankManageActivity) }
    }

    fun setDefaultBankCard(model: BankCardModel) {
        scopeNetLife { with(SetDefaultBankCardTask(model)) { setDefault() } }
    }
}
