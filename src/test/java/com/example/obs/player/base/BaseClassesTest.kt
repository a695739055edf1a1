package com.example.obs.player.base

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.example.obs.player.R
import com.example.obs.player.databinding.ActivityWalletBinding
import com.example.obs.player.databinding.PrizeHistoryItemBinding
import com.example.obs.player.ui.dialog.base.CenterDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseClassesTest {

    class WalletScreen : BasicActivity<ActivityWalletBinding>(R.layout.activity_wallet) {
        val calls = mutableListOf<String>()
        var clicked: View? = null
        override fun initView() {
            calls += "initView"
            binding.v = this
        }
        override fun initData() {
            calls += "initData"
        }
        override fun onClick(v: View) {
            clicked = v
        }
    }

    class PrizeItemFragment : BasicFragment<PrizeHistoryItemBinding>(R.layout.prize_history_item) {
        var viewSeen = false
        override fun initView() {
            viewSeen = binding.tvIssue.parent != null
        }
        override fun initData() {}
    }

    class DialogCenter : BaseCenterDialog()

    @Test
    fun basicActivityBindsItsLayoutThenInitsAndGetsClicks() {
        val activity = Robolectric.buildActivity(WalletScreen::class.java).setup().get()
        assertEquals(listOf("initView", "initData"), activity.calls)
        assertSame(activity.binding.root, activity.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })
        activity.binding.tvRecharge.performClick()
        assertSame(activity.binding.tvRecharge, activity.clicked)
    }

    @Test
    fun basicFragmentBindsItsView() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PrizeItemFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertTrue(fragment.viewSeen)
    }

    @Test
    fun dialogsShowAndDismiss() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = CenterDialog(activity)
        dialog.setContentView(View(activity))
        dialog.show()
        assertTrue(dialog.isShowing)
        dialog.dismiss()
        assertFalse(dialog.isShowing)

        val fragment = DialogCenter()
        fragment.show(activity.supportFragmentManager, "center")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.dialog!!.isShowing)
        fragment.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, fragment.dialog)
    }
}
