package com.example.obs.player.ui.widget

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * A screen that shows web pages: pages open inside its WebView, with scripts and storage on.
 */
open class WebViewBaseActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    fun webviewSettingSInit(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
    }

    fun openWeb(webView: WebView, url: String) {
        webView.loadUrl(url)
    }
}
