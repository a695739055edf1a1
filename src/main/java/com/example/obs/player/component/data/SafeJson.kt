package com.example.obs.player.component.data

import com.drake.net.request.BodyRequest
import org.json.JSONObject

/** The pairs as the JSON body; a pair whose value is null is left out. */
fun BodyRequest.safeJson(vararg body: Pair<String, Any?>) {
    json(JSONObject().apply { body.forEach { (key, value) -> if (value != null) put(key, value) } })
}
