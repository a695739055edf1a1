/*
 * Binds order history records into list rows, each showing the amount, game name and a status
 * badge coloured from decoded colour strings. Records with status 0 or 5 and a non-empty end time
 * are compared against a server-adjusted clock: past the end time they get a final badge,
 * otherwise most games get a per-second countdown. Each countdown job is stored on its holder and
 * cancelled at the start of every bind. serviceTimeOffset should be set before rows are bound, and
 * addEnd appends further pages.
 */
package com.example.obs.player.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.StringDecoder
import com.example.obs.player.R
import com.example.obs.player.component.data.dto.UserOrderHisDto
import com.example.obs.player.constant.GameConstant
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.UserOrderHisItemBinding
import com.example.obs.player.interfaces.BaseItemOnClickListener
import com.example.obs.player.ui.fragment.mine.UserOrderHisFragment
import com.example.obs.player.utils.DateTimeUtil

import java.util.Calendar

import kotlin.math.abs

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserOrderHisAdapter(val fragment: UserOrderHisFragment) :
    BaseRecyclerAdapter<UserOrderHisAdapter.CountViewHolder, UserOrderHisDto.Record>(fragment.requireContext()) {
    /**
     * Subtracted from the local clock when binding, so an offset of 2000 turns a local 10:00:05
     * into 10:00:03; a negative offset moves the clock forward instead.
     */
    var serviceTimeOffset: Long = 0L

    /**
     * When null, row clicks are ignored.
     */
    var itemOnClickListener: BaseItemOnClickListener<UserOrderHisDto.Record>? = null

    // Counts the remaining time down once per second and shows it in the given view
    private fun startCountDown(
        time: Long,
        timeView: TextView,
    ): Job {
        // Tied to the fragment's view lifecycle scope, so the loop is cancelled when the
        // fragment's view is destroyed even if the row is never rebound.
        return fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Each pass waits one second before writing, so a time of 2500 shows 2500, 1500 and
            // 500 as H:M:S text, then stops once the value reaches -500.
            var tempTime = time
            while (tempTime >= 0) {
                delay(1000)
                val hmsTime = DateTimeUtil.convertMillisToHMSStringNoDay(tempTime)
                timeView.text = "($hmsTime)"
                tempTime -= 1000L
            }
        }
    }

    /**
     * Keeps the row's running countdown so the next bind of this holder can cancel it.
     */
    class CountViewHolder(itemView: View?) : ViewDataBindingViewHolder<UserOrderHisItemBinding>(itemView) {
        var job: Job? = null
    }

    override fun onBindViewHolder(
        holder: CountViewHolder,
        position: Int,
    ) {
        val record = dataList[position]
        // Assumes the holder was built with a binding; a null binding throws here.
        val binding = holder.binding!!

        binding.money.text =
            UserConfig.priceMethod.getBankerMoney(
                record.amount,
                false
            )

        binding.goodsName.text = record.gameName
        // Cancelled before any branch, otherwise a recycled row would keep writing the previous
        // record's countdown into closeTime.
        holder.job?.cancel()
        // && binds tighter than ||, so this reads (status is neither 0 nor 5) or endTime is empty;
        // status 0 with an empty end time lands in the 0 branch below.
        if (record.status != 0 && record.status != 5 || TextUtils.isEmpty(record.endTime)) {
            binding.periods.visibility = View.INVISIBLE
            binding.dateTime.visibility = View.VISIBLE
            binding.dateTime.text = DateTimeUtil.timeTransform(record.createTime)
            binding.closeTime.visibility = View.GONE
            binding.zjIco.visibility = View.VISIBLE
            when (record.status) {
                // Status 0 shows the issue in place of the creation date.
                0 -> {
                    binding.zjIco.text = getStringResource(StringDecoder.d(7117))
                    binding.zjIco.setTextColor(Color.parseColor(StringDecoder.d(7118)))
                    binding.statsBg2.setBackgroundColor(Color.parseColor(StringDecoder.d(7118)))
                    binding.statsBg.setBackgroundColor(Color.parseColor(StringDecoder.d(7116)))
                    binding.periods.visibility = View.VISIBLE
                    binding.dateTime.visibility = View.GONE
                    binding.periods.text = record.issue
                }

                2 -> {
                    binding.zjIco.text = getStringResource(StringDecoder.d(7126))
                    binding.zjIco.setTextColor(Color.parseColor(StringDecoder.d(7127)))
                    binding.statsBg2.setBackgroundColor(Color.parseColor(StringDecoder.d(7127)))
                    binding.statsBg.setBackgroundColor(Color.parseColor(StringDecoder.d(7128)))
                }

                3 -> {
                    binding.zjIco.text = getStringResource(StringDecoder.d(7123))
                    binding.zjIco.setTextColor(Color.parseColor(StringDecoder.d(7124)))
                    binding.statsBg2.setBackgroundColor(Color.parseColor(StringDecoder.d(7124)))
                    binding.statsBg.setBackgroundColor(Color.parseColor(StringDecoder.d(7125)))
                }

                4 -> {
                    binding.zjIco.text = getStringResource(StringDecoder.d(7122))
                    binding.zjIco.setTextColor(Color.parseColor(StringDecoder.d(7120)))
                    binding.statsBg2.setBackgroundColor(Color.parseColor(StringDecoder.d(7120)))
                    binding.statsBg.setBackgroundColor(Color.parseColor(StringDecoder.d(7119)))
                }

                else -> {
                    binding.zjIco.text = getStringResource(StringDecoder.d(7121))
                    binding.zjIco.setTextColor(Color.parseColor(StringDecoder.d(7120)))
                    binding.statsBg2.setBackgroundColor(Color.parseColor(StringDecoder.d(7120)))
                    binding.statsBg.setBackgroundColor(Color.parseColor(StringDecoder.d(7119)))
                }
            }
        } else {
            binding.periods.visibility = View.VISIBLE
            binding.dateTime.visibility = View.GONE
            binding.periods.text = record.issue
            // Shift the local time by the server time offset
            val nowTime = Calendar.getInstance()
            // Both branches come to local time minus serviceTimeOffset.
            if (serviceTimeOffset < 0) {
                nowTime.timeInMillis = nowTime.timeInMillis + abs(serviceTimeOffset)
            } else {
                nowTime.timeInMillis = nowTime.timeInMillis - abs(serviceTimeOffset)
            }
            // The end time is parsed with a decoded date pattern, so the record's endTime text
            // must match that pattern.
            val endTime = DateTimeUtil.toCalendar(record.endTime, StringDecoder.d(772))
            // Once the adjusted clock is past the end time, no countdown is started and closeTime
            // stays hidden.
            if (nowTime.after(endTime)) {
                binding.closeTime.visibility = View.GONE
                if (record.status == 5) {
                    binding.zjIco.text =
                        getStringResource(StringDecoder.d(7129))
                    binding.zjIco.setTextColor(Color.parseColor(StringDecoder.d(7130)))
                    binding.statsBg2.setBackgroundColor(Color.parseColor(StringDecoder.d(7130)))
                    binding.statsBg.setBackgroundColor(Color.parseColor(StringDecoder.d(7131)))
                } else {
                    binding.zjIco.text = getStringResource(StringDecoder.d(7117))
                    binding.zjIco.setTextColor(Color.parseColor(StringDecoder.d(7118)))
                    binding.statsBg2.setBackgroundColor(Color.parseColor(StringDecoder.d(7118)))
                    binding.statsBg.setBackgroundColor(Color.parseColor(StringDecoder.d(7116)))
                }
            } else {
                // Games matched by isCockFighting get the same badge but no countdown.
                if (GameConstant.isCockFighting(record.gameId.toString())) {
                    binding.zjIco.text = getStringResource(StringDecoder.d(7117))
                    binding.closeTime.visibility = View.GONE
                } else {
                    binding.zjIco.text = getStringResource(StringDecoder.d(7117))
                    // Here now is not after the end time, so the difference is zero or positive;
                    // an end of 10:05:00 against an adjusted now of 10:03:30 gives 90000 ms.
                    val timeDiff = endTime.timeInMillis - nowTime.timeInMillis
                    // Stored on the holder so the cancel at the top of the next bind stops it.
                    holder.job = startCountDown(timeDiff, binding.closeTime)
                    binding.closeTime.setTextColor(Color.parseColor(StringDecoder.d(7118)))
                    binding.closeTime.visibility = View.VISIBLE
                }
                // These colours apply to both the countdown and the no-countdown case.
                binding.zjIco.setTextColor(Color.parseColor(StringDecoder.d(7118)))
                binding.statsBg2.setBackgroundColor(Color.parseColor(StringDecoder.d(7118)))
                binding.statsBg.setBackgroundColor(Color.parseColor(StringDecoder.d(7116)))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CountViewHolder {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.user_order_his_item, parent, false)
        val viewHolder = CountViewHolder(view)
        // The record is looked up by the position passed at click time, so it reflects dataList as
        // it is then.
        viewHolder.setItemOnClickListener { position: Int ->
            itemOnClickListener?.onItemOnClick(dataList[position], position)
        }
        return viewHolder
    }

    /**
     * Appends after existing records and redraws the whole list, which rebinds every visible row
     * and restarts each running countdown from a freshly computed difference.
     */
    fun addEnd(list: List<UserOrderHisDto.Record>) {
        dataList.addAll(list)
        notifyDataSetChanged()
    }
}
