package com.example.obs.player.ui.fragment.game

import com.drake.channel.ChannelBus
import com.example.obs.player.component.data.dto.PlayerGameOrderDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

// Hands every ProductListBean event from the channel to block when its tag matches, or when no tags are given.
suspend fun CoroutineScope.oneGameReceiveEvent(
    vararg tag : String,
    block: suspend CoroutineScope.(orderProductEvent: Any) -> Unit
) {
    ChannelBus.openSubscription().consumeEach { event ->
        // Events carrying any other payload type are dropped without calling block.
        if (event.event is PlayerGameOrderDto.OrderArrBean.ProductListBean) {
            // A tag matches only by exact string equality.
            if (tag.isEmpty() || tag.contains(event.tag)) {
                block(event.event)
            }
        }
    }
}
