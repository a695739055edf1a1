/*
 * Binds order-history records to list rows, each showing the amount, the game name and a status
 * label whose colors depend on the record's status and end time. For records with status 0 or 5
 * and an end time, onBindViewHolder compares that end time with device time corrected by
 * serviceTimeOffset. Rows that are still open get a countdown coroutine kept in the holder's job,
 * and that job is cancelled whenever the holder is rebound. When a countdown finishes normally the
 * whole list is rebound, so the row switches to its closed style. addEnd appends pages, and row
 * clicks are forwarded to itemOnClickListener with the record at the clicked position.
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
import com.example.obs.player.ui.fragment.mine.PrizeHistoryFragment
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

/**
 * The fragment supplies the context and the view lifecycle scope the countdowns run in, and the
 * adapter holds it for its whole life.
 */
class PrizeHistoryAdapter(val fragment: PrizeHistoryFragment) :
    BaseRecyclerAdapter<PrizeHistoryAdapter.CountViewHolder, UserOrderHisDto.Record>(fragment.requireContext()) {

    /**
     * When null, taps on rows do nothing.
     */
    var itemOnClickListener: BaseItemOnClickListener<UserOrderHisDto.Record>? = null
    /**
     * Milliseconds subtracted from device time before it is compared with a record's end time; a
     * positive value moves the clock back and a negative one moves it forward.
     */
    var serviceTimeOffset: Long = 0
    private fun startCountDown(
        time: Long,
        timeView: TextView
    ): Job {
        // The countdown runs in the fragment's view lifecycleScope, so it stops when the
        // fragment's view is destroyed. A row's own job is cancelled in onBindViewHolder before it
        // is rebound.
        return fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Emits the remaining milliseconds in one-second steps, down to the last value not
            // below zero: for a time of 3500 it emits 3500, 2500, 1500 and 500, waiting one second
            // after each, including the last, before completing.
            flow {
                (time downTo 0 step 1000).forEach {
                    emit(it)
                    delay(1000)
                }
            }
                .onStart {
                    // Makes the countdown view visible, since the bind path for open rows does not
                    // set its visibility itself and other branches hide it.
                    timeView.visibility = View.VISIBLE
                }
                .onCompletion { cause ->
                    // Rebinds only when the flow ends by reaching the last tick, not on
                    // cancellation. The rebind lets a row whose end time has passed switch to its
                    // closed state.
                    if (cause == null) {
                        notifyDataSetChanged()
                    }
                }
                .catch {
                }
                .collect {
                    val time = StringBuffer()
                    // The hours part is shown only when it is nonzero, and it gets the padding
                    // string d in front when it is below 10.
                    var i = (it / (1000 * 60 * 60)).toInt()
                    // d is the padding put before any hour, minute or second value below 10.
                    var d=StringDecoder.decode(286)
                    if (i >= 10) {
                        time.append(i.toString() + ":")
                    } else {
                        if (i > 0) {
                            time.append(d)
                            time.append(i.toString() + ":")
                        }
                    }
                    // For 3,725,000 ms the hours are 1, the minutes are 125,000 / 60,000 = 2 and
                    // the seconds are 5,000 / 1000 = 5, giving d+"1:"+d+"2:"+d+"5"; with zero
                    // hours the hour part and its colon are left out.
                    i = ((it % (1000 * 60 * 60)) / (1000 * 60)).toInt()
                    if (i < 10) {
                        time.append(d)
                    }
                    time.append(i.toString() + ":")
                    i = ((it % (1000 * 60 * 60)) % (1000 * 60) / 1000).toInt()
                    if (i < 10) {
                        time.append(d)
                    }
                    time.append(i.toString())
                    // The built clock text is inserted into a resource string template as its
                    // single argument.
                    val inTime = resource(StringDecoder.decode(7114)).format(
                        time.toString(),
                    )
                    timeView.text =inTime
                }
        }
    }

    /**
     * Appends another page after the current records and refreshes the whole list, so visible rows
     * are rebound and their countdowns are restarted.
     */
    fun addEnd(list: List<UserOrderHisDto.Record>) {
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    class CountViewHolder(view: View?) :
        ViewDataBindingViewHolder<UserOrderHisItemBinding>(view) {
        /**
         * The countdown coroutine for the record this row shows, or null; each bind cancels it,
         * and it is replaced only when a new countdown starts.
         */
        var job: Job? = null
    }

    override fun onBindViewHolder(holder: CountViewHolder, position: Int) {
        val item = dataList[position]
        holder.binding!!.apply {
            this@apply.money.text = UserConfig.priceMethod.getBankerMoney(item.amount, false)
            this@apply.goodsName.text = item.gameName
            // The cancel must come before any branch, because a recycled holder may still be
            // counting down for another record and would keep writing into this row's closeTime
            // view.
            holder.job?.cancel()

            // Only pending records (status 0 or 5) with an end time take this path, which shows
            // the issue number instead of the creation date.
            if ((item.status == 0 || item.status == 5) && !TextUtils.isEmpty(item.endTime)) {


                this.periods.visibility = View.VISIBLE
                this.dateTime.visibility = View.GONE
                this.periods.text = item.issue

                val calendar = Calendar.getInstance()

                // Shift the local time by the server time offset
                if (serviceTimeOffset < 0) {
                    // Both branches give now minus serviceTimeOffset: an offset of -2000 adds 2000
                    // ms, and an offset of 2000 subtracts 2000 ms.
                    calendar.timeInMillis = calendar.timeInMillis + abs(serviceTimeOffset)
                } else {
                    calendar.timeInMillis = calendar.timeInMillis - abs(serviceTimeOffset)
                }
                // Parses endTime with a decoded pattern string so it can be compared with the
                // corrected clock.
                val toCalendarOffset_ = DateTimeUtil.toCalendar(item.endTime,
                    StringDecoder.decode(772)
                )
                //判断当前时间是否大于结算截至时间
                if (calendar.after(toCalendarOffset_)) {//当前时间大于结算截至时间
                    // Past the end time there is no countdown: status 5 gets its own label and
                    // colors, and any other status here (which can only be 0) gets the shared
                    // pending style.
                    this.closeTime.visibility = View.GONE
                    if (item.status == 5) {
                        this.zjIco.text = getStringResource(StringDecoder.decode(7129))
                        this.zjIco.setTextColor(Color.parseColor(StringDecoder.decode(7130)))
                        this.statsBg2.setBackgroundColor(Color.parseColor(StringDecoder.decode(7130)))
                        this.statsBg.setBackgroundColor(Color.parseColor(StringDecoder.decode(7131)))
                    } else {
                        this.zjIco.text =
                            getStringResource(StringDecoder.decode(7117))
                        this.zjIco.setTextColor(Color.parseColor(StringDecoder.decode(7118)))
                        this.statsBg2.setBackgroundColor(Color.parseColor(StringDecoder.decode(7118)))
                        this.statsBg.setBackgroundColor(Color.parseColor(StringDecoder.decode(7116)))

                    }
                } else {//当前时间小于结算截至时间
                    // Before the end time, games that GameConstant.isCockFighting recognizes show
                    // the pending label without a countdown.
                    if (GameConstant.isCockFighting(item.gameId.toString())) {
                        this.closeTime.visibility = View.GONE
                        this.zjIco.text = getStringResource(StringDecoder.decode(7117))
                    } else {
                        this.zjIco.text =
                            getStringResource(StringDecoder.decode(7117))
                        // The remaining milliseconds are zero or more here, since calendar is not
                        // after the end time; zero still emits one tick before the list is
                        // rebound.
                        val timeInMillis = toCalendarOffset_.timeInMillis - calendar.timeInMillis
                        holder.job = startCountDown(timeInMillis, this.closeTime)
                        this.closeTime.setTextColor(Color.parseColor(StringDecoder.decode(7118)))
                    }
                    this.zjIco.setTextColor(Color.parseColor(StringDecoder.decode(7118)))
                    this.statsBg2.setBackgroundColor(Color.parseColor(StringDecoder.decode(7118)))
                    this.statsBg.setBackgroundColor(Color.parseColor(StringDecoder.decode(7116)))

                }
            } else {
                // Other records show their creation time instead of the issue; INVISIBLE keeps the
                // periods view's space in the layout.
                this.periods.visibility = View.INVISIBLE
                this.dateTime.visibility = View.VISIBLE
                this.dateTime.text = DateTimeUtil.timeTransform(item.createTime)
                this.closeTime.visibility = View.GONE
                this.zjIco.visibility = View.VISIBLE

                // Status 0 uses the same pending style as open rows, and 2, 3 and 4 each have
                // their own label and colors; any other status shares the colors of 4 but has a
                // different label.
                when (item.status) {
                    0 -> {
                        this.zjIco.text = getStringResource(StringDecoder.decode(7117))
                        this.zjIco.setTextColor(Color.parseColor(StringDecoder.decode(7118)))
                        this.statsBg2.setBackgroundColor(Color.parseColor(StringDecoder.decode(7118)))
                        this.statsBg.setBackgroundColor(Color.parseColor(StringDecoder.decode(7116)))
                    }
                    2 -> {
                        this.zjIco.text = getStringResource(StringDecoder.decode(7126))
                        this.zjIco.setTextColor(Color.parseColor(StringDecoder.decode(7127)))
                        this.statsBg2.setBackgroundColor(Color.parseColor(StringDecoder.decode(7127)))
                        this.statsBg.setBackgroundColor(Color.parseColor(StringDecoder.decode(7128)))
                    }
                    3 -> {
                        this.zjIco.text = getStringResource(StringDecoder.decode(7123))
                        this.zjIco.setTextColor(Color.parseColor(StringDecoder.decode(7124)))
                        this.statsBg2.setBackgroundColor(Color.parseColor(StringDecoder.decode(7124)))
                        this.statsBg.setBackgroundColor(Color.parseColor(StringDecoder.decode(7125)))
                    }
                    4 -> {
                        this.zjIco.setTextColor(Color.parseColor(StringDecoder.decode(7120)))
                        this.statsBg2.setBackgroundColor(Color.parseColor(StringDecoder.decode(7120)))
                        this.statsBg.setBackgroundColor(Color.parseColor(StringDecoder.decode(7119)))
                        this.zjIco.text = getStringResource(StringDecoder.decode(7122))
                    }
                    else -> {
                        this.zjIco.text = getStringResource(StringDecoder.decode(7121))
                        this.zjIco.setTextColor(Color.parseColor(StringDecoder.decode(7120)))
                        this.statsBg2.setBackgroundColor(Color.parseColor(StringDecoder.decode(7120)))
                        this.statsBg.setBackgroundColor(Color.parseColor(StringDecoder.decode(7119)))
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches the row
        // itself.
        val v = LayoutInflater.from(context).inflate(R.layout.user_order_his_item, parent, false)
        val holder = CountViewHolder(v)
        // The record is looked up when the click happens, not when the holder is created, so a
        // recycled holder reports the record at its current position.
        holder.setItemOnClickListener { position ->
            itemOnClickListener?.onItemOnClick(dataList[position], position)
        }
        return holder
    }
}
