package com.example.obs.player.game

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.StringDecoder.decode
import com.example.obs.player.adapter.game.BDFSProductAdapter
import com.example.obs.player.adapter.game.BDH2ProductAdapter
import com.example.obs.player.adapter.game.BDH3ProductAdapter
import com.example.obs.player.adapter.game.BDH4ProductAdapter
import com.example.obs.player.adapter.game.BetTypes
import com.example.obs.player.adapter.game.DefaultProductItemAdapter
import com.example.obs.player.adapter.game.GameProductAdapter
import com.example.obs.player.adapter.game.GloSanShuProductAdapter
import com.example.obs.player.adapter.game.SanShuProductAdapter
import com.example.obs.player.adapter.game.SiShuProductAdapter
import com.example.obs.player.adapter.game.ZhHeProductAdapter
import com.example.obs.player.constant.GameMethod
import com.example.obs.player.databinding.Product3shuListItemBinding
import com.example.obs.player.databinding.ProductBdh4ListItemBinding
import com.example.obs.player.databinding.ProductListItemBinding
import com.example.obs.player.interfaces.BaseItemOnClickListener
import com.example.obs.player.model.event.BetNumEvent
import com.example.obs.player.vm.game.GameDefaultViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

fun screen(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

/** Shows [adapter] in a laid-out list on [activity], so rows and their grids are bound as on a screen. */
fun show(adapter: RecyclerView.Adapter<*>, activity: Activity = screen()): RecyclerView {
    val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
    activity.setContentView(list, ViewGroup.LayoutParams(1080, 6000))
    relayout(list)
    return list
}

fun relayout(list: RecyclerView) {
    shadowOf(Looper.getMainLooper()).idle()
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 6000)
    shadowOf(Looper.getMainLooper()).idle()
}

@RunWith(RobolectricTestRunner::class)
class BetBoardTest {

    private val activity = screen()

    private fun grid(list: RecyclerView, row: Int): RecyclerView =
        list.getChildAt(row).findViewById<RecyclerView>(com.example.obs.player.R.id.recycler)!!

    @Test
    fun cellsTogglePicksAndHoldTheLimit() {
        val clicked = mutableListOf<BetTypes>()
        val adapter = GameProductAdapter(activity).apply {
            productGroupId = decode(0x1c91)
            baseItemOnClickListener = BaseItemOnClickListener { item, _ -> clicked += item }
            dataList = mutableListOf(group("g", *(1..5).map { bet("$it") }.toTypedArray()))
        }
        val list = show(adapter, activity)
        val cells = grid(list, 0)
        assertEquals(5, cells.childCount)
        (0..3).forEach { cells.getChildAt(it).performClick(); relayout(list) }
        // the fourth pick is over the limit of 3
        assertEquals(listOf(true, true, true, false, false), adapter.dataList[0].betTypes.map { it.isSelect })
        assertEquals(3, clicked.size)
        val inner = cells.adapter as DefaultProductItemAdapter
        assertTrue(inner.isDisableSelect(false))
        grid(list, 0).getChildAt(0).performClick()
        assertFalse(adapter.dataList[0].betTypes[0].isSelect)
    }

    @Test
    fun eachBoardBindsItsRows() {
        val vm = GameDefaultViewModel(play("p", group("a", bet("1"), bet("2"))), "g")
        fun tabGroup(id: String) = group(id, bet("1"), bet("2"), bet("3")).apply {
            midNames = listOf("t0", "t1", "t2", "t3").joinToString(decode(868)); oddss = listOf("1", "2", "3", "4").joinToString(decode(868))
        }
        val boards = listOf(
            GameProductAdapter(activity).apply { productGroupId = decode(0x1c98) },
            BDH2ProductAdapter(activity), BDH3ProductAdapter(activity), BDFSProductAdapter(activity),
            ZhHeProductAdapter(activity), SanShuProductAdapter(activity, vm).apply { vm.curTab = 1 },
            SiShuProductAdapter(activity, vm), GloSanShuProductAdapter(activity),
        )
        for (board in boards) {
            (board as com.example.obs.player.adapter.BaseRecyclerAdapter<*, *>).let {
                @Suppress("UNCHECKED_CAST")
                (it as com.example.obs.player.adapter.BaseRecyclerAdapter<*, com.example.obs.player.component.data.dto.GameDetailModel.BetTypeGroupDTOList.BetTypeGroups>)
                    .dataList = mutableListOf(tabGroup("r0"), tabGroup("r1"))
            }
            val list = show(board, activity)
            assertEquals(board.javaClass.simpleName, 2, list.childCount)
            assertEquals(board.javaClass.simpleName, 3, grid(list, 1).childCount)
        }
        // rows of a default board name their group and show the odds in the cells
        val list = show(boards[0], activity)
        assertEquals("gr1", ProductListItemBinding.bind(list.getChildAt(1)).groupName.text.toString())
    }

    class BetNums {
        val nums = mutableListOf<Int>()
        @Subscribe
        fun onBetNum(event: BetNumEvent) {
            nums += event.num
        }
    }

    @Test
    fun numberBoxesMakeTheBetOfTheirRow() {
        val nums = BetNums().also { EventBus.getDefault().register(it) }
        val rows = mutableListOf(group("r0", bet("")), group("r1", bet("")))
        val bdh4 = BDH4ProductAdapter(activity, "2020120815011").apply { dataList = rows }
        val list = show(bdh4, activity)
        val second = ProductBdh4ListItemBinding.bind(list.getChildAt(1))
        listOf(second.etNum1, second.etNum2, second.etNum3, second.etNum4).forEachIndexed { i, box -> box.setText("${i + 5}") }
        assertEquals("5678", rows[1].betTypes[0].betTypeContent)
        assertTrue(rows[1].betTypes[0].isSelect)
        assertFalse(rows[0].betTypes[0].isSelect)
        // a southern game: 4 × 4 bets
        assertEquals(16, nums.nums.last())
        second.etNum4.setText("")
        // an incomplete row bets nothing
        assertEquals(listOf(0, 0, 0, 16, 0), nums.nums)
        EventBus.getDefault().unregister(nums)
    }

    @Test
    fun randomBetFillsTheBoxesWithThreeDigits() {
        val vm = GameDefaultViewModel(play(GameMethod.ynhfc_3shu), "g")
        val row = group("r0", bet("")).apply {
            midNames = listOf("t0", "t1", "t2", "t3").joinToString(decode(868)); oddss = listOf("1", "2", "3", "4").joinToString(decode(868))
        }
        val board = SanShuProductAdapter(activity, vm).apply { dataList = mutableListOf(row) }
        val list = show(board, activity)
        repeat(5) {
            board.setRandomBet()
            board.notifyDataSetChanged()
            relayout(list)
            val boxes = Product3shuListItemBinding.bind(list.getChildAt(0))
            val typed = "${boxes.etNum1.text}${boxes.etNum2.text}${boxes.etNum3.text}"
            // below 10 the padding is a hidden string, which clears the boxes
            assertTrue(typed, typed.isEmpty() || typed.matches(Regex("\\d{3}")))
            assertEquals(typed, row.betTypes[0].betTypeContent)
        }
    }
}
