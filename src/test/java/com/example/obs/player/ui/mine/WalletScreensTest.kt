package com.example.obs.player.ui.mine

import android.view.View
import backend.Backend
import com.StringDecoder
import com.drake.channel.sendEvent
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.SystemCurrencyBean
import com.example.obs.player.model.WithdrawalListModel
import com.example.obs.player.ui.activity.mine.EditProfileActivity
import com.example.obs.player.ui.activity.mine.SettingPasswordActivity
import com.example.obs.player.ui.activity.mine.bank.BindBankActivity
import com.example.obs.player.ui.activity.mine.recharge.RechargeChannelActivity
import com.example.obs.player.ui.activity.mine.wallet.WalletActivity
import com.example.obs.player.ui.activity.mine.withdraw.DCWithdrawActivity
import com.example.obs.player.ui.activity.mine.withdraw.WithdrawActivity
import com.example.obs.player.ui.activity.mine.withdraw.WithdrawalListActivity
import com.example.obs.player.ui.mine.Screens.currency
import com.example.obs.player.ui.mine.Screens.member
import com.example.obs.player.ui.mine.Screens.nextStarted
import com.example.obs.player.ui.mine.Screens.put
import com.example.obs.player.ui.mine.Screens.row
import com.example.obs.player.ui.mine.Screens.start
import com.example.obs.player.ui.mine.Screens.waitFor
import com.example.obs.player.ui.widget.dialog.AuthorizationTipDialog
import com.example.obs.player.utils.MD5Util
import com.drake.statelayout.Status
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WalletScreensTest {

    @Test
    fun pinIsCheckedPostedHashedAndLeadsOnToRechargeOrBindBank() {
        member(JSONObject().put("txPin", "old"))
        val screen = start<SettingPasswordActivity>()
        val b = screen.binding
        b.newPassword.setText("123")
        b.checkPassword.setText("123")
        assertFalse(b.changePasswordDone.isEnabled)
        b.newPassword.setText("1234")
        b.checkPassword.setText("1235")
        assertFalse(b.changePasswordDone.isEnabled)
        assertEquals(View.VISIBLE, b.tvTip.visibility)
        // Spaces never reach the field.
        b.checkPassword.setText("12 34")
        assertEquals("1234", b.checkPassword.text.toString())
        assertTrue(b.changePasswordDone.isEnabled)

        b.changePasswordDone.performClick()
        waitFor { screen.isFinishing }
        val hash = MD5Util.md5("1234" + StringDecoder.decode(9342))
        val sent = Backend.requests.single { it.path.endsWith(StringDecoder.d(12835)) }.params
        assertEquals("7", sent.getString(StringDecoder.d(994)))
        assertEquals(hash, sent.getString(StringDecoder.d(7766)))
        assertEquals(hash, sent.getString(StringDecoder.d(12728)))
        assertEquals(hash, (Backend.state["user"] as JSONObject).getString("txPin"))
        // The member the app keeps is the one the screen changed.
        assertEquals(hash, UserConfig.userData.txPin)
        assertEquals(RechargeChannelActivity::class.java.name, nextStarted()!!.component!!.className)

        val toBank = start<SettingPasswordActivity>(SettingPasswordActivity.KEY_JUMP_TYPE to 1)
        toBank.binding.newPassword.setText("4321")
        toBank.binding.checkPassword.setText("4321")
        toBank.binding.changePasswordDone.performClick()
        waitFor { toBank.isFinishing }
        assertEquals(BindBankActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun walletAsksForThePinFirstAndForAMobileOrEmailBeforeWithdrawing() {
        member(JSONObject().put("balanceStr", "1234.5"))
        val wallet = start<WalletActivity>()
        // The user data is fetched; showing the balances then stops in MathUtils (hidden threshold).
        waitFor { UserConfig.userData.balanceStr == "1234.5" }

        wallet.binding.tvRecharge.performClick()
        val pin = shadowOf(wallet).nextStartedActivityForResult
        assertEquals(SettingPasswordActivity::class.java.name, pin.intent.component!!.className)
        assertEquals(200, pin.requestCode)
        shadowOf(wallet).receiveResult(pin.intent, android.app.Activity.RESULT_OK, null)
        // Recharge opens once, from the wallet: the PIN screen was told to open nothing.
        assertEquals(RechargeChannelActivity::class.java.name, nextStarted()!!.component!!.className)
        while (nextStarted() != null) continue
        val pinScreen = org.robolectric.Robolectric.buildActivity(SettingPasswordActivity::class.java, pin.intent).setup().get()
        pinScreen.binding.newPassword.setText("1234")
        pinScreen.binding.checkPassword.setText("1234")
        pinScreen.binding.changePasswordDone.performClick()
        waitFor { pinScreen.isFinishing }
        assertNull(nextStarted())

        // Without a bound mobile or email, withdrawal shows the tip that leads to the profile.
        wallet.binding.tvWithdrawal.performClick()
        waitFor { ShadowDialog.getLatestDialog() is AuthorizationTipDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(com.example.obs.player.R.id.tv_confirm)!!.performClick()
        assertEquals(EditProfileActivity::class.java.name, nextStarted()!!.component!!.className)

        UserConfig.userData = UserConfig.userData.copy(mobile = "m", txPin = "")
        wallet.binding.tvWithdrawal.performClick()
        waitFor { shadowOf(wallet).peekNextStartedActivityForResult() != null }
        assertEquals(201, shadowOf(wallet).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun withdrawalChannelsLoadPerCurrencyAndOpenTheirWithdrawScreen() {
        member()
        put("currencies", currency("USD"), currency("VND"), currency("EUR", visible = false))
        put(
            "withdrawChannels",
            JSONObject().put("id", "1").put("name", "Bank").put("currencyCode", "USD").put("withdrawType", 0),
            JSONObject().put("id", "2").put("name", "Wallet").put("currencyCode", "USD").put("withdrawType", 1),
            JSONObject().put("id", "3").put("name", "Bank VN").put("currencyCode", "VND").put("withdrawType", 0),
        )
        Backend.state["withdrawNotice"] = JSONObject().put("content", "Notice")
        UserConfig.currencyCode = "USD"
        val list = start<WithdrawalListActivity>()
        waitFor { list.model.withdrawChannel.size == 2 }
        assertEquals("USD", list.binding.tvCurrencyCode.text.toString())
        assertEquals("Notice", list.binding.tvAnnouncement.text.toString())

        list.binding.rv.row(0).itemView.performClick()
        val bank = nextStarted()!!
        assertEquals(WithdrawActivity::class.java.name, bank.component!!.className)
        assertEquals("Bank", (bank.getSerializableExtra(StringDecoder.decode(13026)) as WithdrawalListModel.WithdrawChannel).name)
        assertEquals("USD", bank.getStringExtra(StringDecoder.decode(955)))
        list.binding.rv.row(1).itemView.performClick()
        assertEquals(DCWithdrawActivity::class.java.name, nextStarted()!!.component!!.className)

        sendEvent(SystemCurrencyBean("VND"), StringDecoder.d(12852))
        waitFor { list.model.withdrawChannel.map { it.name } == listOf("Bank VN") }
        assertEquals("VND", list.binding.tvCurrencyCode.text.toString())
        assertEquals("VND", Backend.requests.last { it.path.endsWith(StringDecoder.d(13064)) }.params.getString(StringDecoder.d(494)))

        // A currency the server no longer shows leaves an empty list.
        sendEvent(SystemCurrencyBean("EUR"), StringDecoder.d(12852))
        waitFor { list.binding.state.status == Status.EMPTY }
    }

    @Test
    fun rechargeChannelsRefreshPerCurrencyWithTheirNotice() {
        member()
        put("currencies", currency("USD"), currency("VND"))
        put(
            "rechargeChannels",
            JSONObject().put("id", 1).put("titleForm", "Card").put("currencyCode", "USD").put("badge", 1),
            JSONObject().put("id", 2).put("titleForm", "QR").put("currencyCode", "USD"),
        )
        Backend.state["rechargeNotice"] = JSONObject().put("content", "Fast\nSafe")
        UserConfig.currencyCode = "USD"
        val screen = start<RechargeChannelActivity>()
        waitFor { screen.channelMarquee.isNotEmpty() }
        assertEquals(2, screen.binding.rv.adapter!!.itemCount)
        assertEquals("Card", screen.binding.rv.row(0).itemView.findViewById<android.widget.TextView>(com.example.obs.player.R.id.tv_title)!!.text)
        assertEquals(View.VISIBLE, screen.binding.constraintMarquee.visibility)
        assertEquals("Fast Safe", screen.binding.tvMarquee.text.toString())

        // VND has no channels: the list empties and the notice is not asked for.
        val notices = Backend.requests.count { it.path.endsWith(StringDecoder.d(12971)) }
        sendEvent(SystemCurrencyBean("VND"), StringDecoder.d(12852))
        waitFor { screen.binding.rv.adapter!!.itemCount == 0 }
        assertEquals("VND", screen.binding.tvCurrencyCode.text.toString())
        assertEquals(View.GONE, screen.binding.constraintMarquee.visibility)
        assertEquals(notices, Backend.requests.count { it.path.endsWith(StringDecoder.d(12971)) })
    }
}
