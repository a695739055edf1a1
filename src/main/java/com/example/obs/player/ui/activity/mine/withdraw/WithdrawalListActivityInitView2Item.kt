/*
 * Handles a tap on a withdrawal-channel row by reading that row's model from the adapter and
 * opening a withdrawal screen. The channel and the activity's currency code and symbol are passed
 * as intent extras. The screen chosen depends only on the channel's withdrawType.
 */
package com.example.obs.player.ui.activity.mine.withdraw

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.drake.serialize.intent.putExtras
import com.example.obs.player.model.WithdrawalListModel

class WithdrawalListActivityInitView2Item(
    private val setup: BindingAdapter,
    private val activity: WithdrawalListActivity
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // layoutPosition reads the model for the row as currently laid out; the cast throws if
        // that row holds any other model type.
        val withdrawChannel = setup.getModel<Any>(holder.layoutPosition) as WithdrawalListModel.WithdrawChannel
        // Type 0 opens WithdrawActivity, and any other value, such as 1, opens DCWithdrawActivity
        // with the same three extras.
        if (withdrawChannel.withdrawType==0){
            val params = arrayOf(
                com.StringDecoder.decode(13026) to withdrawChannel,
                com.StringDecoder.decode(955) to activity.currencyCode,
                com.StringDecoder.decode(7102) to activity.currencyBean.currencySymbol,
            )
            val intent = Intent(activity, WithdrawActivity::class.java)
            intent.putExtras(*params)
            activity.startActivity(intent)
        }else{
            val params = arrayOf(
                com.StringDecoder.decode(13026) to withdrawChannel,
                com.StringDecoder.decode(955) to activity.currencyCode,
                com.StringDecoder.decode(7102) to activity.currencyBean.currencySymbol,
            )
            val intent = Intent(activity, DCWithdrawActivity::class.java)
            intent.putExtras(*params)
            activity.startActivity(intent)
        }
    }
}
