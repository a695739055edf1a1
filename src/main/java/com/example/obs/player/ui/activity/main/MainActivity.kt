package com.example.obs.player.ui.activity.main

import android.view.View
import com.StringDecoder
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.databinding.ActivityMainBinding
import com.example.obs.player.ui.fragment.main.UserCenterFragment

/**
 * The main screen: a bar of tabs over the page of the chosen tab. The extra d(6204) names the
 * tab to show, the first by default; the last tab is the member's own page.
 */
class MainActivity : BasicActivity<ActivityMainBinding>(R.layout.activity_main) {

    companion object {
        const val TAB_USER_CENTER = 3
    }

    private val userCenterFragment by lazy { UserCenterFragment() }

    private val tabs get() = listOf(binding.tab0, binding.tab1, binding.tab2, binding.tab3)

    override fun initView() {
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { selectTab(index) } }
    }

    override fun initData() {
        selectTab(intent.getIntExtra(StringDecoder.d(6204), 0))
    }

    /** Shows the tab at [index]; an index past the bar keeps the current tab. */
    fun selectTab(index: Int) {
        val tab = tabs.getOrNull(index) ?: return
        tab.isChecked = true
        if (index == TAB_USER_CENTER && !userCenterFragment.isAdded) {
            supportFragmentManager.beginTransaction().add(R.id.container, userCenterFragment).commitNow()
        }
        userCenterFragment.view?.visibility = if (index == TAB_USER_CENTER) View.VISIBLE else View.GONE
    }
}
