package com.example.obs.player.ui.dialog.game

import com.drake.channel.c_2
import kotlinx.coroutines.CoroutineScope

// Passes on String events whose tag is one of tags, or every String event when no tags are given
suspend fun CoroutineScope.receiveTaggedEvents(vararg tags: String, block: suspend CoroutineScope.(Any) -> Unit) {
    for (channelEvent in c_2.a().l()) {
        // Events whose a() is not a String are skipped even when no tags are given. The block
        // receives a(), not the tag.
        if (channelEvent.a() is String && (tags.isEmpty() || tags.contains(channelEvent.b()))) {
            block(channelEvent.a())
        }
    }
}
