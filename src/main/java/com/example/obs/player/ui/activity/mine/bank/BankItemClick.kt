/*
 * Handles a tap on a bank card row: marks that row as checked in the adapter, then asks the
 * activity to make that card the default.
 */
package com.example.obs.player.ui.activity.mine.bank

import com.drake.brv.BindingAdapter
import com.example.obs.player.model.BankCardModel

internal fun bankItemClick(
    activity: BankManageActivity,
    setup: BindingAdapter,
    holder: BindingAdapter.BindingViewHolder,
    position: Int
) {
    val model = setup.getModel<BankCardModel>(holder.layoutPosition)
    setup.setChecked(holder.layoutPosition, true)
    activity.setDefaultBankCard(model)
}
