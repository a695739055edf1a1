/*
 * Holds a TikTok ad click URL and click ID for data reporting, serializable through kotlinx and
 * made Parcelable by hand. writeToParcel writes the two strings in the order createFromParcel
 * reads them back, so both orders must change together.
 */
package com.example.obs.player.model.report

import android.os.Parcel
import android.os.Parcelable
import app.parcel.DataReportInput
import com.StringDecoder
import kotlinx.serialization.Serializable

/**
 * TikTok广告类型数据上报参数
 */
@Serializable
@DataReportInput
data class TikTokParam(

    /**
     * 广告点击地址
     */
    var adsterraUrl: String = "",

    /**
     * 广告点击ID
     */
    var clickId: String = ""

) : Parcelable {
    /**
     * Reporting counts as enabled only when both fields are non-empty; an empty URL or empty ID
     * disables it.
     */
    fun isTikTokEnable(): Boolean {
        return adsterraUrl.isNotEmpty() && clickId.isNotEmpty()
    }

    override fun describeContents() = 0

    override fun toString(): String {
        // Places each field after a string from StringDecoder and ends with a literal closing
        // parenthesis.
        return ("${StringDecoder.decode(12080)}$adsterraUrl${StringDecoder.decode(8271)}$clickId)")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adsterraUrl)
        parcel.writeString(clickId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TikTokParam> {
            override fun createFromParcel(parcel: Parcel): TikTokParam {
                // Each !! throws if the parcel yields null at that position.
                return TikTokParam(
                    adsterraUrl = parcel.readString()!!, clickId = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TikTokParam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
