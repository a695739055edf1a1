package com.drake.brv.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

/* Stand-in for drake BRV's RecyclerView helpers: layout, adapter set-up and the models shown. */

fun RecyclerView.linear(orientation: Int = RecyclerView.VERTICAL): RecyclerView = apply {
    layoutManager = LinearLayoutManager(context, orientation, false)
}

fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter =
    BindingAdapter().also {
        it.block(this)
        adapter = it
    }

val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as BindingAdapter

var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    set(value) {
        bindingAdapter.models = value
    }
