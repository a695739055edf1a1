package com.example.obs.player.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object DateTimeUtil {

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
