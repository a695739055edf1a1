package com.example.obs.player.component

import android.content.Intent
import android.os.Looper
import backend.Backend
import com.StringDecoder
import com.drake.net.NetConfig
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.request.BaseRequest
import com.example.obs.player.R
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.LoginData
import com.example.obs.player.ui.activity.login.AuthorizationActivity
import com.example.obs.player.ui.activity.main.MainActivity
import com.example.obs.player.ui.activity.mine.recharge.RechargeChannelActivity
import com.tencent.android.tpush.XGPushBaseReceiver
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class XGPushReceiverTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Backend.start()
        Backend.state.clear()
        UserConfig.setXgPushRegistrationId("")
        UserConfig.loginData = LoginData(refreshToken = "r")
    }

    @After
    fun end() {
        NetConfig.requestInterceptor = null
        UserConfig.loginData = LoginData()
    }

    private fun feedback(type: String) =
        Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(app.packageName).putExtra(XGPushBaseReceiver.EXTRA_TYPE, type)

    private fun settle(ms: Long = 500) {
        repeat((ms / 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun click(page: String) {
        app.sendBroadcast(
            feedback(XGPushBaseReceiver.TYPE_CLICKED).putExtra("customContent", JSONObject().put(StringDecoder.d(8285), page).toString())
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun registrationUploadsTheTokenAndRetriesThreeTimes() {
        app.sendBroadcast(feedback(XGPushBaseReceiver.TYPE_REGISTER).putExtra("token", "tok1"))
        settle()
        assertEquals("tok1", UserConfig.getXgPushRegistrationId())
        assertEquals(2, (Backend.state["pushTokens"] as JSONObject).getInt("tok1"))

        // A stored id is not sent again; a failing upload is tried three times and stores nothing.
        var tries = 0
        NetConfig.requestInterceptor = object : RequestInterceptor {
            override fun interceptor(request: BaseRequest) {
                tries++
                throw IOException("offline")
            }
        }
        app.sendBroadcast(feedback(XGPushBaseReceiver.TYPE_REGISTER).putExtra("token", "tok2"))
        settle()
        assertEquals(0, tries)
        UserConfig.setXgPushRegistrationId("")
        app.sendBroadcast(feedback(XGPushBaseReceiver.TYPE_REGISTER).putExtra("token", "tok2"))
        settle(1500)
        assertEquals(3, tries)
        assertEquals("", UserConfig.getXgPushRegistrationId())
    }

    @Test
    fun notificationClickOpensTheTabOrScreenItNames() {
        // Main is not running yet: the page opens once it is created.
        click(StringDecoder.d(3118))
        assertNull(shadowOf(app).nextStartedActivity)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val tab = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, tab.component!!.className)
        assertEquals(2, tab.getIntExtra(StringDecoder.d(6204), 0))
        val main = Robolectric.buildActivity(MainActivity::class.java, tab).setup().get()
        assertTrue(main.findViewById<android.widget.RadioButton>(R.id.tab2)!!.isChecked)

        // The host keeps no task list here, so each click waits for a main screen.
        click(StringDecoder.d(3119))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(RechargeChannelActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Signed out, recharge asks to log in first.
        UserConfig.loginData = LoginData()
        click(StringDecoder.d(3119))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertNull(shadowOf(app).nextStartedActivity)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.dialog_tip_bt)!!.performClick()
        assertEquals(AuthorizationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
