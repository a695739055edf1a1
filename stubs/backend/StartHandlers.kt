package backend

import com.StringDecoder
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in for the platform server's start-up endpoints: the merchant's server status (state
 * "serverStatus", phone login and register open until a test changes it), its phone areas (state
 * "areas": areaCode, type, recommend) and the push tokens uploaded (state "pushTokens", token to
 * type).
 */
object StartHandlers {

    fun serverStatus(call: Backend.Call): Any = Backend.state.getOrPut("serverStatus") {
        JSONObject().put("loginTypeV58", StringDecoder.d(1744)).put("registerTypeV58", StringDecoder.d(1744))
    }

    fun regionList(call: Backend.Call): Any = Backend.state.getOrPut("areas") {
        JSONArray(
            listOf("PH" to true, "VN" to true, "TH" to false, "IN" to false, "BR" to false, "CN" to false)
                .map { (code, recommend) -> JSONObject().put("areaCode", code).put("type", 1).put("recommend", recommend) }
        )
    }

    /** Keeps the device's push token; a request without one is refused. */
    fun pushToken(call: Backend.Call): Any? {
        val token = call.params.optString(StringDecoder.d(8282))
        if (token.isEmpty()) throw Backend.Failure("400", StringDecoder.d(8282))
        val tokens = Backend.state.getOrPut("pushTokens") { JSONObject() } as JSONObject
        synchronized(tokens) { tokens.put(token, call.params.opt(StringDecoder.d(2215))) }
        return null
    }
}
