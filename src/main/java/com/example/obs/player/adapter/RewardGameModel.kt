package com.example.obs.player.adapter

import com.example.obs.player.model.RewardGameHistoryData

/** A draw in a list of draws: whether its row opens for more, and whether it shows the result. */
class RewardGameModel(
    val data: RewardGameHistoryData.Record,
    val canExpand: Boolean = true,
    val showLotteryResult: Boolean = false,
)
