package com.example.obs.player.ui.fragment.main

import com.drake.net.utils.scope
import com.example.obs.player.R
import com.example.obs.player.base.BasicFragment
import com.example.obs.player.databinding.FragmentUserCenterBinding
import com.example.obs.player.model.UserCenterData

/**
 * The member's own page in the main screen: profile, VIP badge, currency and sign-in, loaded when
 * the page opens and again on each pull to refresh.
 */
class UserCenterFragment : BasicFragment<FragmentUserCenterBinding>(R.layout.fragment_user_center) {

    /** The profile last loaded from the server. */
    var userData: UserCenterData? = null

    override fun initView() {
        binding.page.onRefresh {
            scope {
                refreshUserInfo(this@onRefresh)
                loadSignModel(this@UserCenterFragment)
            }
        }
    }

    override fun initData() {
        binding.page.refresh()
    }
}
