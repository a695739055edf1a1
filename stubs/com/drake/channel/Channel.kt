package com.drake.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

/*
 * Stand-in for drake Channel, an in-process event bus: an event is a payload with a tag, and every
 * open subscription receives each event sent after it opened.
 */

class ChannelEvent<T>(val event: T, val tag: String?)

object ChannelBus {
    private val subscriptions = CopyOnWriteArrayList<Channel<ChannelEvent<Any?>>>()

    /** A new subscription; it leaves the bus when it is closed or cancelled. */
    fun openSubscription(): ReceiveChannel<ChannelEvent<Any?>> {
        val subscription = Channel<ChannelEvent<Any?>>(Channel.UNLIMITED)
        subscription.invokeOnClose { subscriptions.remove(subscription) }
        subscriptions.add(subscription)
        return subscription
    }

    fun send(event: ChannelEvent<Any?>) {
        subscriptions.forEach { it.trySend(event) }
    }
}

fun sendEvent(event: Any?, tag: String? = null) = ChannelBus.send(ChannelEvent(event, tag))

/** A tag alone: its payload is the tag itself. */
fun sendTag(tag: String?) = sendEvent(tag, tag)

/**
 * Runs [block] for each event of type [T] whose tag is one of [tags] (any tag when none is given),
 * until the owner is destroyed.
 */
inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String?,
    noinline block: suspend CoroutineScope.(T) -> Unit
): Job {
    val subscription = ChannelBus.openSubscription()
    val job = lifecycleScope.launch {
        for (event in subscription) {
            val payload = event.event
            if (payload is T && (tags.isEmpty() || tags.contains(event.tag))) block(payload)
        }
    }
    lifecycle.addObserver(LifecycleEventObserver { _, e ->
        if (e == Lifecycle.Event.ON_DESTROY) subscription.cancel()
    })
    return job
}
