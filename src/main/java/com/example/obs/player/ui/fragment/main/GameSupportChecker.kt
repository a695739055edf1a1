package com.example.obs.player.ui.fragment.main

/** Tells whether a platform's game can be opened. */
interface GameSupportChecker {
    fun isGameSupport(platformId: Long, gameId: String): Boolean
}
