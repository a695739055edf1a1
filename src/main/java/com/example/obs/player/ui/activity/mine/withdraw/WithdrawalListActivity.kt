package com.example.obs.player.ui.activity.mine.withdraw

import androidx.lifecycle.lifecycleScope
import com.StringDecoder
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.databinding.ActivityWithdrawalListBinding
import com.example.obs.player.model.SystemCurrencyBean
import com.example.obs.player.model.WithdrawalListModel
import kotlinx.coroutines.launch

/**
 * The withdrawal channels of one currency, under the merchant's announcement. A currency chosen
 * elsewhere (an event tagged d(12852)) loads its channels.
 */
class WithdrawalListActivity : BasicActivity<ActivityWithdrawalListBinding>(R.layout.activity_withdrawal_list) {

    var currencyCode = ""
    var currencyBean = SystemCurrencyBean()
    var currencyList = listOf<SystemCurrencyBean>()

    /** True once a currency was chosen here: loads keep [currencyCode]. */
    var isRefresh = false

    val model = WithdrawalListModel()

    override fun initView() {
        binding.rv.linear().setup {
            typePool[WithdrawalListModel.WithdrawChannel::class.java] =
                WithdrawalListActivityInitView2AddType1(R.layout.item_withdrawal_channel)
            onClick(R.id.item, block = WithdrawalListActivityInitView2Item(this, this@WithdrawalListActivity))
        }
        binding.state.onRefresh {
            scope { loadWithdrawalList(this@WithdrawalListActivity, this@onRefresh) }
        }
        lifecycleScope.launch {
            WithdrawalListActivityInitViewReceiveEventDefault1(arrayOf(StringDecoder.d(12852))) {
                currencyCode = it.currencyCode ?: currencyCode
                isRefresh = true
                binding.state.showLoading()
            }.run(this)
        }
    }

    override fun initData() {
        binding.state.showLoading()
    }
}
