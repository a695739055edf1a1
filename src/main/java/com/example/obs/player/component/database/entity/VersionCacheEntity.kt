package com.example.obs.player.component.database.entity

import androidx.room.Entity

/**
 * Keyed by url, language and region together, so each language and region keeps its own row.
 */
@Entity(tableName = "version_cache", primaryKeys = ["url", "language", "region"])
class VersionCacheEntity(
    val url: String, // 网络地址
    val version: Long = 0, // 版本号
    var language: String = "",
    var region: String = "",
    var json: String = "", // 版本内容信息
    var params: String = "", // 参数
)
