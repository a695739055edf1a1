/*
 * Shows a GameFragment inside R.id.container and closes the screen when the slide layout reports a
 * finish; all setup happens in initView.
 */
package com.example.obs.player.ui.activity.game

import com.SigL360
import com.drake.serialize.intent.withArguments
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.databinding.ActivityGameCenterBinding
import com.example.obs.player.ui.fragment.main.GameFragment

class GameCenterActivity : BasicActivity<ActivityGameCenterBinding>(R.layout.activity_game_center) {
    override fun initData() {
    }

    override fun initView() {
        binding.slideLayout.setFinishListener { finish() }
        val transaction = supportFragmentManager.beginTransaction()
        // replace drops any fragment already in the container; the one argument, keyed by
        // SigL360.d(9734), carries the value 1.
        transaction.replace(R.id.container, GameFragment().withArguments(SigL360.d(9734) to 1))
        transaction.commit()
    }

}
