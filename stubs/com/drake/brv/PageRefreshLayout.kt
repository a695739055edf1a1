package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter

/*
 * Stand-in for drake BRV's PageRefreshLayout (com.drake.brv), which no registry here serves: a
 * container for a paged list. A refresh starts again at page [index] 1, whose data replaces the
 * list of the RecyclerView inside; each later page's data is added to it. The next page loads
 * when the list is scrolled down to its end, while the last page said there is more. A first page
 * with no data shows the empty layout in place of the list.
 */
open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The page the next data is for, from 1. */
    var index = 1

    /** Whether a page after the last one loaded is to come. */
    var hasNextPage = false
        private set

    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null

    private var emptyView: View? = null

    private val rv get() = children.filterIsInstance<RecyclerView>().first()

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefresh = block
        return this
    }

    fun refresh() {
        index = 1
        onRefresh?.invoke(this)
    }

    fun showLoading() = refresh()

    /** Loads the next page, when there is one. */
    fun loadMore() {
        if (hasNextPage) {
            hasNextPage = false
            onRefresh?.invoke(this)
        }
    }

    fun setEmptyLayout(@LayoutRes layout: Int) {
        emptyView?.let { removeView(it) }
        emptyView = LayoutInflater.from(context).inflate(layout, this, false).also {
            it.isVisible = false
            addView(it)
        }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is RecyclerView) child.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
            }
        })
    }

    /** Shows a page's [data]; [hasMore] tells, once it is shown, whether another page follows. */
    fun addData(data: List<Any?>?, hasMore: BindingAdapter.() -> Boolean = { true }) {
        val adapter = rv.bindingAdapter
        adapter.models = if (index == 1) data else adapter.models.orEmpty() + data.orEmpty()
        val empty = adapter.itemCount == 0
        emptyView?.isVisible = empty
        rv.isVisible = !empty
        hasNextPage = adapter.hasMore()
        index++
    }
}
