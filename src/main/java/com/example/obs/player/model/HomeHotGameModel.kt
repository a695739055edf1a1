/*
 * Holds one game entry's names, icon, IDs and launch data as a serializable record;
 * getLanguageName looks up nameJson by the current language code.
 */
package com.example.obs.player.model

import com.example.obs.player.constant.AppConfig
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys absent from decoded input take these values; barge alone
 * defaults to -1 rather than 0.
 */
@Serializable
data class HomeHotGameModel(
    var displayName: String = "",
    var nameJson: Map<String,String> = emptyMap(),
    var gameConfigId: Long = 0,
    var gameId: String = "",
    var iconUrl: String = "", // 图标地址
    var id: Long = 0,
    var isEnabled: Boolean = false,
    var platformId: Long = 0,
    var tag: Int = 0,
    var showType: Int = 0,
    var isH5: Boolean = false,
    var gameUrl: String = "",
    var barge: Int = -1
) {
    // Name in the current app language, or "" when no translation exists
    fun getLanguageName(): String = nameJson[AppConfig.currentLanguage.code] ?: ""

}
