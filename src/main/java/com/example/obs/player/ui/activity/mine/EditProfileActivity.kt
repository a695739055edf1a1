package com.example.obs.player.ui.activity.mine

import com.drake.net.utils.scopeNetLife
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.ActivityEditProfileBinding

/** The member's profile: avatar, nickname, account, real name, and the bound mobile and email. */
class EditProfileActivity : BasicActivity<ActivityEditProfileBinding>(R.layout.activity_edit_profile) {

    override fun initView() {
        binding.v = this
        binding.m = UserConfig.userData
    }

    override fun initData() {
        scopeNetLife { binding.m = UserConfig.fetch() }
    }
}
