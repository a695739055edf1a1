/*
 * Fills a history screen with two views: a five-row table built from the 100-period trend
 * response, and a trend chart drawn from up to 100 history records. initData starts one coroutine
 * that awaits the trend data and rebuilds the table, then awaits the history list, sets the
 * footer's visibility and passes issue/winNumber pairs to the chart. The two requests run one
 * after the other, not in parallel. isInit is set only when that block reaches its end, and
 * refreshData depends on it.
 */
package com.example.obs.player.ui.fragment.history

import android.graphics.Color
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.StringDecoder
import com.drake.net.utils.scope
import com.example.obs.player.R
import com.example.obs.player.base.BasicFragment
import com.example.obs.player.component.data.get100PeriodTrend
import com.example.obs.player.component.data.getHistoryListAsync
import com.example.obs.player.component.data.dto.GoodsHisDto
import com.example.obs.player.component.data.dto.OMWG100IssuesDto
import com.example.obs.player.databinding.TrendChart100ItemBinding
import com.example.obs.player.databinding.TrendChartFragmentBinding
import com.example.obs.player.utils.languageString
import display.DisplayUtils

class TrendChartFragment : BasicFragment<TrendChartFragmentBinding>(R.layout.trend_chart_fragment) {

    /**
     * Stays false until initData's coroutine has run to its last line, so refreshData does nothing
     * until the first full load has finished.
     */
    private var isInit = false

    companion object {
        /**
         * Returns a new fragment with no arguments or saved state.
         */
        fun getInstance(): TrendChartFragment {
            return TrendChartFragment()
        }
    }

    override fun initView() {
    }

    /**
     * Maps each record, in order, to an (issue, winNumber) pair and hands the whole list to the
     * chart view in one call.
     */
    private fun setHistoryData(goodsDto: GoodsHisDto) {
        val list = goodsDto.records.map {
            Pair(it.issue, it.winNumber)
        }
        binding.trendChartView.addTrendChartData(list, true)
    }

    override fun initData() {
        scope {
            // The table is rebuilt before the history request is sent, so it can show new data
            // while the chart still shows old data.
            val omwG100IssuesDto = get100PeriodTrend().await()
            up100ItemView(omwG100IssuesDto)
            // Asks for the history list with the arguments 1 and 100; the footer check below
            // treats 100 records as a full list.
            val dto = getHistoryListAsync(StringDecoder.decode(7325), 1, 100).await()
            // The footer shows only when a full list came back; for example, 100 records show it
            // and 37 records hide it.
            binding.tvFooter.visibility = if (dto.records.size >= 100) View.VISIBLE else View.GONE
            setHistoryData(dto)
            isInit = true
        }
    }

    /**
     * Reruns the whole load, both requests and both rebuilds, but only after the first load has
     * finished.
     */
    fun refreshData() {
        if (isInit) {
            initData()
        }
    }

    /**
     * Builds the table rows for indices 0 to 4: row 0 is a header with its own background and only
     * its label set, and rows 1 to 4 each show one part of every one of the ten split fields.
     */
    private fun up100ItemView(omwG100IssuesDto: OMWG100IssuesDto) {
        // Clearing the container first stops repeated refreshes from stacking duplicate rows.
        binding.ll100.removeAllViews()
        val index100List = listOf(0, 1, 2, 3, 4)
        for (index in index100List) {
            val trendChart100ItemBinding = DataBindingUtil.inflate<TrendChart100ItemBinding>(
                LayoutInflater.from(context), R.layout.trend_chart_100_item, null, false
            )
            val separator = StringDecoder.decode(763)
            // Each field is split on the same separator, and rows 1 to 4 read parts 0 to 3, so
            // every field needs at least four parts.
            val x0 = omwG100IssuesDto.x0.split(separator)
            val x1 = omwG100IssuesDto.x1.split(separator)
            val x2 = omwG100IssuesDto.x2.split(separator)
            val x3 = omwG100IssuesDto.x3.split(separator)
            val x4 = omwG100IssuesDto.x4.split(separator)
            val x5 = omwG100IssuesDto.x5.split(separator)
            val x6 = omwG100IssuesDto.x6.split(separator)
            val x7 = omwG100IssuesDto.x7.split(separator)
            val x8 = omwG100IssuesDto.x8.split(separator)
            val x9 = omwG100IssuesDto.x9.split(separator)
            // If any field has fewer than four parts, the method returns at once: rows added in
            // earlier passes stay in place and the final invalidate is skipped.
            if (x0.size < 4 || x1.size < 4 || x2.size < 4 || x3.size < 4 || x4.size < 4 || x5.size < 4 || x6.size < 4 || x7.size < 4 || x8.size < 4 || x9.size < 4) {
                return
            }
            // A row at index n (1 to 4) reads part n − 1; for example, index 3 fills tv0 to tv9
            // from x0[2] to x9[2].
            when (index) {
                0 -> {
                    trendChart100ItemBinding.tvNumber.text = languageString(StringDecoder.decode(13473))
                    trendChart100ItemBinding.llItem.setBackgroundResource(R.drawable.shape_trend_100_num_bg)
                }
                1 -> {
                    trendChart100ItemBinding.tvNumber.text = languageString(StringDecoder.decode(13472))
                    trendChart100ItemBinding.tv0.text = x0[0]
                    trendChart100ItemBinding.tv1.text = x1[0]
                    trendChart100ItemBinding.tv2.text = x2[0]
                    trendChart100ItemBinding.tv3.text = x3[0]
                    trendChart100ItemBinding.tv4.text = x4[0]
                    trendChart100ItemBinding.tv5.text = x5[0]
                    trendChart100ItemBinding.tv6.text = x6[0]
                    trendChart100ItemBinding.tv7.text = x7[0]
                    trendChart100ItemBinding.tv8.text = x8[0]
                    trendChart100ItemBinding.tv9.text = x9[0]
                }
                2 -> {
                    trendChart100ItemBinding.tvNumber.text = languageString(StringDecoder.decode(13471))
                    trendChart100ItemBinding.tv0.text = x0[1]
                    trendChart100ItemBinding.tv1.text = x1[1]
                    trendChart100ItemBinding.tv2.text = x2[1]
                    trendChart100ItemBinding.tv3.text = x3[1]
                    trendChart100ItemBinding.tv4.text = x4[1]
                    trendChart100ItemBinding.tv5.text = x5[1]
                    trendChart100ItemBinding.tv6.text = x6[1]
                    trendChart100ItemBinding.tv7.text = x7[1]
                    trendChart100ItemBinding.tv8.text = x8[1]
                    trendChart100ItemBinding.tv9.text = x9[1]
                }
                3 -> {
                    trendChart100ItemBinding.tvNumber.text = languageString(StringDecoder.decode(13470))
                    trendChart100ItemBinding.tv0.text = x0[2]
                    trendChart100ItemBinding.tv1.text = x1[2]
                    trendChart100ItemBinding.tv2.text = x2[2]
                    trendChart100ItemBinding.tv3.text = x3[2]
                    trendChart100ItemBinding.tv4.text = x4[2]
                    trendChart100ItemBinding.tv5.text = x5[2]
                    trendChart100ItemBinding.tv6.text = x6[2]
                    trendChart100ItemBinding.tv7.text = x7[2]
                    trendChart100ItemBinding.tv8.text = x8[2]
                    trendChart100ItemBinding.tv9.text = x9[2]
                }
                4 -> {
                    trendChart100ItemBinding.tvNumber.text = languageString(StringDecoder.decode(13469))
                    trendChart100ItemBinding.tv0.text = x0[3]
                    trendChart100ItemBinding.tv1.text = x1[3]
                    trendChart100ItemBinding.tv2.text = x2[3]
                    trendChart100ItemBinding.tv3.text = x3[3]
                    trendChart100ItemBinding.tv4.text = x4[3]
                    trendChart100ItemBinding.tv5.text = x5[3]
                    trendChart100ItemBinding.tv6.text = x6[3]
                    trendChart100ItemBinding.tv7.text = x7[3]
                    trendChart100ItemBinding.tv8.text = x8[3]
                    trendChart100ItemBinding.tv9.text = x9[3]
                }
            }
            // Colours the first 11 children of llItem, indices 0 to 10, so the row layout must
            // have at least 11 children and each must be a TextView for the cast to work.
            for (i in 0..10) {
                val childAt = trendChart100ItemBinding.llItem.getChildAt(i) as TextView
                // The label column (i == 0) and the whole header row (index 0) get one colour, and
                // the value cells in rows 1 to 4 get the other.
                childAt.setTextColor(if (i > 0 && index > 0) Color.parseColor(StringDecoder.decode(7275)) else Color.parseColor(StringDecoder.decode(7221)))
            }
            // Each row is 29dp tall.
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 29.0))
            binding.ll100.addView(trendChart100ItemBinding.llItem, layoutParams)
            // Adds a 0.5dp divider only after rows 1, 2 and 3, so dividers sit between data rows
            // but not after the header or the last row.
            if (index == 1 || index == 2 || index == 3) {
                val view = View(context)
                view.setBackgroundColor(Color.parseColor(StringDecoder.decode(7290)))
                val lp1 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 0.5))
                binding.ll100.addView(view, lp1)
            }
        }
        // Asks the container to redraw once, after all rows and dividers have been added.
        binding.ll100.invalidate()
    }
}
