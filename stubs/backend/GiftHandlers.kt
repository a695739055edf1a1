package backend

import com.StringDecoder
import com.example.obs.player.utils.Security
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in for the platform server's gift and toy endpoints. Gifts are kept in the state as
 * "gifts", the member's package as "packageGifts", toys as "toys" (each with its merchantId).
 */
object GiftHandlers {

    /**
     * The versioned address of the gift list: the list is published as a file, and its version
     * goes up whenever the list has changed since it was last published.
     */
    fun giftListVersion(call: Backend.Call): Any {
        val text = Backend.list("gifts").toString()
        val version = synchronized(this) {
            if (Backend.files["gifts.json"] != text) {
                Backend.files["gifts.json"] = text
                Backend.state["giftsVersion"] = (Backend.state["giftsVersion"] as Long? ?: 0L) + 1
            }
            Backend.state["giftsVersion"] as Long
        }
        return JSONObject()
            .put(StringDecoder.d(8175), Security.encryptComId(Backend.fileUrl("gifts.json")))
            .put(StringDecoder.d(8176), version)
    }

    fun giftList(call: Backend.Call): Any = Backend.list("gifts")

    fun packageGiftList(call: Backend.Call): Any = Backend.list("packageGifts")

    /** The toys of the merchant named in the request. */
    fun toyList(call: Backend.Call): Any {
        val merchantId = call.params.optString(StringDecoder.d(5684))
        if (merchantId.isEmpty()) throw Backend.Failure("400", StringDecoder.d(5684))
        val toys = Backend.list("toys")
        return JSONArray((0 until toys.length()).map { toys.getJSONObject(it) }.filter { it.optString("merchantId") == merchantId })
    }
}
