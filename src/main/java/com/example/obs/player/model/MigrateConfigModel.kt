/*
 * Serializable record of migration settings: permission flag, target domain and target merchant
 * id, each nullable.
 */
package com.example.obs.player.model

import kotlinx.serialization.Serializable

@Serializable
data class MigrateConfigModel(
    // 是否允许迁移
    var status: Boolean?,
    // 迁移到的域名
    var targetDomain: String?,
    // 迁移到的商户id
    var targetMerchantId: Int?,
)
