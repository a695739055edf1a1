package backend

import com.StringDecoder
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Stand-in for the platform server's game endpoints. A game draws every minute: its issue is the
 * minute, as yyyyMMddHHmm, and the next issue takes bets until the next minute begins.
 */
object GameHandlers {

    fun issueCurrentNext(call: Backend.Call): Any {
        if (call.params.optString(StringDecoder.decode(5689)).isEmpty()) throw Backend.Failure("400", "gameId")
        val now = System.currentTimeMillis()
        val minute = now / 60_000 * 60_000
        fun issue(start: Long) = SimpleDateFormat("yyyyMMddHHmm", Locale.US).format(start)
        return JSONObject()
            .put("current", JSONObject().put("issue", issue(minute)).put("countDown", 0))
            .put("next", JSONObject().put("issue", issue(minute + 60_000)).put("countDown", minute + 60_000 - now))
    }

    /** The game centre's categories with their games, kept in the state as "gameMenus" (GameMenuModel). */
    fun gameMenus(call: Backend.Call): Any = Backend.list("gameMenus")
}
