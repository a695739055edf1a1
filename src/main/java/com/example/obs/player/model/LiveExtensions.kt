package com.example.obs.player.model

import android.app.Activity
import com.drake.serialize.intent.startActivity
import liveroom.LiveRoomActivity

/** The whole number the text holds; 0 when it holds none. */
fun String?.parseToInt(): Int = this?.trim()?.toIntOrNull() ?: 0

/**
 * Opens the live room of the entry [model] picked from a list, with [extras] (the anchor's id
 * under d(5661), and the like). The room itself is not part of this project: LiveRoomActivity
 * stands in for it and takes the extras alone.
 */
fun jumpToLiveRoom(activity: Activity, model: Any, vararg extras: Pair<String, Any?>) {
    activity.startActivity<LiveRoomActivity>(*extras)
}
