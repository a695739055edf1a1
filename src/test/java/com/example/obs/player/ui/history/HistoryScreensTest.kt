package com.example.obs.player.ui.history

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.StringDecoder
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.models
import com.example.obs.player.R
import com.example.obs.player.adapter.UserOrderHisAdapter
import com.example.obs.player.adapter.player.YnyfcNumberAdapter
import com.example.obs.player.component.net.Api
import com.example.obs.player.databinding.GameLotteryHisSscItemBinding
import com.example.obs.player.databinding.PrizeHistoryItemBinding
import com.example.obs.player.databinding.TrendChart100ItemBinding
import com.example.obs.player.game.relayout
import com.example.obs.player.game.show
import com.example.obs.player.ui.activity.mine.record.GameHistoryActivity
import com.example.obs.player.ui.activity.mine.record.UserOrderDetailsActivity
import com.example.obs.player.ui.activity.mine.record.UserOrderHisActivity
import com.example.obs.player.ui.fragment.history.TrendChartFragment
import com.example.obs.player.ui.fragment.mine.PrizeHistoryFragment
import com.example.obs.player.ui.fragment.mine.UserOrderHisFragment
import com.example.obs.player.ui.mine.Screens.waitFor
import com.example.obs.player.utils.languageString
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryScreensTest {

    private val game = StringDecoder.decode(7325)

    @Before
    fun start() {
        Backend.start()
        Backend.state.clear()
        Backend.requests.clear()
    }

    /** Draws of the one-minute game, newest first, of the numbers given. */
    private fun draws(vararg numbers: Int) {
        Backend.state["draws"] = JSONArray(numbers.mapIndexed { i, n ->
            JSONObject().put("gameId", game).put("issue", "${1000 - i}").put("winNumber", "$n${StringDecoder.decode(868)}9")
        })
    }

    private fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun trendChartSumsTheLast100DrawsAndRefreshes() {
        draws(*IntArray(100) { if (it % 4 == 0) 0 else 7 })
        val fragment = host(TrendChartFragment.getInstance())
        val table = fragment.requireView().findViewById<android.widget.LinearLayout>(R.id.ll_100)!!
        val footer = fragment.requireView().findViewById<View>(R.id.tv_footer)!!
        // The table and the chart come from two requests.
        waitFor { table.childCount > 0 && footer.isVisible }
        // Five rows with a divider after rows 1 to 3.
        assertEquals(8, table.childCount)
        fun row(i: Int) = TrendChart100ItemBinding.bind(table.getChildAt(listOf(0, 1, 3, 5, 7)[i]))
        assertEquals(languageString(StringDecoder.decode(13472)), row(1).tvNumber.text.toString())
        // 0: drawn 25 times, last in the newest draw, waits of 3, runs of 1; 1 never drawn.
        assertEquals(listOf("25", "0", "3", "1"), (1..4).map { row(it).tv0.text.toString() })
        assertEquals(listOf("0", "100", "100", "0"), (1..4).map { row(it).tv1.text.toString() })
        assertEquals(listOf("75", "1", "1", "3"), (1..4).map { row(it).tv7.text.toString() })
        val chart = fragment.requireView().findViewById<View>(R.id.trend_chart_view)!!
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), 0)
        assertEquals((24 * chart.resources.displayMetrics.density * 100).toInt(), chart.measuredHeight)
        val history = Backend.requests.last { it.path == Api.getHistoryList }.params
        assertEquals(listOf(game, "1", "100"), listOf(5689, 7803, 7804).map { history.getString(StringDecoder.decode(it)) })

        // A refresh rebuilds the table from the new draws; with fewer than 100 the footer goes.
        draws(3, 3, 1)
        fragment.refreshData()
        waitFor { row(1).tv3.text.toString() == "2" }
        assertEquals(8, table.childCount)
        assertFalse(fragment.requireView().findViewById<View>(R.id.tv_footer)!!.isVisible)
    }

    private fun PrizeHistoryItemBinding.shown() = listOf(
        tvNumber.isVisible, ivNum05.isVisible, tvBigSmall.text.toString(), tvOddEven.text.toString()
    )

    @Test
    fun prizeHistoryLabelsEachDrawByItsFirstNumberAndPagesWhenAsked() {
        draws(0, 3, 5, 8)
        val fragment = host(PrizeHistoryFragment.newInstance())
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rv)!!
        waitFor { rv.models?.size == 4 && rv.findViewHolderForAdapterPosition(3) != null }
        fun row(i: Int) = (rv.findViewHolderForAdapterPosition(i) as BindingAdapter.BindingViewHolder).getBinding<PrizeHistoryItemBinding>()
        val small = languageString(StringDecoder.decode(13652))
        val big = languageString(StringDecoder.decode(13651))
        val green = languageString(StringDecoder.decode(13653))
        val red = languageString(StringDecoder.decode(13654))
        assertEquals(listOf(false, true, small, red), row(0).shown())
        assertEquals(listOf(true, false, small, green), row(1).shown())
        assertEquals("3", row(1).tvNumber.text.toString())
        assertEquals(listOf(false, true, big, green), row(2).shown())
        assertEquals(listOf(true, false, big, red), row(3).shown())
        assertEquals("1000", fragment.getFirstIssue())

        // 150 draws: one page of 100, unless the fragment was made to page on.
        draws(*IntArray(150) { it % 10 })
        fragment.refreshData()
        waitFor { rv.models?.size == 100 }
        assertFalse(fragment.requireView().findViewById<PageRefreshLayout>(R.id.page)!!.hasNextPage)
        val paged = host(PrizeHistoryFragment.newInstance(true))
        val pagedRv = paged.requireView().findViewById<RecyclerView>(R.id.rv)!!
        waitFor { pagedRv.models?.size == 100 }
        paged.requireView().findViewById<PageRefreshLayout>(R.id.page)!!.loadMore()
        waitFor { pagedRv.models?.size == 150 }
    }

    @Test
    fun orderHistoryPagesWithTheServerTimeAndARowOpensItsDetails() {
        Backend.state["orders"] = JSONArray((1..25).map {
            JSONObject().put("id", it).put("gameName", "Wingo").put("issue", "$it").put("amount", "10").put("status", if (it == 1) 0 else 2)
        })
        // The rows are not drawn: their amounts go through the money format, which the hidden
        // threshold in MathUtils keeps from loading.
        val activity = Robolectric.buildActivity(UserOrderHisActivity::class.java).create().start().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.single() as UserOrderHisFragment
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as UserOrderHisAdapter
        waitFor { adapter.dataList.size == 20 }
        val first = Backend.requests.last { it.path == Api.getOrderHistoryList }.params
        assertEquals(listOf("1", "20", ""), listOf(first.getString(StringDecoder.decode(7803)), first.getString(StringDecoder.decode(7804)), first.getString("orderType")))
        assertTrue(Math.abs(adapter.serviceTimeOffset) < 60_000)
        assertFalse(fragment.requireView().findViewById<View>(R.id.empty_layout)!!.isVisible)

        fragment.onLoadMore(fragment.requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refresh_layout)!!)
        waitFor { adapter.dataList.size == 25 }
        assertEquals("2", Backend.requests.last { it.path == Api.getOrderHistoryList }.params.getString(StringDecoder.decode(7803)))

        adapter.itemOnClickListener!!.onItemOnClick(adapter.dataList[4], 4)
        val details = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(UserOrderDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("5", details.getStringExtra(StringDecoder.decode(10396)))

        // No records: the empty state.
        Backend.state["orders"] = JSONArray()
        fragment.onRefresh(fragment.requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refresh_layout)!!)
        waitFor { adapter.dataList.isEmpty() }
        assertTrue(fragment.requireView().findViewById<View>(R.id.empty_layout)!!.isVisible)
    }

    @Test
    fun seeMoreOpensTheGamesDrawHistory() {
        val sep = StringDecoder.decode(868)
        val ynyfc = StringDecoder.decode(7195)
        // 13 draws of the row's game, newest first, and one of another game.
        Backend.state["draws"] = JSONArray((0 until 13).map {
            JSONObject().put("gameId", ynyfc).put("issue", "${500 - it}").put("winNumber", (it until it + 5).joinToString(sep) { n -> "${n % 10}" })
        } + JSONObject().put("gameId", game).put("issue", "999").put("winNumber", "0${sep}0${sep}0${sep}0${sep}0"))
        val row = show(YnyfcNumberAdapter().apply { setNewData(mutableListOf("13579")) }).getChildAt(0)
        row.findViewById<View>(R.id.tv_see_more)!!.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(GameHistoryActivity::class.java, intent).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rv)!!
        waitFor { rv.adapter!!.itemCount > 0 }
        relayout(rv)
        // The 12 asked for, in the stand-in's order, each with its issue and five numbers.
        assertEquals(12, rv.childCount)
        val rows = (0 until 12).map { DataBindingUtil.getBinding<GameLotteryHisSscItemBinding>(rv.getChildAt(it))!! }
        assertEquals((500 downTo 489).map { "$it" }, rows.map { it.periodTxt.text.toString() })
        assertEquals(listOf("0", "1", "2", "3", "4"), rows[0].run { listOf(num1, num2, num3, num4, num5) }.map { it.text.toString() })
        assertEquals(listOf("1", "2", "3", "4", "5"), rows[11].run { listOf(num1, num2, num3, num4, num5) }.map { it.text.toString() })
    }
}
