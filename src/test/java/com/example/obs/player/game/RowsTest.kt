package com.example.obs.player.game

import android.view.View
import com.StringDecoder.decode
import com.example.obs.player.R
import com.example.obs.player.adapter.RechargeAdapter04
import com.example.obs.player.adapter.countDownTicks
import com.example.obs.player.adapter.game.PokerChipListAdapter
import com.example.obs.player.adapter.player.XocDiaNumberAdapter
import com.example.obs.player.adapter.player.YnyfcNumberAdapter
import com.example.obs.player.databinding.ItemRecharge04Binding
import com.example.obs.player.model.Chip
import com.example.obs.player.model.PayChannelData
import com.example.obs.player.ui.activity.mine.record.GameHistoryActivity
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/**
 * The bet-record, gift, chip, top-up amount and report rows bind their amounts through MathUtils,
 * whose money threshold is a hidden string that cannot be read as a number, and a bank card's copy
 * button asks for the clipboard under a hidden service name: those jobs are blocked.
 */
@RunWith(RobolectricTestRunner::class)
class RowsTest {
    private val sep = decode(868)

    @Test
    fun countDownTicksOncePerSecond() = runBlocking {
        assertEquals(listOf(1500L, 500L), countDownTicks(1500).toList())
    }

    @Test
    fun aChipPickerStartsAtTheChipOfTheCurrentId() {
        val picker = PokerChipListAdapter(screen()).apply {
            dataList = mutableListOf(Chip(id = 4, number = BigDecimal.ONE), Chip(id = 7, number = BigDecimal.TEN))
            currentPokerChipId = 7
        }
        assertEquals(7, picker.getSelect()!!.id)
    }

    @Test
    fun bankCardRowsShowTheirDetailsAndPickACard() {
        val activity = screen()
        val picked = mutableListOf<Int>()
        val banks = RechargeAdapter04().apply {
            setmOnClickListener { picked += it }
            setNewData(mutableListOf(PayChannelData.MerchantBank(cardNumber = "6222", recipientName = "Ann", bankName = "B"),
                PayChannelData.MerchantBank(cardNumber = "6333", recipientName = "Bo", bankName = "C", ifsc = "I1")))
        }
        val list = show(banks, activity)
        val second = ItemRecharge04Binding.bind(list.getChildAt(1))
        assertTrue(second.textView01.text.endsWith("6333"))
        assertTrue(second.tvIfsc.text.endsWith("I1"))
        assertEquals(View.VISIBLE, second.layoutIfsc.visibility)
        assertEquals(View.GONE, ItemRecharge04Binding.bind(list.getChildAt(0)).layoutIfsc.visibility)
        list.getChildAt(1).performClick()
        relayout(list)
        assertEquals(listOf(1), picked)
        assertEquals(R.drawable.bg_recharge_info_selected, shadowOf(list.getChildAt(1).background).createdFromResId)
        assertEquals(R.drawable.bg_recharge_info_unselect, shadowOf(list.getChildAt(0).background).createdFromResId)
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
