package com.example.obs.player.service

/** The heartbeat to the log server; an action of the member goes with a beat of its own. */
object HeartBeatThread {

    /** Sends a beat that reports the action [event] (a [HeartBeatEventEnum] index). */
    fun reportEvent(event: Int) {
        LogLoaderNew().apply { addPramValue("event", event.toString()) }.load()
    }
}
