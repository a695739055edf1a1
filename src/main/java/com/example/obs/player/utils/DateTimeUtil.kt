package com.example.obs.player.utils

import com.StringDecoder
import com.example.obs.player.constant.MultiUserConfig
import java.text.ParseException
import java.text.SimpleDateFormat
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
