package com.example.obs.player.component.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by url alone, so there is one cached row per address whatever the language or region.
 */
@Entity(tableName = "version_cache")
class VersionCacheEntity(
    @PrimaryKey
    val url: String, // 网络地址
    val version: Long = 0, // 版本号
    var language: String = "",
    var region: String = "",
    var json: String = "", // 版本内容信息
    var params: String = "", // 参数
)
