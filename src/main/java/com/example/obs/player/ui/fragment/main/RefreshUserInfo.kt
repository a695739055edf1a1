/*
 * Fetches the user, binds it, and fills platformId, the VIP image and tvBzU. tvBzU shows a coin
 * icon when isGOld is true and the price method's code otherwise.
 */
package com.example.obs.player.ui.fragment.main

import com.SigL360
import com.bumptech.glide.Glide
import com.drake.brv.PageRefreshLayout
import com.drake.engine.utils.dp
import com.drake.spannable.setSpan
import com.drake.spannable.span.CenterImageSpan
import com.example.obs.player.R
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.utils.languageString

suspend fun UserCenterFragment.refreshUserInfo(it: PageRefreshLayout) {
    // userData is asserted non-null below, so a null fetch result throws.
    userData = UserConfig.fetch()
    binding.user = userData
    binding.platformId.text =
        languageString(SigL360.d(13636)) + userData!!.username
    Glide.with(requireActivity()).load(userData!!.vipImageUrl).into(binding.imageview4)
    if (userData!!.isGOld()) {
        binding.tvBzU.text = SigL360.d(7154).setSpan(
            CenterImageSpan(it.context, R.drawable.ic_coin).setDrawableSize(dp(20))
        )
    } else {
        binding.tvBzU.text = UserConfig.priceMethod.code
    }
}
