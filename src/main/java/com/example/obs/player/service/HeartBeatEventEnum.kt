package com.example.obs.player.service

/** The member's actions that the heartbeat reports, by [index]. */
enum class HeartBeatEventEnum(val index: Int) {
    SEARCH_LIVE_ROOM(1),
}
