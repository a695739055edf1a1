package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context
import android.view.View

/*
 * Stand-in for MagicIndicator's navigator adapter: the number of tabs and the view of each. A tab
 * view shows its state through View.isSelected.
 */
abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, index: Int): View
}
