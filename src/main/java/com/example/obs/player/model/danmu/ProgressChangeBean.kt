package com.example.obs.player.model.danmu

/**
 * 红包活动进度
 */
data class ProgressChangeBean(
    var activityId: Int = 0,
    var bar: Int = 0
)
