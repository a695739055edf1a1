package com.example.obs.player.ui.fragment.mine.recharge.channel

import com.example.obs.player.R
import com.example.obs.player.base.BasicFragment
import com.example.obs.player.databinding.FragmentRecharge2Binding

/**
 * The second recharge form: saving the QR code and the copy action report their clicks to this
 * fragment.
 */
class RechargeFragment02 : BasicFragment<FragmentRecharge2Binding>(R.layout.fragment_recharge2) {

    override fun initView() {
        // Exposes this fragment to the layout binding.
        binding.v = this
    }

    override fun initData() {
    }
}
