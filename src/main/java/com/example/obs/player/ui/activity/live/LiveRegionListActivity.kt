/*
 * Lists live entries for one region: the launching intent supplies a title and an area code, the
 * title is shown in the title bar, and a LiveListFragment built with the area code is added to
 * R.id.fl_region_live_list.
 */
package com.example.obs.player.ui.activity.live

import com.SigL360
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.withArguments
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.databinding.ActivityLiveRegionListBinding
import com.example.obs.player.ui.fragment.live.LiveListFragment

class LiveRegionListActivity :
    BasicActivity<ActivityLiveRegionListBinding>(R.layout.activity_live_region_list) {

    // Read from the launching intent's extras, keyed by the property name
    private val titleText: String by bundle()
    /**
     * Extras must be present when read, since both properties are non-null Strings.
     */
    private val areaCode: String by bundle()

    /**
     * Built lazily on first use in initView, so areaCode is read from the intent only then.
     */
    private val liveListFragment by lazy {
        LiveListFragment().withArguments(
            SigL360.d(7622) to areaCode
        )
    }

    override fun initData() {
        binding.title.setTitleText(titleText)
    }

    override fun initView() {
        val transaction = supportFragmentManager.beginTransaction()
        // add, not replace, puts this fragment on top of anything already in the container.
        transaction.add(R.id.fl_region_live_list, liveListFragment)
        transaction.commit()
    }
}
