package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

/*
 * Stand-in for MagicIndicator's CommonNavigator: a row of the adapter's tab views, the selected
 * page's tab marked selected. In adjust mode the tabs share the width equally.
 */
class CommonNavigator(context: Context) : LinearLayout(context), IPagerNavigator {

    /** Where the selected tab is scrolled to, as a fraction of the width (one row here: unused). */
    var scrollPivotX = 0.5f

    var isAdjustMode = false

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            onAttachToMagicIndicator()
        }

    private var selected = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    override fun onAttachToMagicIndicator() {
        removeAllViews()
        val adapter = adapter ?: return
        for (i in 0 until adapter.getCount()) {
            val params = if (isAdjustMode) LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            else LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            addView(adapter.getTitleView(context, i), params)
        }
        onPageSelected(selected)
    }

    override fun onPageSelected(position: Int) {
        selected = position
        for (i in 0 until childCount) getChildAt(i).isSelected = i == position
    }
}
