/*
 * Holds one live-room activity: its condition, progress and award amounts, an id, a type, a flag
 * and a details link. Each amount is kept both as a legacy Double and as a decimal string, and
 * only the string forms feed the helpers below. The model is serializable, observable for data
 * binding, and Parcelable, so writeToParcel and CREATOR must keep the same field order.
 */
package com.example.obs.player.model

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.StringDecoder
import com.example.obs.player.constant.UserConfig
import java.math.BigDecimal
import kotlinx.serialization.Serializable
import app.parcel.DataReportInput

@Serializable
@DataReportInput
data class LiveActivityModel(
    var flag: String = "",
    var activityDetailsUrl: String = "", //活动详情跳转链接
    @Deprecated("精度改造已废弃", ReplaceWith("awardBig")) var award: Double = 0.0, //达到可领金额
    var awardBig: String = StringDecoder.decode(286), //达到可领金额
    @Deprecated("精度改造已废弃", ReplaceWith("conditionsBig")) var conditions: Double = 0.0, //达到条件
    var conditionsBig: String = StringDecoder.decode(286), //达到条件
    var conditionsType: Int = 0, //条件类型
    var id: Int = 0, //活动id
    @Deprecated("精度改造已废弃", ReplaceWith("progressBig")) var progress: Double = 0.0, //当前进度
    var progressBig: String = StringDecoder.decode(286), //当前进度
    var type: Int = 0
) : BaseObservable(), Parcelable {

    /**
     * BigDecimal parses the string and toInt drops any fraction, so "12.9" gives 12. Text that is
     * not a valid number throws NumberFormatException, and values beyond Int range wrap to their
     * low 32 bits.
     */
    fun getConditionsInt(): Int = BigDecimal(conditionsBig).toInt()
    /**
     * Uses the same parsing and truncation as getConditionsInt, applied to progressBig.
     */
    fun getProgressInt(): Int = BigDecimal(progressBig).toInt()
    /**
     * Only awardBig is used: it passes through UserConfig.priceMethod.getBankerMoney, and the
     * result fills the resource format string.
     */
    fun getAwardText(): String = String.format(resource(StringDecoder.decode(10842)), UserConfig.priceMethod.getBankerMoney(awardBig))

    /**
     * Prints every field, both the Double and string forms, each after a decoded label.
     */
    override fun toString(): String {
        return StringDecoder.decode(10843) +
                flag +
                StringDecoder.decode(10844) +
                activityDetailsUrl +
                StringDecoder.decode(10845) +
                award +
                StringDecoder.decode(10846) +
                awardBig +
                StringDecoder.decode(10847) +
                conditions +
                StringDecoder.decode(10848) +
                conditionsBig +
                StringDecoder.decode(10849) +
                conditionsType +
                StringDecoder.decode(7640) +
                id +
                StringDecoder.decode(10850) +
                progress +
                StringDecoder.decode(10851) +
                progressBig +
                StringDecoder.decode(7751) +
                type + ")"
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes eleven values. Any new field must be written here and read back at the same position
     * in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(flag)
        parcel.writeString(activityDetailsUrl)
        parcel.writeDouble(award)
        parcel.writeString(awardBig)
        parcel.writeDouble(conditions)
        parcel.writeString(conditionsBig)
        parcel.writeInt(conditionsType)
        parcel.writeInt(id)
        parcel.writeDouble(progress)
        parcel.writeString(progressBig)
        parcel.writeInt(type)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android looks up by that name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveActivityModel> {
            // The !! never trips on data from writeToParcel, because every String field is
            // non-null.
            override fun createFromParcel(parcel: Parcel): LiveActivityModel {
                // Fields are read back in the order writeToParcel wrote them
                return LiveActivityModel(
                    parcel.readString()!!, parcel.readString()!!, parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readDouble(), parcel.readString()!!, parcel.readInt(), parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readString()!!, parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<LiveActivityModel?> {
                return arrayOfNulls(size)
            }

        }

    }

}
