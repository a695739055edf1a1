package com.example.obs.player.game

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.StringDecoder.decode
import com.example.obs.player.R
import com.example.obs.player.adapter.BetRecordAdapter
import com.example.obs.player.adapter.GameReportAdapter
import com.example.obs.player.adapter.PlayerGiftListAdapter
import com.example.obs.player.adapter.PokerChipAdapter
import com.example.obs.player.adapter.RechargeAdapter03
import com.example.obs.player.adapter.RechargeAdapter04
import com.example.obs.player.adapter.countDownTicks
import com.example.obs.player.adapter.game.PokerChipListAdapter
import com.example.obs.player.adapter.player.XocDiaNumberAdapter
import com.example.obs.player.adapter.player.YnyfcNumberAdapter
import com.example.obs.player.component.data.dto.GiftListDto
import com.example.obs.player.component.data.dto.UserOrderHisDto
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.databinding.ItemRecharge04Binding
import com.example.obs.player.databinding.PlayerGiftListItemBinding
import com.example.obs.player.databinding.UserOrderHisItemBinding
import com.example.obs.player.model.Chip
import com.example.obs.player.model.GameReportData
import com.example.obs.player.model.PayChannelData
import com.example.obs.player.ui.activity.mine.order.GameOrderActivity
import com.example.obs.player.ui.activity.mine.record.GameHistoryActivity
import com.example.obs.player.ui.activity.mine.record.UserOrderHisActivity
import com.example.obs.player.ui.fragment.mine.BetRecordFragment
import com.example.obs.player.utils.CalculationMode
import com.example.obs.player.utils.formatMoney
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RowsTest {
    private val sep = decode(868)

    @Test
    fun countDownTicksOncePerSecond() = runBlocking {
        assertEquals(listOf(1500L, 500L), countDownTicks(1500).toList())
    }

    @Test
    fun betRecordsShowTheirStatusAndCountDownTheOpenOnes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BetRecordFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "records").commitNow()
        val records = BetRecordAdapter(fragment).apply {
            // the device runs 5 s ahead of the server
            serviceTimeOffset = 5000
            dataList = mutableListOf(
                UserOrderHisDto.Record(id = 1, gameName = "g", issue = "1001", amount = "300", status = 2, createTime = "2024-01-02 03:04:05"),
                UserOrderHisDto.Record(id = 2, gameName = "g", issue = "1002", amount = "300", status = 0, endTime = "now"),
            )
        }
        val list = show(records, activity)
        val settled = UserOrderHisItemBinding.bind(list.getChildAt(0))
        assertEquals(decode(7126), settled.zjIco.text.toString())
        assertEquals(View.VISIBLE, settled.dateTime.visibility)
        val open = UserOrderHisItemBinding.bind(list.getChildAt(1))
        assertEquals("1002", open.periods.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // the time is written into a hidden format string, which keeps only its token
        assertEquals(View.VISIBLE, open.closeTime.visibility)
        assertEquals(decode(7114), open.closeTime.text.toString())
    }

    @Test
    fun giftRowsCapTheCountAndMarkToys() {
        val activity = screen()
        val gifts = PlayerGiftListAdapter(activity).apply {
            dataList = mutableListOf(GiftListDto.RowsBean(id = "1", giftName = "rose", priceStr = "100", isBaubleRelated = decode(1176), giftCount = 12000))
        }
        val row = PlayerGiftListItemBinding.bind(show(gifts, activity).getChildAt(0))
        assertEquals("rose", row.giftName.text.toString())
        assertTrue(row.giftPrice.text.toString(), row.giftPrice.text.startsWith("x9999"))
        assertEquals(View.VISIBLE, row.videoToy.visibility)
    }

    @Test
    fun aCustomChipTakesTheTypedAmount() {
        val activity = screen()
        val custom = Chip(id = 9, isCustom = true)
        val chips = PokerChipAdapter(activity).apply { dataList = mutableListOf(Chip(id = 1, number = BigDecimal.TEN, gold = BigDecimal(1000)), custom) }
        val list = show(chips, activity)
        list.getChildAt(1).findViewById<View>(R.id.rl_root)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val amount = dialog.findViewById<EditText>(R.id.et_amount)!!
        dialog.findViewById<View>(R.id.tv_yes)!!.performClick()
        // nothing typed: the dialog stays
        assertTrue(dialog.isShowing)
        amount.setText("5")
        dialog.findViewById<View>(R.id.tv_yes)!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(BigDecimal("5"), custom.number)
        assertEquals(1, chips.selectPosition)
        assertEquals(9, AppConfig.lastChip!!.id)

        val picker = PokerChipListAdapter(activity).apply {
            dataList = mutableListOf(Chip(id = 4, number = BigDecimal.ONE), Chip(id = 7, number = BigDecimal.TEN))
            currentPokerChipId = 7
        }
        assertEquals(7, picker.getSelect()!!.id)
        assertEquals(2, show(picker, activity).childCount)
    }

    @Test
    fun rechargeRowsPickAnAmountAndCopyDetails() {
        val activity = screen()
        val picked = mutableListOf<Pair<Int, String>>()
        val amounts = RechargeAdapter03("1", "$").apply {
            setmOnClickListener { position, data -> picked += position to data }
            setNewData(mutableListOf("1000", "2500"))
        }
        show(amounts, activity).getChildAt(1).performClick()
        assertEquals(listOf(1 to "2500".formatMoney(CalculationMode.DivHundred, RoundingMode.HALF_EVEN, null)), picked)

        val banks = RechargeAdapter04().apply { setNewData(mutableListOf(PayChannelData.MerchantBank(cardNumber = "6222", recipientName = "Ann", bankName = "B"))) }
        val row = ItemRecharge04Binding.bind(show(banks, activity).getChildAt(0))
        row.textView05.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("6222", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertFalse(row.textView05.isEnabled)
        assertEquals(R.drawable.ic_copied, shadowOf(row.textView05.drawable).createdFromResId)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(row.textView05.isEnabled)
        assertEquals(R.drawable.ic_copy, shadowOf(row.textView05.drawable).createdFromResId)
    }

    @Test
    fun reportRowsOpenTheirRecords() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val report = GameReportAdapter().apply {
            setNewData(mutableListOf(GameReportData.OrderReportDTO(platformId = 2, platformName = "p", totalBet = "100", payGold = "10", profitGold = "5"),
                GameReportData.OrderReportDTO(platformId = 0, platformName = "own", totalBet = "1", payGold = "1", profitGold = "1")))
        }
        val list = show(report, activity)
        list.getChildAt(0).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(GameOrderActivity::class.java.name, opened.component!!.className)
        assertEquals("2", opened.getStringExtra(GameOrderActivity.PLATFORM_ID))
        list.getChildAt(1).performClick()
        assertEquals(UserOrderHisActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun drawBallRowsAndSeeMore() {
        val activity = screen()
        val coins = XocDiaNumberAdapter().apply { setNewData(mutableListOf("0${sep}1${sep}0${sep}3")) }
        val row = show(coins, activity).getChildAt(0)
        assertEquals(R.drawable.ic_xoc_dia_red, shadowOf(row.findViewById<View>(R.id.num1)!!.background).createdFromResId)
        assertEquals(R.drawable.ic_xoc_dia_green, shadowOf(row.findViewById<View>(R.id.num2)!!.background).createdFromResId)

        val balls = YnyfcNumberAdapter().apply { setNewData(mutableListOf("13579")) }
        val ballRow = show(balls, activity).getChildAt(0)
        assertEquals(R.drawable.omwg_last_issue_ball_9, shadowOf(ballRow.findViewById<View>(R.id.tv_num5)!!.background).createdFromResId)
        ballRow.findViewById<View>(R.id.tv_see_more)!!.performClick()
        val history = shadowOf(activity).nextStartedActivity
        assertEquals(GameHistoryActivity::class.java.name, history.component!!.className)
        assertEquals(decode(7195), history.getStringExtra(decode(5689)))
        assertEquals(12, history.getIntExtra(decode(7497), 0))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
