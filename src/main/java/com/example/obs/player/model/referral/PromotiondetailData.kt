package com.example.obs.player.model.referral

import kotlinx.serialization.Serializable

/** The member's invitation: remark, link, code, how many were invited, and whether an award waits. */
@Serializable
data class PromotiondetailData(
    var inviteRemark: String = "",
    var inviteUrl: String = "",
    var inviteCode: String = "",
    var inviteCount: Int = 0,
    var ac: Boolean = false
)
