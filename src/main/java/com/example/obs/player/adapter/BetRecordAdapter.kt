/*
 * Shows a user's bet history rows in a list, each with its stake, game name and a status badge
 * coloured by the record's status code. The bound fragment supplies the context and the view
 * lifecycle that owns each row's countdown coroutine. For status 0 or 5 records that carry an end
 * time, binding compares a server-corrected clock against that end time and, while it is still
 * ahead, starts a per-row countdown that rebinds the whole list when it reaches zero. Each holder
 * keeps its countdown Job so a rebind can cancel the previous one before the view is reused.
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
import com.example.obs.player.model.resource
import com.example.obs.player.ui.fragment.mine.BetRecordFragment
import com.example.obs.player.utils.DateTimeUtil
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class BetRecordAdapter(val fragment: BetRecordFragment) : BaseRecyclerAdapter<BetRecordAdapter.CountViewHolder, UserOrderHisDto.Record>(fragment.requireContext()) {

    /**
     * Called with the record and adapter position of a tapped row; when null, taps do nothing.
     */
    var itemOnClickListener: BaseItemOnClickListener<UserOrderHisDto.Record>? = null
    /**
     * Milliseconds subtracted from the device clock before comparing against a record's end time,
     * so a value of -2000 moves "now" 2000 ms later. Setting it does not refresh rows already
     * bound.
     */
    var serviceTimeOffset: Long = 0L

    /**
     * Counts down from time (ms) in 1000 ms steps, writing the remaining time into tv once per
     * step. The coroutine runs in the fragment's view lifecycle scope, so it is cancelled with the
     * view, and that view must exist when this is called.
     */
    private fun startCountDown(time: Long, tv: TextView): Job {
        return fragment.viewLifecycleOwner.lifecycleScope.launch {
            flow {
                // A negative time gives an empty range, so the flow finishes at once and only the
                // completion refresh runs.
                for (i in time downTo 0 step 1000) {
                    emit(i)
                    delay(1000)
                }
            }
                .onStart {
                    // Runs before the first emission, so the countdown view becomes visible even
                    // when it was hidden by an earlier bind of this holder.
                    tv.visibility = View.VISIBLE
                }
                .onCompletion { cause ->
                    if (cause == null) {
                        // A null cause means the countdown reached zero normally, and rebinding
                        // then moves the row into its closed state. Cancellation from a rebind
                        // passes a non-null cause, which skips the refresh.
                        notifyDataSetChanged()
                    }
                }
                .catch {
                }
                .collect {
                    // Example: 3725000 ms gives hour 1, minute 2 and second 5. Each value is below
                    // 10, so each gets the d(286) prefix before it.
                    val sb = StringBuffer()
                    //小时
                    val hour = (it / (1000 * 60 * 60)).toInt()
                    // A zero hour adds nothing, so times under one hour show only minutes and
                    // seconds.
                    if (hour >= 10) {
                        sb.append("$hour:")
                    } else if (hour > 0) {
                        sb.append(StringDecoder.d(286)).append("$hour:")
                    }
                    //分钟
                    val minute = (it % (1000 * 60 * 60) / (1000 * 60)).toInt()
                    if (minute < 10) {
                        sb.append(StringDecoder.d(286))
                    }
                    sb.append("$minute:")
                    //秒
                    val second = (it % (1000 * 60) / 1000).toInt()
                    if (second < 10) {
                        sb.append(StringDecoder.d(286))
                    }
                    sb.append(second)
                    // The assembled time is placed into a resource format string looked up through
                    // the decoded key.
                    val value =
                        String.format(resource(StringDecoder.d(7114)), sb.toString())
                    tv.text = value
                }
        }
    }

    /**
     * Appends a page of records after the existing ones and redraws every row, which cancels and
     * restarts any running countdowns.
     */
    fun addEnd(list: List<UserOrderHisDto.Record>) {
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountViewHolder {
        val v = LayoutInflater.from(context).inflate(
            R.layout.user_order_his_item,
            parent,
            false
        )
        val vh = CountViewHolder(v)
        // The position comes from the holder at click time and indexes dataList directly.
        vh.setItemOnClickListener { p ->
            itemOnClickListener?.onItemOnClick(dataList[p], p)
        }
        return vh
    }

    override fun onBindViewHolder(holder: CountViewHolder, position: Int) {
        val model = dataList[position]
        val binding = holder.binding as UserOrderHisItemBinding
        binding.money.text = UserConfig.getPriceMethod().getBankerMoney(model.amount, false)
        binding.goodsName.text = model.gameName

        // Cancels the countdown left by this holder's previous record. Without it, the old
        // coroutine would keep writing into the reused closeTime view.
        holder.job?.cancel()
        val orangeColor = StringDecoder.d(7116)
        val statusTextKey = StringDecoder.d(7117)
        val blueColor = StringDecoder.d(7118)
        //有截止时间且状态为0或5
        if ((model.status == 0 || model.status == 5) && !TextUtils.isEmpty(model.endTime)) {
            //標題顯示期號
            binding.periods.visibility = View.VISIBLE
            binding.dateTime.visibility = View.GONE

            binding.periods.text = model.issue

            //按服务器时间偏移校正当前时间，晚于截止时间则已截止
            val nowTime: Calendar = Calendar.getInstance()
            // Both branches reduce to now minus serviceTimeOffset.
            if (serviceTimeOffset < 0) {
                nowTime.timeInMillis += abs(serviceTimeOffset)
            } else {
                nowTime.timeInMillis -= abs(serviceTimeOffset)
            }
            // The end time string is parsed with a decoded date pattern.
            val endTime = DateTimeUtil.toCalendar(
                model.endTime, StringDecoder.d(
                    772
                )
            )

            // Past the end time, no countdown starts. Status 5 gets its own text and colours, and
            // status 0 shares the blue and orange style used for open records.
            if (nowTime.after(endTime)) {
                //已经截止, 关闭时间隐藏
                binding.closeTime.visibility = View.GONE
                if (model.status == 5) {
                    binding.zjIco.text = getStringResource(StringDecoder.d(7129))
                    binding.zjIco.setTextColor(Color.parseColor(StringDecoder.d(7130)))
                    binding.statsBg2.setBackgroundColor(Color.parseColor(StringDecoder.d(7130)))
                    binding.statsBg.setBackgroundColor(Color.parseColor(StringDecoder.d(7131)))
                } else {
                    binding.zjIco.text = getStringResource(statusTextKey)
                    binding.zjIco.setTextColor(Color.parseColor(blueColor))
                    binding.statsBg2.setBackgroundColor(Color.parseColor(blueColor))
                    binding.statsBg.setBackgroundColor(Color.parseColor(orangeColor))
                }
            } else {
                //未截止
                if (GameConstant.isCockFighting(model.gameId.toString())) {
                    //鬥雞
                    binding.closeTime.visibility = View.GONE
                    binding.zjIco.text = getStringResource(statusTextKey)
                } else {
                    binding.zjIco.text = getStringResource(statusTextKey)
                    //显示倒计时
                    val thenTime = endTime!!.timeInMillis - nowTime.timeInMillis

                    // The new Job is stored on the holder so the next bind of this holder can
                    // cancel it.
                    holder.job = startCountDown(thenTime, binding.closeTime)
                    binding.closeTime.setTextColor(Color.parseColor(blueColor))
                }
                binding.zjIco.setTextColor(Color.parseColor(blueColor))
                binding.statsBg2.setBackgroundColor(Color.parseColor(blueColor))
                binding.statsBg.setBackgroundColor(Color.parseColor(orangeColor))

            }
        } else {
            // INVISIBLE rather than GONE keeps the space of the period label, so the row layout
            // does not shift.
            binding.periods.visibility = View.INVISIBLE
            binding.dateTime.visibility = View.VISIBLE

            binding.dateTime.text = DateTimeUtil.timeTransform(model.createTime)

            binding.closeTime.visibility = View.GONE
            binding.zjIco.visibility = View.VISIBLE
            // Records reach this switch when their status is other than 0 or 5, or when the end
            // time is empty. A status 5 record without an end time falls through to the else
            // branch.
            when (model.status) {
                0 -> {
                    binding.zjIco.text = getStringResource(statusTextKey)
                    binding.zjIco.setTextColor(Color.parseColor(blueColor))
                    binding.statsBg2.setBackgroundColor(Color.parseColor(blueColor))
                    binding.statsBg.setBackgroundColor(Color.parseColor(orangeColor))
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
        }
    }

    class CountViewHolder(view: View?) : ViewDataBindingViewHolder<UserOrderHisItemBinding>(view) {
        /**
         * The countdown currently writing into this holder's closeTime view, or null if none has
         * been started.
         */
        var job: Job? = null
    }
}
