package com.example.obs.player.ui.widget

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.StringDecoder
import com.example.obs.player.R
import com.example.obs.player.model.HomeModel
import com.example.obs.player.ui.activity.login.AuthorizationActivity
import com.example.obs.player.ui.activity.main.MainActivity
import com.example.obs.player.ui.dialog.base.BaseDialog
import com.example.obs.player.ui.dialog.base.CommonDialogAction
import com.example.obs.player.ui.dialog.base.showCommonDialog
import com.example.obs.player.ui.dialog.base.tipDialog
import com.example.obs.player.ui.widget.dialog.AnchorContaceDialog
import com.example.obs.player.ui.widget.dialog.CommonDialog
import com.example.obs.player.ui.widget.dialog.ConfirmDialog
import com.example.obs.player.ui.widget.dialog.Desc2Dialog
import com.example.obs.player.ui.widget.dialog.KeepWatchDialog
import com.example.obs.player.ui.widget.dialog.NoticeDialog
import com.example.obs.player.ui.widget.dialog.TipDialog2
import com.example.obs.player.ui.widget.dialog.TipDialogLoginBuilder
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

@RunWith(RobolectricTestRunner::class)
class TipDialogsTest {

    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val host: FragmentActivity = controller.get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun Dialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun Dialog.click(id: Int) = findViewById<View>(id)!!.performClick()

    @Test
    fun tipDialogShowsUntilTheHostIsDestroyedAndNotOnAFinishingHost() {
        val dialog = host.tipDialog { title.text = "Title"; message.text = "Body" }!!
        assertTrue(dialog.isShowing)
        assertEquals("Body", dialog.binding.message.text.toString())
        controller.pause().stop().destroy()
        assertFalse(dialog.isShowing)

        val finishing = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        finishing.finish()
        var configured = false
        assertNull(finishing.tipDialog { configured = true })
        assertTrue(configured)
    }

    @Test
    fun commonDialogOnTheTopActivityCallsBack() {
        var yes: Dialog? = null
        showCommonDialog {
            setTitle("Leave?")
            setTipOnClickListener(object : CommonDialog.TipOnClickListener {
                override fun onYes(dialog: Dialog) {
                    yes = dialog
                }
            })
        }
        val shown = ShadowDialog.getLatestDialog() as BaseDialog
        assertTrue(shown is CommonDialog)
        assertEquals("Leave?", shown.text(R.id.dialog_tip_title))
        shown.click(R.id.dialog_right_bt)
        assertSame(shown, yes)
    }

    @Test
    fun fragmentDialogsShowTheirTextsAndCallBack() {
        val confirm = ConfirmDialog()
        confirm.setContentTxt("Delete the card?")
        var right = false
        confirm.setOnRightClick { right = true }
        confirm.show(host.supportFragmentManager, "confirm")
        idle()
        assertEquals("Delete the card?", confirm.dialog!!.text(R.id.tv_content))
        confirm.dialog!!.click(R.id.btn_ok)
        assertTrue(right)
        confirm.dialog!!.click(R.id.btn_cancel)
        idle()
        assertFalse(confirm.isAdded)

        var ok = false
        val desc = Desc2Dialog().apply { setContent("Rules"); setOk("Got it"); setmOnListener { ok = true } }
        desc.show(host.supportFragmentManager, "desc")
        idle()
        assertEquals("Got it", desc.dialog!!.text(R.id.btn_ok))
        desc.dialog!!.click(R.id.btn_ok)
        assertTrue(ok)

        val notice = NoticeDialog().apply { setBean(HomeModel.HomeNoticeDTOS("Maintenance", "Tonight")) }
        notice.show(host.supportFragmentManager, "notice")
        idle()
        assertEquals("Tonight", notice.dialog!!.text(R.id.tv_content))
        notice.dialog!!.click(R.id.btn_close)
        idle()
        assertFalse(notice.isAdded)
    }

    @Test
    fun anchorContactShowsItsArgument() {
        // OK copies through a clipboard service whose name is a hidden string, so only the text
        // and cancel are checked here.
        val dialog = AnchorContaceDialog()
        dialog.arguments = bundleOf(StringDecoder.decode(714) to "wechat: anchor01")
        dialog.show(host.supportFragmentManager, "contact")
        idle()
        assertEquals("wechat: anchor01", dialog.dialog!!.text(R.id.tv_contact))
        dialog.dialog!!.click(R.id.btn_cancel)
        idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun centerDialogsCallTheirListeners() {
        var tip: Dialog? = null
        val tip2 = TipDialog2(host, "Notice", "Closed today", "OK").setTipOnClickListener { tip = it }
        assertEquals("Closed today", tip2.text(R.id.content))
        tip2.click(R.id.dialog_bt)
        assertSame(tip2, tip)

        var left = false
        val keep = KeepWatchDialog(host).setTitle("Keep watching?")
            .setTipOnClickListener(object : KeepWatchDialog.TipOnClickListener {
                override fun onRightListener(dialog: Dialog) {}
                override fun onLeftListener(dialog: Dialog) {
                    left = true
                }
            })
        keep.click(R.id.dialog_left_bt)
        assertTrue(left)

        var clicked = false
        val login = TipDialogLoginBuilder(host).setTitle("Log in first").setmBtListener { clicked = true }.builder()
        login.show()
        assertEquals("Log in first", login.text(R.id.dialog_tip_title))
        login.click(R.id.dialog_tip_bt)
        assertTrue(clicked)
        assertFalse(login.isShowing)
    }

    @Test
    fun commonDialogActionsOpenLoginVerificationAndHome() {
        CommonDialogAction.LoginAction.confirmAction()
        assertEquals(AuthorizationActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        CommonDialogAction.GoHomeAction.confirmAction()
        val home = shadowOf(host).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)

        CommonDialogAction.GoVerifyAction.confirmAction()
        idle()
        val verify = ShadowDialog.getLatestDialog()
        assertTrue(verify.isShowing)
        // A member with neither a mobile nor an email bound is sent to customer service.
        assertEquals(View.VISIBLE, verify.findViewById<View>(R.id.cg_service_not_available)!!.visibility)
        verify.click(R.id.close)
        assertFalse(verify.isShowing)
    }
}
