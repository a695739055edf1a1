/*
 * Shows a titled web page in a WebView and, when the user leaves it, opens either the main screen
 * or the login screen. The page address and title come from the launching intent's extras.
 * onCreate must set up the binding before initView, which reads it. Both the toolbar back button
 * and the system back key step back through web history before leaving.
 */
package com.example.obs.player.ui.activity.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import androidx.databinding.DataBindingUtil

import com.StringDecoder
import com.drake.serialize.intent.bundle
import com.example.obs.player.R
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.ActivityWebViewBinding
import com.example.obs.player.ui.activity.login.AuthorizationActivity
import com.example.obs.player.ui.widget.WebViewBaseActivity

class SplashWebViewActivity : WebViewBaseActivity() {
    companion object {

        var REQUEST_CODE = 9001
        var RESULT_CODE = StringDecoder.d(12651)
    }

    private lateinit var binding: ActivityWebViewBinding

    /**
     * Read lazily from the intent extras, with the given default when the extra is missing.
     */
    private val url: String by bundle(defValue = "")

    private val title: String by bundle(defValue = "")


    override fun onBackPressed() {
        // Passes false so this method does not finish the activity; super.onBackPressed closes it
        // right after the next screen starts.
        afterSplashFinished(false)
        super.onBackPressed()
    }


    // Opens the main screen when the index is open, the user is logged in or guests may visit; otherwise the login screen.
    private fun afterSplashFinished(needFinsh: Boolean = true) {
        // The main screen opens if any one of the three checks passes; the login screen opens only
        // when all of them fail.
        if (AppConfig.getServerStatus().openIndex == StringDecoder.d(1176) || UserConfig.isLogin() || AppConfig.getServerStatus().nonLoginVisitController == StringDecoder.d(286)) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            startActivity(Intent(this, AuthorizationActivity::class.java))
        }
        if (needFinsh)
            finish()
    }

    fun initView() {
        binding.title.text = title
        webviewSettingSInit(binding.webView)
        openWeb(binding.webView, url)
        // Steps back through web history first; only on the first page does it leave and finish
        // this activity.
        binding.back.setOnClickListener {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                afterSplashFinished()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView, because initView reads the title, web view and
        // back button from it.
        binding = DataBindingUtil.setContentView<ActivityWebViewBinding>(
            this,
            R.layout.activity_web_view
        )
        initView()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes the back key only while the WebView has history; otherwise the key goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                setResult(Activity.RESULT_OK)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
