package com.example.obs.player.vm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.sync.withLock

suspend fun ViewModel.queryNextCounterQueued(nextIssue: String, gameId: String) {
    // Holding the shared mutex makes the check and the restart run as one step per caller.
    GameCounterProvider.mutex.withLock {
        // Restart the counter only for a new issue and at most once every 3 seconds
        if (nextIssue != GameCounterProvider.nextIssueBean?.issue &&System.currentTimeMillis() - GameCounterProvider.lastQueryTime > 3000L) {
            GameCounterProvider.startCounter(this, gameId, GameCounterProvider.roomInfo)
        }
    }
}
