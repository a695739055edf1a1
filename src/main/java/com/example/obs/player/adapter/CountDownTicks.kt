package com.example.obs.player.adapter

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Emits the remaining milliseconds, counting down from time to 0 once per second
fun countDownTicks(time: Long): Flow<Long> = flow {
    (time downTo 0 step 1000).forEach { millis ->
        emit(millis)
        // The delay also follows the last emit. If time is not a multiple of 1000, 0 is never
        // emitted: 2500 yields 2500, 1500, 500.
        delay(1000)
    }
}
