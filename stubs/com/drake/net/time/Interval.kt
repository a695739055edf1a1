package com.drake.net.time

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Stand-in for drake Net's counter: from [start], one step every [period] [unit] on the main
 * thread towards [end] (down when start is above it; forever when end is -1); [finish] sees the
 * last count.
 */
class Interval(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
) {
    private val finishers = mutableListOf<Interval.(Long) -> Unit>()
    private var job: Job? = null
    private var count = start

    fun finish(block: Interval.(Long) -> Unit) = apply { finishers += block }

    fun start() = apply {
        job?.cancel()
        count = start
        job = CoroutineScope(Dispatchers.Main).launch {
            while (end == -1L || count != end) {
                delay(unit.toMillis(period))
                if (end != -1L && start > end) count-- else count++
            }
            finishers.forEach { it(count) }
        }
    }

    fun cancel() {
        job?.cancel()
    }
}
