package com.drake.brv.item

import com.drake.brv.BindingAdapter

/* Stand-in for drake BRV's ItemBind: a model that binds its own row, after the row's binding. */
interface ItemBind {
    fun onBind(holder: BindingAdapter.BindingViewHolder)
}
