/*
 * Shows a countdown in a TextView by collecting one-second ticks from countDownTicks, formatting
 * each as hours, minutes and seconds, and redrawing the adapter when the ticks run out; an empty
 * catch swallows flow errors.
 */
package com.example.obs.player.adapter

import android.view.View
import android.widget.TextView
import com.StringDecoder
import com.example.obs.player.model.resource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun UserOrderHisAdapter.runCountDown(
    time: Long,
    timeView: TextView
) {
    countDownTicks(time).onStart {
        timeView.visibility = View.VISIBLE
    }.onCompletion { cause ->
        // The list redraws once the countdown ends by itself, not when it is cancelled.
        if (cause == null) {
            notifyDataSetChanged()
        }
    }.catch {}.collect { millis ->
        val stringBuilder = StringBuffer()
        // Example: 3,700,000 ms is 3700 s, giving hours 1, min 1, sec 40; zero hours are left out.
        val hours = (millis / 1000 / 3600).toInt()
        if (hours >= 10) {
            stringBuilder.append("$hours:")
        } else if (hours > 0) {
            // Single-digit hours get the decoded prefix, which two-digit hours skip.
            stringBuilder.append(StringDecoder.decode(286)).append("$hours:")
        }
        val min = ((millis / 1000) % 3600 / 60).toInt()
        if (min < 10) {
            stringBuilder.append(StringDecoder.decode(286))
        }
        stringBuilder.append("$min:")
        val sec = ((millis / 1000) % 3600 % 60).toInt()
        if (sec < 10) {
            stringBuilder.append(StringDecoder.decode(286))
        }
        stringBuilder.append(sec)
        // The joined text fills the decoded format resource.
        timeView.text =
            String.format(resource(StringDecoder.decode(7114)), stringBuilder.toString())
    }
}
