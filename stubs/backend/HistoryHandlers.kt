package backend

import com.StringDecoder
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Stand-in for the platform server's draw and bet-record endpoints. Kept in the state: the games'
 * draws as "draws" ({gameId, issue, winNumber}, newest first; a winning number's segments joined
 * by d(868)) and the member's bet records as "orders" (UserOrderHisDto records, newest first).
 */
object HistoryHandlers {

    private fun objects(name: String) = Backend.list(name).let { list -> (0 until list.length()).map { list.getJSONObject(it) } }

    /** The draws of the game d(5689), newest first; a request without a game is refused. */
    private fun draws(call: Backend.Call): List<JSONObject> {
        val gameId = call.params.optString(StringDecoder.d(5689))
        if (gameId.isEmpty()) throw Backend.Failure("400", StringDecoder.d(5689))
        return objects("draws").filter { it.optString("gameId") == gameId }
    }

    /** Page d(7803) of d(7804) items out of [items]: the records, their total and the pages. */
    private fun page(call: Backend.Call, items: List<JSONObject>): JSONObject {
        val page = call.params.optInt(StringDecoder.d(7803), 1)
        val size = call.params.optInt(StringDecoder.d(7804), 20)
        if (page < 1 || size < 1) throw Backend.Failure("400", StringDecoder.d(7803))
        return JSONObject().put("records", JSONArray(items.drop((page - 1) * size).take(size)))
            .put("total", items.size).put("current", page).put("size", size).put("pages", (items.size + size - 1) / size)
    }

    fun drawHistory(call: Backend.Call): Any = page(call, draws(call))

    fun prizeHistory(call: Backend.Call): Any = page(call, draws(call))

    /**
     * The last 100 draws of the game, for each number 0 to 9: how often it came first, how many
     * draws since it last did, its longest wait and its longest run, joined by d(763).
     */
    fun trend(call: Backend.Call): Any {
        val numbers = draws(call).take(100).map { it.optString("winNumber").split(StringDecoder.d(868))[0].trim().toIntOrNull() }
        val trend = JSONObject()
        for (n in 0..9) {
            var miss = 0
            var maxMiss = 0
            var run = 0
            var maxRun = 0
            numbers.forEach {
                if (it == n) { miss = 0; run++ } else { miss++; run = 0 }
                maxMiss = maxOf(maxMiss, miss)
                maxRun = maxOf(maxRun, run)
            }
            val current = numbers.indexOf(n).let { if (it < 0) numbers.size else it }
            trend.put("x$n", listOf(numbers.count { it == n }, current, maxMiss, maxRun).joinToString(StringDecoder.d(763)))
        }
        return trend
    }

    /** The member's bet records, of the status "orderType" when one is asked for, with the server's time. */
    fun orderHistory(call: Backend.Call): Any {
        val type = call.params.optString("orderType")
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        val orders = objects("orders").filter { type.isEmpty() || it.optString("status") == type }
        return page(call, orders.map { JSONObject(it.toString()).put("nowTime", now) })
    }
}
