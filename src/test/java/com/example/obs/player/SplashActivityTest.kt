package com.example.obs.player

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import backend.Backend
import com.StringDecoder
import com.drake.net.NetConfig
import org.robolectric.RuntimeEnvironment
import com.example.obs.player.base.App
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.LoginData
import com.example.obs.player.model.ServerStatusData
import com.example.obs.player.databinding.ActivityIpRestrictionBinding
import com.example.obs.player.ui.activity.login.AuthorizationActivity
import com.example.obs.player.ui.activity.main.IPRestrictionActivity
import com.example.obs.player.ui.activity.main.MainActivity
import com.example.obs.player.ui.activity.main.SplashActivity
import com.example.obs.player.ui.activity.main.SplashWebViewActivity
import android.webkit.WebView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Backend.start()
        Backend.state.clear()
        // Settings outlive a test: start signed out, with no status kept.
        UserConfig.loginData = LoginData()
        AppConfig.serverStatus = ServerStatusData()
    }

    /** The next screen the app started, once the network work has come back to the main thread. */
    private fun nextStarted(): Intent {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no screen started")
    }

    @Test
    fun launcherIsSplashAndAppIsTheApplication() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.application)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val root = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.view.ViewGroup
        assertEquals(activity.getString(R.string.app_name), (root.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun splashGoesToLoginOrMainAsTheServerStatusSays() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(AuthorizationActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(splash.isFinishing)
        assertEquals(StringDecoder.d(1744), AppConfig.serverStatus.loginTypeV58)

        // Guests may visit: the main screen, even when the next start gets no answer.
        Backend.state["serverStatus"] = JSONObject().put("nonLoginVisitController", StringDecoder.d(286))
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        NetConfig.host = okhttp3.mockwebserver.MockWebServer().run { start(); shutdown(); url("/").toString() }
        try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        } finally {
            Backend.start()
        }
    }

    @Test
    fun splashWebPageStepsBackThroughItsHistoryThenMovesOn() {
        val intent = Intent(app, SplashWebViewActivity::class.java).putExtra("url", "https://a.test/1").putExtra("title", "Notice")
        val activity = Robolectric.buildActivity(SplashWebViewActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.web_view)!!
        assertEquals("Notice", activity.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("https://a.test/1", shadowOf(webView).lastLoadedUrl)

        webView.loadUrl("https://a.test/2")
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(webView.canGoBack())
        assertFalse(activity.isFinishing)

        activity.findViewById<android.view.View>(R.id.back)!!.performClick()
        assertEquals(AuthorizationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun ipRestrictionShowsIpAndCountryAndKeepsBack() {
        val intent = Intent(app, IPRestrictionActivity::class.java).putExtra("ip", "10.1.2.3").putExtra("country", "XX")
        val activity = Robolectric.buildActivity(IPRestrictionActivity::class.java, intent).setup().get()
        val binding = androidx.databinding.DataBindingUtil.getBinding<ActivityIpRestrictionBinding>(
            activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        )!!
        assertTrue(binding.tvIp.text.endsWith("10.1.2.3"))
        assertTrue(binding.tvCountry.text.endsWith("XX"))
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(activity.isFinishing)
    }
}
