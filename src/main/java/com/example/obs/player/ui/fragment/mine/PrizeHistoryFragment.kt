/*
 * Shows a scrolling list of past draw results loaded page by page from a POST request, one row per
 * record. initView registers the row binder, which reads the first number of each draw and sets
 * its label, ball colour and number image. initData then hooks the page layout's refresh callback
 * and starts the first load. Each load maps server records to RewardGameModel rows, remembers the
 * first row's issue and sets isInit, which refreshData checks before it reloads the list.
 */
package com.example.obs.player.ui.fragment.mine

import android.graphics.Color
import android.view.View
import com.StringDecoder
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scope
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.withArguments
import com.example.obs.player.R
import com.example.obs.player.adapter.RewardGameModel
import com.example.obs.player.base.BasicFragment
import com.example.obs.player.databinding.PrizeHistoryFragmentBinding
import com.example.obs.player.databinding.PrizeHistoryItemBinding
import com.example.obs.player.model.RewardGameHistoryData
import com.example.obs.player.utils.languageString

class PrizeHistoryFragment : BasicFragment<PrizeHistoryFragmentBinding>(R.layout.prize_history_fragment) {
    /**
     * 首次进入页面是否已经请求到数据
     */
    private var isInit = false

    /**
     * 当前期
     */
    private var firstIssue = ""
    private val gameId = StringDecoder.decode(7325)

    /** Whether pages after the first load as the list is scrolled. */
    private val hasMore: Boolean by bundle(false, StringDecoder.decode(4804))

    /**
     * Empty until a load returns at least one record; after that, it holds the issue of the first
     * record of the latest loaded page.
     */
    fun getFirstIssue(): String = firstIssue

    override fun initView() {
        binding.rv.setup {
            addType<RewardGameModel>(R.layout.prize_history_item)
            onBind {
                val data = getModel<RewardGameModel>().data
                val binding = getBinding<PrizeHistoryItemBinding>()
                // Even positions are white and odd positions use the decoded colour, so rows
                // alternate in stripes.
                binding.llItem.setBackgroundColor(
                    if (position % 2 == 0) Color.WHITE else Color.parseColor(StringDecoder.decode(13644))
                )
                binding.tvIssue.text = data.issue
                // 取开奖号码的第一段
                val number = data.winNumber.trim()
                    .split(StringDecoder.decode(868)).toTypedArray()[0].toInt()
                // For example, a first piece of "7" gives number 7. Numbers 0 and 5 hide this text
                // and show an image instead.
                binding.tvNumber.text = number.toString()
                // Numbers 0–4 share one label and 5–9 share the other.
                when (number) {
                    0, 1, 2, 3, 4 -> {
                        binding.tvBigSmall.text =
                            languageString(StringDecoder.decode(13652))
                    }

                    5, 6, 7, 8, 9 -> {
                        binding.tvBigSmall.text =
                            languageString(StringDecoder.decode(13651))
                    }
                }
                val greenBallText = StringDecoder.decode(13653)
                val redBallText = StringDecoder.decode(13654)
                // Each branch sets the visibility of ivNum05, ivColor05 and tvNumber itself,
                // because rows are reused and a previous row's state would otherwise remain.
                when (number) {
                    // Zero is drawn with the prize_history_0 image beside a red ball and takes the
                    // red label.
                    0 -> { // 红球
                        binding.ivNum05.visibility = View.VISIBLE
                        binding.ivNum05.setImageResource(R.drawable.prize_history_0)
                        binding.ivColor05.visibility = View.VISIBLE
                        binding.tvNumber.visibility = View.GONE
                        binding.ivColorGr.setImageResource(R.drawable.prize_red_ball)
                        binding.tvOddEven.text = languageString(redBallText)
                    }
                    1, 7, 3, 9 -> { // 1,3,7,9 绿球
                        binding.ivColor05.visibility = View.GONE
                        binding.ivColorGr.setImageResource(R.drawable.prize_green_ball)
                        binding.ivNum05.visibility = View.GONE
                        binding.tvNumber.visibility = View.VISIBLE
                        binding.tvNumber.setTextColor(Color.parseColor(StringDecoder.decode(7410)))
                        binding.tvOddEven.text = languageString(greenBallText)
                    }
                    4, 2, 6, 8 -> { // 2,4,6,8  红球
                        binding.ivColor05.visibility = View.GONE
                        binding.ivColorGr.setImageResource(R.drawable.prize_red_ball)
                        binding.ivNum05.visibility = View.GONE
                        binding.tvNumber.visibility = View.VISIBLE
                        binding.tvNumber.setTextColor(Color.parseColor(StringDecoder.decode(7275)))
                        binding.tvOddEven.text = languageString(redBallText)
                    }
                    // Five is the other number drawn as an image; it pairs with the green ball and
                    // label.
                    5 -> { // 彩球绿
                        binding.ivNum05.visibility = View.VISIBLE
                        binding.ivNum05.setImageResource(R.drawable.prize_history_5)
                        binding.ivColor05.visibility = View.VISIBLE
                        binding.ivColorGr.setImageResource(R.drawable.prize_green_ball)
                        binding.tvNumber.visibility = View.GONE
                        binding.tvOddEven.text = languageString(greenBallText)
                    }
                }
            }
        }
    }

    /**
     * The same callback serves the first load, pull-to-refresh and loading further pages; index
     * comes from the page layout. showLoading triggers the first call.
     */
    override fun initData() {
        binding.page.onRefresh {
            scope {
                // The request sends three parameters: a fixed decoded value, the page index and a
                // page size.
                val response = Post<RewardGameHistoryData>(StringDecoder.decode(7836)) {
                    param(StringDecoder.decode(5689), StringDecoder.decode(7325))
                    param(StringDecoder.decode(7803), index)
                    // With 100 rows per page and a total of 250, the third load brings itemCount
                    // to 250, and no further page is requested.
                    param(StringDecoder.decode(7804), 100)
                }.await()
                // Rows are built without expansion and with the lottery result shown.
                val models = response.records.map { RewardGameModel(it,canExpand = false,showLotteryResult = true) }
                if (models.isNotEmpty()) firstIssue = models[0].data.issue
                // More pages load, when the fragment has them, while the rows shown so far number
                // fewer than the server's total.
                addData(models) { hasMore && itemCount < response.total }
                // This is set only after a load completes, so refreshData does nothing before the
                // first data arrives.
                isInit = true
            }
        }.showLoading()
    }

    /**
     * Reloads the list through the page layout, which runs the onRefresh block again.
     */
    fun  refreshData(){
        if(isInit){
            binding.page.refresh()
        }
    }


    private fun RewardGameModel.getItemType(showType: Int): Int {

        // A showType of 13 selects the prize-history row layout; any other value selects the
        // common lottery-history layout.
        val ye = if (showType == 13)
            R.layout.prize_history_item
        else
            R.layout.user_lottery_his_common_item
        return ye
    }

    companion object {
        /**
         * Stores hasMore under the same decoded key that the bundle delegate reads. Left at false,
         * only the first page is loaded.
         */
        @JvmStatic
        fun newInstance(hasMore: Boolean = false) =
            PrizeHistoryFragment().withArguments(StringDecoder.decode(4804) to hasMore)
    }
}
