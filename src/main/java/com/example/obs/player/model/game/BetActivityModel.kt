/*
 * Serializable bet activity record whose award amount is kept as the string awardBig and formatted
 * for display through the current price method.
 */
package com.example.obs.player.model.game

import com.StringDecoder
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.PriceMethodData
import kotlinx.serialization.Serializable

/**
 * Defaults make every field optional when deserializing.
 */
@Serializable
data class BetActivityModel(
    var activityDetailsUrl: String = "",
    var activityName: String = "",
    @Deprecated("精度改造此字段已废弃", ReplaceWith("awardBig"))
    var award: Double = 0.0,
    var awardBig: String = StringDecoder.decode(286),
    var id: Int = 0,
    var type:Int = 0
){
    /**
     * Recomputed on each read from awardBig via UserConfig.priceMethod.
     */
    val awardMoney: CharSequence
        get() = UserConfig.priceMethod.getBankerMoney(awardBig,true)
}
