package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isVisible

/*
 * Stand-in for drake StateLayout (com.drake.statelayout), which no registry here serves: a
 * container for content that can also be loading, empty or failed. Its children show only in the
 * content state; showLoading runs the refresh block.
 */

enum class Status { LOADING, EMPTY, ERROR, CONTENT }

open class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var status = Status.CONTENT
        private set

    private var onRefresh: (StateLayout.() -> Unit)? = null

    /** True while a refresh runs; a state shown in it is not replaced by its closing showContent. */
    private var trigger = false
    private var stateChanged = false

    fun onRefresh(block: StateLayout.() -> Unit): StateLayout {
        onRefresh = block
        return this
    }

    fun showLoading() {
        show(Status.LOADING)
        trigger = true
        stateChanged = false
        onRefresh?.invoke(this)
    }

    fun showEmpty() {
        if (trigger) stateChanged = true
        show(Status.EMPTY)
    }

    /** [error] is what failed; the error state looks the same for any. */
    fun showError(error: Any?) {
        if (trigger) stateChanged = true
        show(Status.ERROR)
    }

    fun showContent() {
        if (trigger && stateChanged) {
            trigger = false
            return
        }
        trigger = false
        show(Status.CONTENT)
    }

    private fun show(status: Status) {
        this.status = status
        children.forEach { it.isVisible = status == Status.CONTENT }
    }
}
