/*
 * Listens on ChannelBus until the subscription closes or the coroutine is cancelled. Each String
 * event whose tag matches is passed to block.
 */
package com.example.obs.player.ui.fragment.main

import com.drake.channel.ChannelBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

/**
 * 接收事件
 * @param tags 能够接收的标签
 * @param [block] 接收事件后的处理
 */
private suspend fun CoroutineScope.receiveEventDefault(
    vararg tags: String,
    block: suspend CoroutineScope.(data: String) -> Unit
) {
    ChannelBus.openSubscription().consumeEach { event ->
        if (event.event is String) {
            // When no tags are given, every String event is accepted.
            if (tags.isEmpty() || tags.contains(event.tag)) {
                block.invoke(this, event.event as String)
            }
        }
    }
}
