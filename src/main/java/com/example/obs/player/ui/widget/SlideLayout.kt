package com.example.obs.player.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A layout that can be slid away to the right: its content follows the finger, and released past
 * a third of the width it tells the finish listener; released before, it slides back.
 */
class SlideLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var finishListener: (() -> Unit)? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var downX = 0f
    private var downY = 0f

    fun setFinishListener(listener: () -> Unit) {
        finishListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
        }
        val dx = ev.x - downX
        return ev.actionMasked == MotionEvent.ACTION_MOVE && dx > touchSlop && dx > abs(ev.y - downY)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> scrollTo(-(ev.x - downX).coerceAtLeast(0f).toInt(), 0)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (-scrollX > width / 3) finishListener?.invoke() else scrollTo(0, 0)
            }
        }
        return true
    }
}
