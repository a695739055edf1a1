package com.example.obs.player.constant

import android.content.Intent
import com.drake.engine.base.topActivity
import com.example.obs.player.ui.activity.login.AuthorizationActivity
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
        .setmBtListener { activity.startActivity(Intent(activity, AuthorizationActivity::class.java)) }
        .builder()
        .show()
}
