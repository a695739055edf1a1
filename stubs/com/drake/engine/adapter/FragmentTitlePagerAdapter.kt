package com.drake.engine.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter

/*
 * Stand-in for drake Engine's pager adapter: one page per fragment, titled by the same index.
 */
class FragmentTitlePagerAdapter(
    activity: FragmentActivity,
    private val fragments: List<Fragment>,
    private val titles: List<CharSequence>? = null
) : FragmentPagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles?.getOrNull(position)
}
