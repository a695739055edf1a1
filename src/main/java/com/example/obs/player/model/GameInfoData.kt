/*
 * Serializable game entry whose display name is looked up in nameJson by the app's current
 * language code.
 */
package com.example.obs.player.model

import com.example.obs.player.constant.AppConfig
import kotlinx.serialization.Serializable

@Serializable
data class GameInfoData(
    var gameId:Long=0,
    var imgUrl:String="",
    var nameJson:Map<String,String> = emptyMap(),
    var showName:String="",
    var showType:Int =0,
) {
    fun getLanguageName():String{
        // A language code with no entry yields an empty string.
        return nameJson[AppConfig.getCurrentLanguage().code]?:""
    }
}
