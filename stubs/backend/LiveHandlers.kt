package backend

import com.StringDecoder
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in for the platform server's live endpoints. Kept in the state: the search labels as
 * "liveLabels" ({id, name}), the rooms live now as "lives" ({anchorId, anchorNickName, title,
 * area, labelIds}) and the rankings as "rankings" (entries of RankingModel, each with its ranking
 * "type" 0 to 3 and period "dateType" 1 to 3). A few labels and rooms are there until a test sets
 * its own.
 */
object LiveHandlers {

    private fun objects(list: JSONArray) = (0 until list.length()).map { list.getJSONObject(it) }

    fun labels(call: Backend.Call): Any = Backend.state.getOrPut("liveLabels") {
        JSONArray(listOf("1" to "Music", "2" to "Games", "3" to "Talk").map { (id, name) -> JSONObject().put("id", id).put("name", name) })
    }

    private fun lives(): List<JSONObject> = objects(Backend.state.getOrPut("lives") {
        JSONArray(listOf(
            JSONObject().put("anchorId", "101").put("anchorNickName", "Lina").put("title", "Evening songs").put("area", "PH").put("labelIds", JSONArray(listOf("1"))),
            JSONObject().put("anchorId", "102").put("anchorNickName", "Bao").put("title", "Lottery night").put("area", "VN").put("labelIds", JSONArray(listOf("2"))),
            JSONObject().put("anchorId", "103").put("anchorNickName", "Mai").put("title", "Chat and songs").put("area", "VN").put("labelIds", JSONArray(listOf("1", "3"))),
        ))
    } as JSONArray)

    /** Page d(7803) of d(7804) rooms out of [rooms], with the total. */
    private fun page(call: Backend.Call, rooms: List<JSONObject>): JSONObject {
        val page = call.params.optInt(StringDecoder.d(7803), 1)
        val size = call.params.optInt(StringDecoder.d(7804), 20)
        if (page < 1 || size < 1) throw Backend.Failure("400", StringDecoder.d(7803))
        return JSONObject().put("records", JSONArray(rooms.drop((page - 1) * size).take(size))).put("total", rooms.size)
    }

    /** Rooms whose anchor or title holds the keyword d(12453), or that carry the label d(12454). */
    fun search(call: Backend.Call): Any {
        val labelId = call.params.optString(StringDecoder.d(12454))
        val keyword = call.params.optString(StringDecoder.d(12453)).trim()
        if (labelId.isEmpty() && keyword.isEmpty()) throw Backend.Failure("400", StringDecoder.d(12453))
        return page(call, lives().filter { room ->
            val labels = room.optJSONArray("labelIds") ?: JSONArray()
            if (labelId.isNotEmpty()) (0 until labels.length()).any { labels.getString(it) == labelId }
            else listOf("anchorNickName", "title").any { room.optString(it).contains(keyword, ignoreCase = true) }
        })
    }

    /** The rooms of the area d(7622); without an area, those of all areas. */
    fun areaLives(call: Backend.Call): Any {
        val area = call.params.optString(StringDecoder.d(7622))
        return page(call, lives().filter { area.isEmpty() || it.optString("area") == area })
    }

    /** The ranking of the path's type, for the period "dateType" asked for. */
    fun ranking(call: Backend.Call): Any {
        val type = listOf(13720, 13719, 13718, 13717).map { StringDecoder.d(it) }.indexOf(call.path.removePrefix("/"))
        val dateType = call.params.optInt("dateType", 1)
        return JSONArray(objects(Backend.list("rankings")).filter { it.optInt("type") == type && it.optInt("dateType", 1) == dateType })
    }
}
