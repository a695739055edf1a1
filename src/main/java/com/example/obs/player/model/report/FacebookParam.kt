/*
 * Carries three Facebook identifier strings, each defaulting to empty, as a serializable,
 * Parcelable value. writeToParcel writes the fields in a fixed order and CREATOR reads them back
 * in that order, so both must change together. Equality and hashing use all three fields.
 */
package com.example.obs.player.model.report

import android.os.Parcel
import android.os.Parcelable
import com.SigL360
import kotlinx.serialization.Serializable

@Serializable
data class FacebookParam (
    var facebookId:String="",
    var facebookCid:String="",
    var facebookPid: String=""
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }
    /**
     * True when any one id is non-empty; a default instance gives false.
     */
    fun isFacebookEnable():Boolean{
        return facebookId.isNotEmpty()||facebookCid.isNotEmpty()||facebookPid.isNotEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FacebookParam) return false

        if (facebookId != other.facebookId) return false
        if (facebookCid != other.facebookCid) return false
        if (facebookPid != other.facebookPid) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, so equal objects hash equally.
        var result = facebookId.hashCode()
        result = 31 * result + facebookCid.hashCode()
        result = 31 * result + facebookPid.hashCode()
        return result
    }

    override fun toString(): String {
        // Joins the three values between fixed pieces from SigL360.d, then adds a closing
        // parenthesis.
        return SigL360.d(12075) + facebookId + SigL360.d(12076) + facebookCid + SigL360.d(12077) + facebookPid + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(facebookId)
        parcel.writeString(facebookCid)
        parcel.writeString(facebookPid)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FacebookParam> = object : Parcelable.Creator<FacebookParam> {
            override fun createFromParcel(parcel: Parcel): FacebookParam =
                FacebookParam(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)


            override fun newArray(size: Int): Array<FacebookParam?> = arrayOfNulls(size)
        }
    }



}
