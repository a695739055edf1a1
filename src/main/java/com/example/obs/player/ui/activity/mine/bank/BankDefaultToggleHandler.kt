/*
 * Writes a toggle's checked state into isDefault of the BankCardModel at the given adapter
 * position, then calls notifyChange on that model.
 */
package com.example.obs.player.ui.activity.mine.bank

import com.drake.brv.BindingAdapter
import com.example.obs.player.model.BankCardModel

internal class BankDefaultToggleHandler(private val adapter: BindingAdapter) : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(position: Int, checked: Boolean, fromUser: Boolean) {
        val item = adapter.getModel<BankCardModel>(position)
        item.isDefault = checked
        item.notifyChange()
    }
}
