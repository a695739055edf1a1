package com.example.obs.player.constant

import com.drake.engine.base.topActivity
import com.example.obs.player.model.jumpToLogin
import com.example.obs.player.ui.widget.dialog.TipDialogLoginBuilder

/**
 * Runs [block] for a signed-in user. Anyone else gets the login tip on the top screen, whose
 * button leads to login.
 */
fun showLoginTips(block: () -> Unit) {
    if (UserConfig.isLogin()) {
        block()
        return
    }
    val activity = topActivity ?: return
    TipDialogLoginBuilder(activity)
        .setmBtListener { jumpToLogin() }
        .builder()
        .show()
}
