package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter

/*
 * Stand-in for drake BRV's PageRefreshLayout (com.drake.brv), which no registry here serves: a
 * container for a paged list. A refresh starts again at page [index] 1, whose data replaces the
 * list of the RecyclerView inside; each later page's data is added to it.
 */
open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The page the next data is for, from 1. */
    var index = 1

    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefresh = block
        return this
    }

    fun refresh() {
        index = 1
        onRefresh?.invoke(this)
    }

    fun showLoading() = refresh()

    fun addData(data: List<Any?>?) {
        val adapter = children.filterIsInstance<RecyclerView>().first().bindingAdapter
        adapter.models = if (index == 1) data else adapter.models.orEmpty() + data.orEmpty()
        index++
    }
}
