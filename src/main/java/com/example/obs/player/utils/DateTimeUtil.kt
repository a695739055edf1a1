package com.example.obs.player.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object DateTimeUtil {
    private const val SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss"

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

    /** A server time (UTC) in the device's time zone; the text itself when it cannot be read. */
    @JvmStatic
    fun timeTransform(time: String?): String {
        val utc = SimpleDateFormat(SERVER_PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return try {
            utc.parse(time.orEmpty())?.let { SimpleDateFormat(SERVER_PATTERN, Locale.US).format(it) } ?: time.orEmpty()
        } catch (e: ParseException) {
            time.orEmpty()
        }
    }

    /** Milliseconds as hours:minutes:seconds, hours not folded into days (90,061,000 gives 25:01:01). */
    @JvmStatic
    fun convertMillisToHMSStringNoDay(millis: Long): String {
        val seconds = millis / 1000
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }
}
