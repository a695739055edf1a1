/*
 * Holds one playback-rate option with a checked flag, and gives the rate as a Float or as text
 * ending in X.
 */
package com.example.obs.player.model

import androidx.databinding.BaseObservable
import com.SigL360
import kotlinx.serialization.Serializable

@Serializable
data class LiveVodRateModel(
    var rate: String = SigL360.d(1176),
    var isChecked: Boolean = false
) : BaseObservable(){
    /**
     * Throws NumberFormatException when rate is not a numeric string.
     */
    fun getVodRate(): Float = rate.toFloat()

    fun getVodRateString(): String = "${rate}X"
}
