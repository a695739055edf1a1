package com.example.obs.player.constant

import com.drake.net.NetConfig
import com.example.obs.player.R
import com.example.obs.player.base.App
import com.example.obs.player.model.Chip
import com.example.obs.player.model.ServerStatusData
import com.example.obs.player.utils.Language
import com.example.obs.player.utils.Region
import mmkv.mmkvProperty
import java.math.BigDecimal

/**
 * The app's settings: language and region, the merchant and its server switches, the last chip.
 * Kept in MMKV; where callers use both forms, the property is the one definition and get...()
 * returns it.
 */
object AppConfig {

    @get:JvmName("currentLanguage") @set:JvmName("currentLanguage")
    var currentLanguage: Language by mmkvProperty(Language.of(Language.getSystemLanguage()))

    fun getCurrentLanguage() = currentLanguage

    @get:JvmName("currentRegion") @set:JvmName("currentRegion")
    var currentRegion: Region by mmkvProperty(Region.of(Language.getSystemLanguage().country))

    fun getCurrentRegion() = currentRegion

    /** Games are listed for the current region. */
    fun getGameRegion() = currentRegion

    @get:JvmName("serverStatus") @set:JvmName("serverStatus")
    var serverStatus: ServerStatusData by mmkvProperty(ServerStatusData())

    fun getServerStatus() = serverStatus

    fun setServerStatus(status: ServerStatusData) {
        serverStatus = status
    }

    val merchantId: String
        get() = App.application.getString(R.string.merchant_id)

    /** The server the app talks to. */
    val domain: String
        get() = NetConfig.host

    var backUpHost: String by mmkvProperty("")

    /** Whether the next start counts as a first start (set again by a restart). */
    var first: Boolean by mmkvProperty(true)

    var lastChip: Chip? by mmkvProperty(null)

    /** A chip of [id] worth [gold], shown as [number]. */
    fun findChip(id: Int, gold: BigDecimal, number: BigDecimal): Chip =
        Chip(id = id, number = number, gold = gold, icon = lastChip?.icon ?: 0, iconWithPadding = lastChip?.iconWithPadding ?: 0)
}
