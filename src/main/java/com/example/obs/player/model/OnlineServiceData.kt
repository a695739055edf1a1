package com.example.obs.player.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Missing JSON fields fall back to the defaults; Parcelable allows passing through Bundles.
 */
@Serializable
@Parcelize
data class OnlineServiceData(
    // 联系方式链接
    var customerUrl: String = "",
    // 联系方式
    var linkMethod: Int = 1
) : Parcelable
