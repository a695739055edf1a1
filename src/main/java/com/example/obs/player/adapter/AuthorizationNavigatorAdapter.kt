package com.example.obs.player.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.example.obs.player.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

/**
 * The register and login tabs above the pager: one title each; a tap turns the pager to its page.
 */
class AuthorizationNavigatorAdapter(
    private val viewPager: ViewPager,
    private val titles: List<String>
) : CommonNavigatorAdapter() {

    override fun getCount() = titles.size

    override fun getTitleView(context: Context, index: Int): View = TextView(context).apply {
        text = titles[index]
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(
                    ContextCompat.getColor(context, R.color.tab_selected),
                    ContextCompat.getColor(context, R.color.tab_normal)
                )
            )
        )
        setOnClickListener { viewPager.currentItem = index }
    }
}
