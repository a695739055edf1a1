package com.example.obs.player.game

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.StringDecoder.decode
import com.example.obs.player.adapter.game.BetTypes
import com.example.obs.player.adapter.game.DefaultProductItemAdapter
import com.example.obs.player.adapter.game.GameProductAdapter
import com.example.obs.player.adapter.game.GloSanShuProductAdapter
import com.example.obs.player.adapter.game.ProductItem3Adapter
import com.example.obs.player.databinding.ProductListItemBinding
import com.example.obs.player.interfaces.BaseItemOnClickListener
import com.example.obs.player.ui.fragment.game.OneGameFragment
import com.example.obs.player.vm.game.GameDefaultViewModel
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

/**
 * Cells that show odds format them through MathUtils, whose money threshold is a hidden string that
 * cannot be read as a number; those boards (and the number-box boards, which show their odds before
 * the boxes are watched) are blocked, so the boards here are those whose cells show no odds.
 */
@RunWith(RobolectricTestRunner::class)
class BetBoardTest {

    private val activity = screen()

    private fun grid(list: RecyclerView, row: Int): RecyclerView =
        list.getChildAt(row).findViewById<RecyclerView>(com.example.obs.player.R.id.recycler)!!

    @Test
    fun cellsTogglePicksAndHoldTheLimit() {
        val clicked = mutableListOf<BetTypes>()
        val adapter = GameProductAdapter(activity).apply {
            // a group of this product takes at most 10 picks, and its cells show no odds
            productGroupId = decode(0x1c93)
            baseItemOnClickListener = BaseItemOnClickListener { item, _ -> clicked += item }
            dataList = mutableListOf(group("g", *(1..11).map { bet("$it") }.toTypedArray()))
        }
        val list = show(adapter, activity)
        val cells = grid(list, 0)
        assertEquals(11, cells.childCount)
        (0..10).forEach { cells.getChildAt(it).performClick(); relayout(list) }
        // the eleventh pick is over the limit
        assertEquals(List(10) { true } + false, adapter.dataList[0].betTypes.map { it.isSelect })
        assertEquals(10, clicked.size)
        assertTrue((cells.adapter as DefaultProductItemAdapter).isDisableSelect(false))
        grid(list, 0).getChildAt(0).performClick()
        assertFalse(adapter.dataList[0].betTypes[0].isSelect)
    }

    @Test
    fun boardsWithoutCellOddsBindTheirRows() {
        val rows = { mutableListOf(group("r0", bet("1"), bet("2"), bet("3")), group("r1", bet("1"), bet("2"), bet("3"))) }
        // a play of this father shows neither title nor cell odds
        val board = GameProductAdapter(activity).apply { fatherId = decode(0x1cad); dataList = rows() }
        val list = show(board, activity)
        assertEquals(2, list.childCount)
        assertEquals(3, grid(list, 1).childCount)
        val row = ProductListItemBinding.bind(list.getChildAt(1))
        assertEquals("gr1", row.groupName.text.toString())
        assertEquals(View.GONE, row.odds.visibility)

        val glo = GloSanShuProductAdapter(activity).apply { dataList = rows() }
        val gloList = show(glo, activity)
        assertEquals(2, gloList.childCount)
        assertEquals(3, grid(gloList, 1).childCount)
    }

    @Test
    fun aHolderOfAPlainRowTakesAThreeArmyRowNext() {
        // the three-army row holds these ten contents
        val armies = listOf(1176, 1744, 3118, 3125, 3119, 3126, 9263, 630, 4213, 2491).map { bet(decode(it)) }
        val board = GameProductAdapter(activity).apply {
            fatherId = decode(0x1cad)
            dataList = mutableListOf(group("g0", bet("1")), group("g1", *armies.toTypedArray()))
        }
        val holder = board.onCreateViewHolder(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }, 100)
        board.onBindViewHolder(holder, 0)
        board.onBindViewHolder(holder, 1)
        assertTrue(holder.adapter is ProductItem3Adapter)
    }

    @Test
    fun aBoardShowsItsPlayAndARecreatedOneOpensEmpty() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val play = play(decode(0x1cad), group("g0", bet("1")))
        host.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, OneGameFragment.newInstance(GameDefaultViewModel(play, "g")), "board").commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val board = host.get().supportFragmentManager.findFragmentByTag("board") as OneGameFragment
        assertEquals(play.betTypeGroups, board.adapter.dataList)

        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val again = host.get().supportFragmentManager.findFragmentByTag("board") as OneGameFragment
        assertEquals(0, again.adapter.itemCount)
    }
}
