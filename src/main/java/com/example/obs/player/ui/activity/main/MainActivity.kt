package com.example.obs.player.ui.activity.main

import com.StringDecoder
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.databinding.ActivityMainBinding
import com.example.obs.player.ui.fragment.live.LiveListFragment
import com.example.obs.player.ui.fragment.main.GameFragment
import com.example.obs.player.ui.fragment.main.UserCenterFragment
import com.example.obs.player.ui.fragment.ranking.RankingFragment

/**
 * The main screen: a bar of tabs over the page of the chosen tab. The extra d(6204) names the
 * tab to show, the first by default. The pages: the games (kept in the home cache), the live
 * rooms of all areas, the rankings and the member's own page. Each page is created once, when
 * its tab is first shown, and hidden while another tab is shown.
 */
class MainActivity : BasicActivity<ActivityMainBinding>(R.layout.activity_main) {

    private val pages by lazy {
        listOf(GameFragment(), LiveListFragment(), RankingFragment(), UserCenterFragment())
            .mapIndexed { i, page -> supportFragmentManager.findFragmentByTag("page$i") ?: page }
    }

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
        val transaction = supportFragmentManager.beginTransaction()
        pages.forEachIndexed { i, page ->
            if (i == index && !page.isAdded) transaction.add(R.id.container, page, "page$i")
            if (i == index) transaction.show(page) else if (page.isAdded) transaction.hide(page)
        }
        transaction.commitNow()
    }
}
