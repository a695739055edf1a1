package com.example.obs.player.ui.widget

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.example.obs.player.R
import com.example.obs.player.model.BankListModel
import com.example.obs.player.ui.dialog.base.BottomSheetGridDialog
import com.example.obs.player.ui.widget.dialog.BottomBankSelectDialogBuilder
import com.example.obs.player.ui.widget.dialog.BottomGridPhotoDialogBuilder
import com.example.obs.player.ui.widget.dialog.BottomIncomeTypeDialog
import com.example.obs.player.ui.widget.dialog.BottomListOptionDialogBuilder
import com.example.obs.player.ui.widget.dialog.BottomMessageInputDialog
import com.example.obs.player.ui.widget.dialog.CleanCacheDialog
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BottomSheetsTest {

    private val host: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun Dialog.click(id: Int) = findViewById<View>(id)!!.performClick()

    @Test
    fun bankSheetListsLoadsMoreAndHandsOnTheChoice() {
        val banks = mutableListOf(BankListModel("Bank A"), BankListModel("Bank B"))
        var loadMore = 0
        var chosen: BankListModel? = null
        val builder = BottomBankSelectDialogBuilder(host).setList(banks)
            .setOnLoadMoreListener { loadMore++ }
            .setOptionItemOnClickListener { _, bank -> chosen = bank }
        val dialog = builder.builde()
        dialog.show()
        idle()
        builder.appEnd(listOf(BankListModel("Bank C")))
        idle()
        val recycler = builder.binding.recycler
        assertEquals(3, recycler.adapter!!.itemCount)
        recycler.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("Bank C", chosen!!.name)
        // The listener given before builde() reaches the refresh layout.
        builder.binding.ptrLayout.setRefreshFooter(Footer(View(host)))
        builder.binding.ptrLayout.autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(1, loadMore)
    }

    /** The app's footers are not in the commit; a bare one lets the layout load more. */
    class Footer(view: View) : SimpleComponent(view), RefreshFooter {
        override fun setNoMoreData(noMoreData: Boolean) = false
    }

    @Test
    fun optionAndPhotoSheetsHandOnTheTap() {
        var picked = ""
        val options = BottomListOptionDialogBuilder(host).setList(arrayOf("Male", "Female")).setSelected(1)
            .setOptionItemOnClickListener { index, _, text -> picked = "$index:$text" }
        val sheet = options.builde()
        val rows = sheet.findViewById<LinearLayout>(R.id.bottom_option_list_layout)!!
        assertEquals(2, rows.childCount)
        rows.getChildAt(1).performClick()
        assertEquals("1:Female", picked)
        sheet.show()
        sheet.click(R.id.bottom_option_list_cancel)
        assertFalse(sheet.isShowing)

        val taps = mutableListOf<String>()
        val photo = BottomGridPhotoDialogBuilder(host).setOnShareItemClickListener(object : BottomGridPhotoDialogBuilder.OnPhotoItemClickListener {
            override fun onCameraShareClick(dialog: BottomSheetGridDialog) { taps += "camera" }
            override fun onGalleryShareClick(dialog: BottomSheetGridDialog) { taps += "gallery" }
        }).build()
        photo.click(R.id.dialog_bottom_photo_gallery)
        photo.click(R.id.dialog_bottom_photo_camera)
        assertEquals(listOf("gallery", "camera"), taps)
    }

    @Test
    fun incomeTypeIsReportedOnConfirm() {
        val sent = mutableListOf<Int>()
        val dialog = BottomIncomeTypeDialog(host)
        dialog.incomeSelectListener = object : BottomIncomeTypeDialog.IncomeSelectListener {
            override fun onSelect(type: Int, dialog: Dialog) { sent += type }
            override fun onReset(dialog: Dialog) { sent += 0 }
        }
        dialog.click(R.id.yes)
        dialog.click(R.id.add11)
        assertEquals(24, dialog.select)
        dialog.click(R.id.bt_cz)
        dialog.click(R.id.yes)
        dialog.click(R.id.reset)
        assertEquals(listOf(-1, 5, 0), sent)
    }

    @Test
    fun messageInputSendsAndClears() {
        val sent = mutableListOf<String>()
        val dialog = BottomMessageInputDialog().setOnMessageListener { _: DialogFragment, message -> sent += message }
        dialog.show(host.supportFragmentManager, "input")
        idle()
        val input = dialog.dialog!!.findViewById<EditText>(R.id.message)!!
        input.setText("hello")
        dialog.dialog!!.click(R.id.send_bt)
        assertEquals(listOf("hello"), sent)
        assertEquals("", input.text.toString())
        dialog.dismiss()
        idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun cleanCacheEmptiesTheCacheOnConfirmOnly() {
        val cached = File(host.cacheDir, "images/a.png").apply { parentFile!!.mkdirs(); writeText("x") }
        val dialog = CleanCacheDialog(host)
        dialog.show()
        dialog.click(R.id.tv_cancel)
        assertTrue(cached.exists())
        dialog.show()
        dialog.click(R.id.tv_confirm)
        assertFalse(dialog.isShowing)
        assertFalse(cached.exists())
    }
}
