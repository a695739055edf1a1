package com.example.obs.player.ui.fragment.main

import com.SigL360
import com.bumptech.glide.Glide
import com.drake.brv.PageRefreshLayout
import com.drake.engine.utils.dp
import com.drake.spannable.span.a_2
import com.example.obs.player.R
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.utils.languageString
import m2.b_2

private suspend fun UserCenterFragment.refreshUserInfo(it: PageRefreshLayout) {
    // The later !! uses throw NullPointerException if this fetch yields null.
    userData = UserConfig.fetch()
    binding.user = userData
    binding.platformId.text =
        languageString(SigL360.d(13636)) + userData!!.username
    Glide.with(requireActivity()).load(userData!!.vipImageUrl).into(binding.imageview4)
    // Only this branch shows the coin icon; otherwise the label is just the price method code.
    if (userData!!.isGOld) {
        binding.tvBzU.text = b_2.F(
            SigL360.d(7154),
            a_2(it.context, R.drawable.ic_coin).d(dp(20))
        )
    } else {
        binding.tvBzU.text = UserConfig.priceMethod.code
    }
}
