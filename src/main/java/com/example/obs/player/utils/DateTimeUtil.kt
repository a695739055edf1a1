package com.example.obs.player.utils

import com.StringDecoder
import com.example.obs.player.constant.MultiUserConfig
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Times come from the server as text in its pattern d(772); they are shown in the member's chosen
 * date pattern (MultiUserConfig.datePatternSelected).
 */
object DateTimeUtil {

    /** A time stamp as the server writes times. */
    @JvmStatic
    fun stampToTimeStr(millis: Long): String =
        SimpleDateFormat(StringDecoder.d(772), Locale.getDefault()).format(Date(millis))

    /**
     * A server time in the member's date pattern; text that is no server time stays as it is, no
     * time (a binding's model not yet set) gives "".
     */
    @JvmStatic
    fun timeTransform(time: String?): String = try {
        val date = SimpleDateFormat(StringDecoder.d(772), Locale.getDefault()).parse(time.orEmpty())!!
        SimpleDateFormat(MultiUserConfig.datePatternSelected.pattern, Locale.getDefault()).format(date)
    } catch (e: ParseException) {
        time.orEmpty()
    }

    /** The time of [time] read by [pattern]; now when it cannot be read. */
    @JvmStatic
    fun toCalendar(time: String?, pattern: String): Calendar {
        val calendar = Calendar.getInstance()
        try {
            SimpleDateFormat(pattern, Locale.US).parse(time.orEmpty())?.let { calendar.time = it }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return calendar
    }

    /** Milliseconds as hours:minutes:seconds, hours not folded into days (90,061,000 gives 25:01:01). */
    @JvmStatic
    fun convertMillisToHMSStringNoDay(millis: Long): String {
        val seconds = millis / 1000
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }

    /** The time [time] in the [pattern] as milliseconds; 0 when it does not parse. */
    @JvmStatic
    fun toMilliSecond(time: String?, pattern: String): Long = try {
        SimpleDateFormat(pattern, Locale.getDefault()).parse(time.orEmpty())?.time ?: 0L
    } catch (e: ParseException) {
        0L
    } catch (e: IllegalArgumentException) {
        0L
    }
}
