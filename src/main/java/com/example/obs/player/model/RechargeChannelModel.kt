/*
 * Describes one recharge channel and maps its numeric badge code and enabled flag to display
 * resources: a background shape, an icon, a localized label and two parsed colors. Badge codes 1
 * through 6 pick matching entries in each mapping, while other codes fall back to a per-method
 * default.
 */
package com.example.obs.player.model

import android.graphics.Color
import com.StringDecoder
import com.example.obs.player.R
import com.example.obs.player.utils.languageString
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so properties missing from the serialized input take those values.
 */
@Serializable
data class RechargeChannelModel(
    var id: Int = 0,
    var merchantId: Int = 0,
    var titleForm: String = "",
    var descriptionForm: String = "",
    var iconUrl: String = "",
    var internalName: String = "",
    var memberGroups: String = "",
    var enable: Boolean = false,
    var badge: Int = 0
) {
    /**
     * Returns -1 for unknown badges instead of a resource id, so callers must check before using
     * it as a drawable.
     */
    fun badgeBackground(): Int{
        return when (badge) {
            1 -> R.drawable.shape_base_recharge_method_status_popular
            2 -> R.drawable.shape_base_recharge_method_status_excellent
            3 -> R.drawable.shape_base_recharge_method_status_speed
            4 -> R.drawable.shape_base_recharge_method_status_hot
            5 -> R.drawable.shape_base_recharge_method_status_an
            6 -> R.drawable.shape_base_recharge_method_status_reward
            else -> -1
        }
    }

    /**
     * Unlike badgeBackground, unknown badges still get a real drawable, a white circle.
     */
    fun imageSrc(): Int{
        return when (badge) {
            1 -> R.drawable.ic_channel_popular
            2 -> R.drawable.ic_channel_excellent
            3 -> R.drawable.ic_channel_extremely_fast
            4 -> R.drawable.ic_channel_hot
            5 -> R.drawable.ic_channel_safe
            6 -> R.drawable.ic_channel_award
            else -> R.drawable.bg_white_circle
        }
    }


    /**
     * Null for unknown badges; otherwise the decoded key is resolved through languageString.
     */
    fun badgeText(): String? = when (badge) {
        1 -> languageString(StringDecoder.decode(11355))
        2 -> languageString(StringDecoder.decode(11354))
        3 -> languageString(StringDecoder.decode(11353))
        4 -> languageString(StringDecoder.decode(11352))
        5 -> languageString(StringDecoder.decode(11351))
        6 -> languageString(StringDecoder.decode(11350))
        else -> null
    }

    /**
     * Color.parseColor throws IllegalArgumentException if the decoded string is not a valid color.
     */
    fun badgeTextColor(): Int {
        return Color.parseColor(if (enable) StringDecoder.decode(10317) else StringDecoder.decode(11356))
    }

    fun titleColor(): Int {
        return Color.parseColor(if (enable) StringDecoder.decode(11357) else StringDecoder.decode(11358))
    }
}
