package backend

import com.StringDecoder
import org.json.JSONObject

/**
 * Stand-in for the platform server's activity-reward and one-to-win endpoints. Claimed banners are
 * kept in the state as "claimedRewards", one-to-win rounds as "oneToWinRounds" (issue to anchor)
 * and the draws' results as "oneToWinResults" (issue to {nickName, scoreBig}).
 */
object RewardHandlers {

    /** The path the stand-in serves a room's one-to-win round under (the app names none). */
    const val ONE_TO_WIN_PROGRESS = "one-to-win/progress"

    /** A banner's reward is claimed once: the first claim succeeds, a repeated one fails. */
    fun collectReward(call: Backend.Call): Any {
        val banner = call.params.optString("cmd") + "/" + call.params.optString("title")
        val claimed = Backend.list("claimedRewards")
        val first = synchronized(claimed) {
            (0 until claimed.length()).none { claimed.getString(it) == banner }.also { if (it) claimed.put(banner) }
        }
        return JSONObject().put("isCollectSuccess", first).put("isCollectFail", !first)
    }

    /** The running round of the anchor's room; a new round starts when the last one has ended. */
    fun oneToWinProgress(call: Backend.Call): Any {
        val anchorId = call.params.optString(StringDecoder.d(5661))
        if (anchorId.isEmpty()) throw Backend.Failure("400", StringDecoder.d(5661))
        val rounds = Backend.state.getOrPut("oneToWinRounds") { JSONObject() } as JSONObject
        synchronized(rounds) {
            val now = System.currentTimeMillis()
            val running = rounds.optJSONObject(anchorId)
            if (running != null && running.getLong("endTime") > now) return running
            val round = JSONObject().put("issue", "$anchorId-${rounds.length() + 1}").put("endTime", now + 60_000)
            rounds.put(anchorId, round)
            return round
        }
    }

    /** The drawn result of the round named in the request. */
    fun oneToWinResult(call: Backend.Call): Any {
        val issue = call.params.optString(StringDecoder.d(5914))
        val results = Backend.state.getOrPut("oneToWinResults") { JSONObject() } as JSONObject
        return results.optJSONObject(issue) ?: throw Backend.Failure("404", issue)
    }
}
