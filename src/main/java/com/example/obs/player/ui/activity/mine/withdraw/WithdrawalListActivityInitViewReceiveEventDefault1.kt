/*
 * Listens on the app-wide ChannelBus and runs the supplied block for each SystemCurrencyBean
 * event, suspending until the subscription closes.
 */
package com.example.obs.player.ui.activity.mine.withdraw

import com.drake.channel.ChannelBus
import com.example.obs.player.model.SystemCurrencyBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

class WithdrawalListActivityInitViewReceiveEventDefault1(
    private val tags: Array<String>,
    private val block: suspend CoroutineScope.(SystemCurrencyBean) -> Unit
) {
    suspend fun run(flowScope: CoroutineScope) {
        // Forwards every SystemCurrencyBean event whose tag matches (or any tag when none are given)
        ChannelBus.openSubscription().consumeEach { event ->
            val eventValue = event.event
            // Events with any other payload type are dropped silently, and the block runs with
            // flowScope as its receiver.
            if (eventValue is SystemCurrencyBean) {
                if (tags.isEmpty() || tags.contains(event.tag)) block.invoke(flowScope, eventValue)
            }
        }
    }
}
