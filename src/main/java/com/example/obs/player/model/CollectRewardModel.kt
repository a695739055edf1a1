package com.example.obs.player.model

import kotlinx.serialization.Serializable

/** The answer to a reward claim: claimed, refused, or waiting for a verified phone or email. */
@Serializable
data class CollectRewardModel(
    var isCollectSuccess: Boolean = false,
    var isCollectFail: Boolean = false,
    var isPhoneOrEmailVerify: Boolean = false
)
