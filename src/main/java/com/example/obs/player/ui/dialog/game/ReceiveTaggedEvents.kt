package com.example.obs.player.ui.dialog.game

import com.drake.channel.ChannelBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

// Passes on String events whose tag is one of tags, or every String event when no tags are given
suspend fun CoroutineScope.receiveTaggedEvents(vararg tags: String, block: suspend CoroutineScope.(Any) -> Unit) {
    ChannelBus.openSubscription().consumeEach { channelEvent ->
        // Events whose payload is not a String are skipped even when no tags are given. The block
        // receives the payload, not the tag.
        if (channelEvent.event is String && (tags.isEmpty() || tags.contains(channelEvent.tag))) {
            block(channelEvent.event)
        }
    }
}
