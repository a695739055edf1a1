package com.drake.brv

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

/*
 * Stand-in for drake BRV's DefaultDecoration: blank gaps of one width between rows
 * ([DividerOrientation.HORIZONTAL]), between columns (VERTICAL), or between the cells of a grid
 * (GRID, the columns kept equally wide).
 */
class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    var orientation = DividerOrientation.HORIZONTAL

    private var size = 1

    /** The gap: [width] pixels, or dp when [dp]. */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density).toInt() else width
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = position == (parent.adapter?.itemCount ?: 0) - 1
        when (orientation) {
            DividerOrientation.HORIZONTAL -> outRect.set(0, 0, 0, if (last) 0 else size)
            DividerOrientation.VERTICAL -> outRect.set(0, 0, if (last) 0 else size, 0)
            DividerOrientation.GRID -> {
                val spans = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
                val column = position % spans
                outRect.set(column * size / spans, if (position < spans) 0 else size, size - (column + 1) * size / spans, 0)
            }
        }
    }
}
