package com.example.obs.player.ui.activity.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.StringDecoder
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.R
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.ui.activity.login.AuthorizationActivity
import com.example.obs.player.ui.dialog.guest.requestServerStatus

/**
 * The launcher screen: loads the server status, then goes on to the main screen or to login.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Without an answer the status kept from the last start decides.
        scopeNetLife {
            requestServerStatus()
        }.finally {
            afterSplashFinished()
        }
    }

    // As SplashWebViewActivity decides: the main screen when the index is open, the user is
    // logged in or guests may visit; otherwise the login screen.
    private fun afterSplashFinished() {
        val status = AppConfig.getServerStatus()
        if (status.openIndex == StringDecoder.d(1176) || UserConfig.isLogin() || status.nonLoginVisitController == StringDecoder.d(286)) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            startActivity(Intent(this, AuthorizationActivity::class.java))
        }
        finish()
    }
}
