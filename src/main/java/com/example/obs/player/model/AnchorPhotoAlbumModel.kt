/*
 * Carries one album photo's string data, decodable by kotlinx.serialization and passable between
 * Android components as a Parcelable.
 */
package com.example.obs.player.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Empty-string defaults let decoding succeed when keys are missing.
 */
@Serializable
@Parcelize
data class AnchorPhotoAlbumModel(
    var id: String = "",
    var photoUrl: String = "",
    var background: String = "",
    var merchantId: String = "",
    var sort: String = "",
    var avatar: String = "",
    var anchorId:String = ""
) : Parcelable
