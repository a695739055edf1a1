package com.example.obs.player.ui.widget

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.StringDecoder
import com.drake.channel.ChannelBus
import com.example.obs.player.R
import com.example.obs.player.component.data.RedPacketStatus
import com.example.obs.player.model.IntoRoomRefactor
import com.example.obs.player.model.SocketBannerBean
import com.example.obs.player.model.event.DialogShowOrDismissEvent
import com.example.obs.player.ui.dialog.GlobalMessageV84Dialog
import com.example.obs.player.ui.dialog.collectReward
import com.example.obs.player.ui.widget.dialog.CodeInput3DialogBuidel
import com.example.obs.player.ui.widget.dialog.CodeInputDialogBuidel
import com.example.obs.player.ui.widget.dialog.RedPacketDialog
import com.example.obs.player.ui.widget.dialog.RemindFollowDialog
import com.example.obs.player.ui.widget.dialog.RoomPasswordInputDialog
import com.example.obs.player.ui.widget.dialog.WarningTipDialog
import com.example.obs.player.utils.AppUtil
import com.example.obs.player.vm.ActivityEntity
import com.example.obs.player.vm.LiveActivityProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InputAndEventDialogsTest {

    private val host: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun Dialog.click(id: Int) = findViewById<View>(id)!!.performClick()

    private fun Dialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun captchaTakesFourCharactersAndItsUrlCarriesChannelAndTimeOnce() {
        val calls = mutableListOf<String>()
        val builder = CodeInputDialogBuidel(host).loadCodeImg("http://captcha.test/img")
            .setOnCodeListener(object : CodeInputDialogBuidel.OnCodeListener {
                override fun onYes(digitCode: String) { calls += "yes:$digitCode" }
                override fun onRefreshCode() { calls += "refresh" }
            })
        val dialog = builder.builder()
        val url = CodeInputDialogBuidel::class.java.getDeclaredField("codeImgUrl").apply { isAccessible = true }.get(builder) as String
        assertEquals(1, url.split(AppUtil.channelIdUrlEncode).size - 1)
        assertEquals(1, url.split(StringDecoder.decode(14048)).size - 1)
        val input = dialog.findViewById<EditText>(R.id.dialog_code_ed)!!
        input.setText("ab1")
        dialog.click(R.id.dialog_code_input_yes)
        input.setText("ab12")
        dialog.click(R.id.dialog_code_input_yes)
        assertEquals(listOf("refresh", "yes:ab12"), calls)
    }

    @Test
    fun amountInputRefusesValuesOutsideItsRange() {
        val codes = mutableListOf<Long>()
        val dialog = CodeInput3DialogBuidel(host).setOnCodeListener { codes += it }.builder()
        dialog.show()
        val input = dialog.findViewById<EditText>(R.id.et_input)!!
        for (value in listOf("", "999", "100000001")) {
            input.setText(value)
            dialog.click(R.id.btn_all_in)
            assertTrue(dialog.isShowing)
        }
        assertEquals(StringDecoder.decode(14046), ShadowToast.getTextOfLatestToast())
        input.setText("5000")
        dialog.click(R.id.btn_all_in)
        assertEquals(listOf(5000L), codes)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun roomPasswordKeepsFourCharactersAndHonoursCancelable() {
        val passwords = mutableListOf<String>()
        val dialog = RoomPasswordInputDialog(host).setOnPasswordCall(object : RoomPasswordInputDialog.OnPasswordCall {
            override fun onPasswordCall(passwordStr: String, dialog: Dialog) { passwords += passwordStr }
            override fun onCancel(dialog: Dialog) {}
        })
        dialog.setCancelable(false)
        assertFalse(shadowOf(dialog).isCancelable)
        val input = dialog.findViewById<EditText>(R.id.input)!!
        input.setText("12")
        dialog.click(R.id.dialog_password_input_yes)
        assertEquals(StringDecoder.decode(13217), ShadowToast.getTextOfLatestToast())
        input.setText("12345")
        assertEquals("1234", input.text.toString())
        assertEquals(StringDecoder.decode(1708), dialog.text(R.id.password4))
        dialog.click(R.id.dialog_password_input_yes)
        assertEquals(listOf("1234"), passwords)
    }

    @Test
    fun redPacketFollowsItsActivityUntilTheClosingType() {
        val entity = LiveActivityProvider.getLiveActivityById("rp1")
        entity.status = RedPacketStatus(type = StringDecoder.decode(1744))
        var over: ActivityEntity? = null
        val dialog = RedPacketDialog()
        dialog.arguments = bundleOf(StringDecoder.decode(14121) to "rp1")
        dialog.setOnRedPacketOverListener { over = it }
        dialog.show(host.supportFragmentManager, "redPacket")
        idle()
        val window = dialog.dialog!!
        assertEquals(View.VISIBLE, window.findViewById<View>(R.id.include04)!!.visibility)
        assertEquals("00", window.text(R.id.l45))

        entity.update(RedPacketStatus(type = StringDecoder.decode(3125), rate = "40"), 40, 3_725_000)
        idle()
        assertEquals(View.VISIBLE, window.findViewById<View>(R.id.include06)!!.visibility)
        assertEquals(listOf("01", "02", "05"), listOf(R.id.l63, R.id.l64, R.id.l65).map { window.text(it) })
        assertEquals(StringDecoder.decode(14122) + 40 + StringDecoder.decode(14123), window.text(R.id.l61))

        entity.update(RedPacketStatus(type = StringDecoder.decode(3120)), 100, 0)
        idle()
        assertSame(entity, over)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun followReminderTellsShowAndDismissApart() {
        val events = ChannelBus.openSubscription()
        var followed = false
        val remind = RemindFollowDialog(host, IntoRoomRefactor(anchorId = "a1", anchorNickName = "Anchor One"))
        remind.setmGuanzhuListener { followed = true }
        val dialog = remind.builde()
        dialog.show()
        assertEquals("Anchor One", dialog.text(R.id.tv_anchor_name))
        dialog.click(R.id.btn_follow)
        idle()
        assertTrue(followed)
        assertFalse(dialog.isShowing)
        val shown = events.tryReceive().getOrThrow()
        val dismissed = events.tryReceive().getOrThrow()
        assertEquals(StringDecoder.decode(8606), shown.tag)
        assertEquals(0, (shown.event as DialogShowOrDismissEvent).state)
        assertEquals(StringDecoder.decode(8682), dismissed.tag)
        assertEquals(1, (dismissed.event as DialogShowOrDismissEvent).state)
        events.cancel()
    }

    @Test
    fun rewardIsClaimedOnceThenRefused() = runBlocking {
        Backend.start()
        Backend.state.clear()
        val results = mutableListOf<Boolean>()
        val banner = SocketBannerBean(cmd = 98005, isReceive = 1, title = "Weekly bonus")
        collectReward(banner) { results += it }
        idle()
        assertEquals("/plr/activitymo/activity/msg-get", Backend.requests.last().path)
        assertEquals("Weekly bonus", Backend.requests.last().params.getString("title"))
        assertTrue(banner.collectRewardModel!!.isCollectSuccess)
        val shown = host.supportFragmentManager.findFragmentByTag("GlobalMessageV84Dialog") as GlobalMessageV84Dialog
        assertEquals("Weekly bonus", shown.dialog!!.text(R.id.title))

        val template = SocketBannerBean(cmd = 7, isReceive = 1, title = "Daily")
        collectReward(template) { results += it }
        collectReward(template) { results += it }
        assertEquals("/plr/hdcen/h5/activity-template/msg-fin", Backend.requests.last().path)
        assertEquals(listOf(true, true, false), results)
        assertTrue(ShadowDialog.getLatestDialog() is WarningTipDialog)
        assertSame(ShadowDialog.getLatestDialog(), GlobalMessageV84Dialog.showDialog)
    }

    @Test
    fun rewardWithoutABannerSucceedsWithoutADialog() = runBlocking {
        Backend.start()
        Backend.state.clear()
        val results = mutableListOf<Boolean>()
        collectReward(null) { results += it }
        idle()
        assertEquals("/plr/hdcen/h5/activity-template/msg-fin", Backend.requests.last().path)
        assertEquals(listOf(true), results)
        assertNull(host.supportFragmentManager.findFragmentByTag("GlobalMessageV84Dialog"))
    }
}
