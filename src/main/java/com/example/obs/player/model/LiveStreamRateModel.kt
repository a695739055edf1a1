/*
 * Represents one selectable stream code-rate option whose quality label is computed from codeRate
 * through the shared companion lookup; extending BaseObservable lets data binding observe it.
 */
package com.example.obs.player.model

import androidx.databinding.BaseObservable
import com.StringDecoder
import com.example.obs.player.utils.languageString
import kotlinx.serialization.Serializable

@Serializable
data class LiveStreamRateModel(
    var codeRate: String = "",
    var iconUrl: String = "",
    var vipGrade: Int = 0,
): BaseObservable(){

    /**
     * Declared in the body rather than the constructor, so data-class equals, hashCode and copy
     * ignore it.
     */
    var isChecked = false

    /**
     * Recomputed on every read, so it follows later changes to codeRate.
     */
    val rateQuality: String
        get() = getRateText(codeRate)

    companion object {
        // Maps a stream code rate to its localized quality label
        fun getRateText(codeRate: String): String {
            // An unmatched codeRate falls through to else, which returns the same label as the
            // first branch.
            return when (codeRate) {
                StringDecoder.decode(10966) -> languageString(StringDecoder.decode(10961))
                StringDecoder.decode(10964) -> languageString(StringDecoder.decode(10965))
                StringDecoder.decode(9477) -> languageString(StringDecoder.decode(10963))
                StringDecoder.decode(9541) -> languageString(StringDecoder.decode(10962))
                else -> languageString(StringDecoder.decode(10961))
            }
        }
    }
}
