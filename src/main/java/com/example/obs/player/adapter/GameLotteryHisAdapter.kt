/*
 * Shows a list of LatestWinningNumber records as RecyclerView rows, with one layout picked by a
 * single showType code that every row shares, so one adapter instance shows one game type at a
 * time. onCreateViewHolder inflates one of four layouts for the codes 1, 2, 4, 6 and 10, where 2
 * and 10 share the ssc layout. onBindViewHolder switches on the same code to a load method, which
 * splits the record's winNumber string and writes the issue and each number into the row's views.
 * The code 1 and code 4 rows also give each number a background drawable chosen from its text
 * through GetBgFormNum. showType must hold one of these codes before any row is created, because
 * it drives both the layout and the binding.
 */
package com.example.obs.player.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.StringDecoder
import com.example.obs.player.R
import com.example.obs.player.component.data.dto.LatestWinningNumber
import com.example.obs.player.databinding.GameLotteryHisLhcItemBinding
import com.example.obs.player.databinding.GameLotteryHisPcddItemBinding
import com.example.obs.player.databinding.GameLotteryHisPksItemBinding
import com.example.obs.player.databinding.GameLotteryHisSscItemBinding
import com.example.obs.player.utils.GetBgFormNum

class GameLotteryHisAdapter(context: Context) :
    BaseRecyclerAdapter<ViewDataBindingViewHolder<*>, LatestWinningNumber>(context) {

    /**
     * View type code for every row; its start value of -1 matches no branch in onCreateViewHolder,
     * so it has to be set to 1, 2, 4, 6 or 10 before the list is displayed.
     */
    var showType: Int = -1

    /**
     * Ignores position and returns showType, so all rows use the same layout and RecyclerView
     * keeps their holders under that one code.
     */
    override fun getItemViewType(position: Int): Int {
        return showType
    }

    /**
     * Fills a row inflated for code 1: issue into periodTxt, the first seven split numbers into
     * num1 to num7, each with a background from getLhcBgFromNum; winNumber must split into at
     * least seven parts, or the indexing throws ArrayIndexOutOfBoundsException.
     */
    private fun loadLhcItem(
        holder: ViewDataBindingViewHolder<GameLotteryHisLhcItemBinding>,
        number: LatestWinningNumber
    ) {
        holder.binding.periodTxt.text = number.issue
        // Splits on the separator from StringDecoder.decode(868), read as a regular expression;
        // dropLastWhile removes only trailing empty pieces, so text ending in the separator adds
        // no empty entry, while empty pieces in the middle stay and shift the indexes below.
        val winNums =
            number.winNumber.split(StringDecoder.decode(868).toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
        holder.binding.num1.text = winNums[0]
        holder.binding.num2.text = winNums[1]
        holder.binding.num3.text = winNums[2]
        holder.binding.num4.text = winNums[3]
        holder.binding.num5.text = winNums[4]
        holder.binding.num6.text = winNums[5]
        holder.binding.num7.text = winNums[6]

        //背景
        holder.binding.num1.background =
            context.resources.getDrawable(GetBgFormNum.getLhcBgFromNum(winNums[0]))
        // Each resource id is derived from the number's own text, so the drawable follows the
        // drawn value and not the ball's position in the row.
        holder.binding.num2.background =
            context.resources.getDrawable(GetBgFormNum.getLhcBgFromNum(winNums[1]))
        holder.binding.num3.background =
            context.resources.getDrawable(GetBgFormNum.getLhcBgFromNum(winNums[2]))
        holder.binding.num4.background =
            context.resources.getDrawable(GetBgFormNum.getLhcBgFromNum(winNums[3]))
        holder.binding.num5.background =
            context.resources.getDrawable(GetBgFormNum.getLhcBgFromNum(winNums[4]))
        holder.binding.num6.background =
            context.resources.getDrawable(GetBgFormNum.getLhcBgFromNum(winNums[5]))
        holder.binding.num7.background =
            context.resources.getDrawable(GetBgFormNum.getLhcBgFromNum(winNums[6]))
    }

    /**
     * Row for code 6: period plus the first four numbers, with no backgrounds, so winNumber needs
     * at least four parts and any parts after the fourth are not shown.
     */
    private fun loadPcddItem(
        holder: ViewDataBindingViewHolder<GameLotteryHisPcddItemBinding>,
        number: LatestWinningNumber
    ) {
        holder.binding.periodTxt.text = number.issue
        val winNums =
            number.winNumber.split(StringDecoder.decode(868).toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
        holder.binding.num1.text = winNums[0]
        holder.binding.num2.text = winNums[1]
        holder.binding.num3.text = winNums[2]
        holder.binding.num4.text = winNums[3]
    }

    /**
     * Row for code 4: ten numbers go into num1 to num10, each with a background that
     * getPksBgFromNum picks from its text, so winNumber needs at least ten parts.
     */
    private fun loadPksItem(
        holder: ViewDataBindingViewHolder<GameLotteryHisPksItemBinding>,
        number: LatestWinningNumber
    ) {
        holder.binding.periodTxt.text = number.issue
        val winNums =
            number.winNumber.split(StringDecoder.decode(868).toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
        holder.binding.num1.text = winNums[0]
        holder.binding.num2.text = winNums[1]
        holder.binding.num3.text = winNums[2]
        holder.binding.num4.text = winNums[3]
        holder.binding.num5.text = winNums[4]
        holder.binding.num6.text = winNums[5]
        holder.binding.num7.text = winNums[6]
        holder.binding.num8.text = winNums[7]
        holder.binding.num9.text = winNums[8]
        holder.binding.num10.text = winNums[9]

        //背景
        holder.binding.num1.background =
            context.resources.getDrawable(GetBgFormNum.getPksBgFromNum(winNums[0]))
        holder.binding.num2.background =
            context.resources.getDrawable(GetBgFormNum.getPksBgFromNum(winNums[1]))
        holder.binding.num3.background =
            context.resources.getDrawable(GetBgFormNum.getPksBgFromNum(winNums[2]))
        holder.binding.num4.background =
            context.resources.getDrawable(GetBgFormNum.getPksBgFromNum(winNums[3]))
        holder.binding.num5.background =
            context.resources.getDrawable(GetBgFormNum.getPksBgFromNum(winNums[4]))
        holder.binding.num6.background =
            context.resources.getDrawable(GetBgFormNum.getPksBgFromNum(winNums[5]))
        holder.binding.num7.background =
            context.resources.getDrawable(GetBgFormNum.getPksBgFromNum(winNums[6]))
        holder.binding.num8.background =
            context.resources.getDrawable(GetBgFormNum.getPksBgFromNum(winNums[7]))
        holder.binding.num9.background =
            context.resources.getDrawable(GetBgFormNum.getPksBgFromNum(winNums[8]))
        holder.binding.num10.background =
            context.resources.getDrawable(GetBgFormNum.getPksBgFromNum(winNums[9]))
    }

    /**
     * Row for code 2: period plus the first five numbers, without backgrounds; winNumber needs at
     * least five parts.
     */
    private fun loadSscItem(
        holder: ViewDataBindingViewHolder<GameLotteryHisSscItemBinding>,
        number: LatestWinningNumber
    ) {
        holder.binding.periodTxt.text = number.issue
        val winNums =
            number.winNumber.split(StringDecoder.decode(868).toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
        holder.binding.num1.text = winNums[0]
        holder.binding.num2.text = winNums[1]
        holder.binding.num3.text = winNums[2]
        holder.binding.num4.text = winNums[3]
        holder.binding.num5.text = winNums[4]
    }

    /**
     * Handles code 10 with the same binding type and the same body as loadSscItem, so codes 2 and
     * 10 render the same way; it also needs at least five parts.
     */
    private fun loadSyxwItem(
        holder: ViewDataBindingViewHolder<GameLotteryHisSscItemBinding>,
        number: LatestWinningNumber
    ) {
        holder.binding.periodTxt.text = number.issue
        val winNums =
            number.winNumber.split(StringDecoder.decode(868).toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
        holder.binding.num1.text = winNums[0]
        holder.binding.num2.text = winNums[1]
        holder.binding.num3.text = winNums[2]
        holder.binding.num4.text = winNums[3]
        holder.binding.num5.text = winNums[4]
    }

    /**
     * Switches on getItemViewType, which is showType, and casts the holder to the binding that
     * onCreateViewHolder inflated for the same code; the casts are unchecked, so the codes and
     * layouts in both methods must stay matched. A code with no branch here binds nothing and
     * leaves the row as inflated.
     */
    override fun onBindViewHolder(holder: ViewDataBindingViewHolder<*>, position: Int) {
        when (getItemViewType(position)) {
            // Code 10 is bound as an ssc row because onCreateViewHolder inflates
            // game_lottery_his_ssc_item for it.
            10 -> {
                //11选5
                loadSyxwItem(
                    holder as ViewDataBindingViewHolder<GameLotteryHisSscItemBinding>,
                    dataList[position] as LatestWinningNumber
                )
            }

            2 -> {
                //时时彩
                loadSscItem(
                    holder as ViewDataBindingViewHolder<GameLotteryHisSscItemBinding>,
                    dataList[position] as LatestWinningNumber
                )
            }
            1 -> {
                loadLhcItem(
                    holder as ViewDataBindingViewHolder<GameLotteryHisLhcItemBinding>,
                    dataList[position] as LatestWinningNumber
                )
            }
            4 -> {
                //赛车
                loadPksItem(
                    holder as ViewDataBindingViewHolder<GameLotteryHisPksItemBinding>,
                    dataList[position] as LatestWinningNumber
                )
            }
            6 -> {
                //pc蛋蛋
                loadPcddItem(
                    holder as ViewDataBindingViewHolder<GameLotteryHisPcddItemBinding>,
                    dataList[position] as LatestWinningNumber
                )
            }
        }
    }

    /**
     * The checks are separate ifs and each code matches only one, so only one of them assigns
     * holder. For a code other than 1, 2, 4, 6 or 10, holder stays null and the !! throws
     * NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewDataBindingViewHolder<*> {
        var holder: ViewDataBindingViewHolder<*>? = null

        if (viewType == 1) {
            // attachToRoot is false because RecyclerView attaches the view itself; parent is
            // passed only so the inflated view gets its layout params.
            val view = LayoutInflater.from(context).inflate(R.layout.game_lottery_his_lhc_item, parent, false)
            holder = ViewDataBindingViewHolder<GameLotteryHisLhcItemBinding>(view)
        }
        if (viewType == 2) {
            val view = LayoutInflater.from(context).inflate(R.layout.game_lottery_his_ssc_item, parent, false)
            holder = ViewDataBindingViewHolder<GameLotteryHisSscItemBinding>(view)
        }
        if (viewType == 4) {
            val view = LayoutInflater.from(context).inflate(R.layout.game_lottery_his_pks_item, parent, false)
            holder = ViewDataBindingViewHolder<GameLotteryHisPksItemBinding>(view)
        }
        if (viewType == 6) {
            val view = LayoutInflater.from(context).inflate(R.layout.game_lottery_his_pcdd_item, parent, false)
            holder = ViewDataBindingViewHolder<GameLotteryHisPcddItemBinding>(view)
        }
        if (viewType == 10) {
            val view = LayoutInflater.from(context).inflate(R.layout.game_lottery_his_ssc_item, parent, false)
            holder = ViewDataBindingViewHolder<GameLotteryHisSscItemBinding>(view)
        }
        return holder!!
    }
}
