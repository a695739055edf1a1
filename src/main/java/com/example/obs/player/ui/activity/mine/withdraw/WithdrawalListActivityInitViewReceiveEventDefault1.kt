package com.example.obs.player.ui.activity.mine.withdraw

import com.drake.channel.a
import com.example.obs.player.model.SystemCurrencyBean
import kotlinx.coroutines.CoroutineScope

class WithdrawalListActivityInitViewReceiveEventDefault1(
    private val tags: Array<String>,
    private val block: suspend CoroutineScope.(SystemCurrencyBean) -> Unit
) {
    /**
     * Any event whose payload is not a SystemCurrencyBean is skipped and never reaches the block.
     */
    suspend fun run(flowScope: CoroutineScope) {
        // Forwards every SystemCurrencyBean event whose tag matches (or any tag when none are given)
        for (event in a().l()) {
            val eventValue = event.a()
            if (eventValue is SystemCurrencyBean) {
                if (tags.isEmpty() || tags.contains(event.b())) block.invoke(flowScope, eventValue)
            }
        }
    }
}
