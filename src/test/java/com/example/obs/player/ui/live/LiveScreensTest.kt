package com.example.obs.player.ui.live

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.SigL360
import com.StringDecoder
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.models
import com.example.obs.player.R
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.model.LivesModel
import com.example.obs.player.ui.activity.game.GameCenterActivity
import com.example.obs.player.ui.activity.live.LiveRegionListActivity
import com.example.obs.player.ui.activity.live.SearchLiveActivity
import com.example.obs.player.ui.fragment.main.GameCacheHolder
import com.example.obs.player.ui.fragment.main.GameFragment
import com.example.obs.player.ui.mine.Screens.waitFor
import com.example.obs.player.ui.widget.SearchView
import com.example.obs.player.utils.languageString
import liveroom.LiveRoomActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LiveScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Backend.start()
        Backend.state.clear()
        Backend.requests.clear()
    }

    private fun room(id: Int, title: String, area: String = "VN", labels: List<String> = emptyList()) = JSONObject()
        .put("anchorId", "$id").put("anchorNickName", "A$id").put("title", title).put("area", area).put("labelIds", JSONArray(labels))

    private fun lastRequest(path: String) = Backend.requests.last { it.path == path }

    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.rooms() = (models as List<LivesModel.Record>?).orEmpty().map { it.anchorId }

    @Test
    fun searchByKeywordAndByLabelPagesAndOpensTheRoom() {
        Backend.state["liveLabels"] = JSONArray(listOf(JSONObject().put("id", "7").put("name", "Music")))
        Backend.state["lives"] = JSONArray((1..25).map { room(it, "Song $it") } + room(90, "Dance", labels = listOf("7")))
        val activity = Robolectric.buildActivity(SearchLiveActivity::class.java).setup().get()
        val labels = activity.findViewById<RecyclerView>(R.id.rv_label)!!
        val rv = activity.findViewById<RecyclerView>(R.id.rv)!!
        val page = activity.findViewById<PageRefreshLayout>(R.id.page)!!
        waitFor { labels.models?.size == 1 }
        assertTrue(activity.findViewById<View>(R.id.tv_tags)!!.isVisible)
        assertFalse(page.isVisible)

        // An empty search is refused with a tip and sends nothing.
        val searchView = activity.findViewById<SearchView>(R.id.search_view)!!
        val searchButton = searchView.getChildAt(2)
        searchButton.performClick()
        assertEquals(languageString(StringDecoder.decode(12378)), ShadowToast.getTextOfLatestToast())
        assertTrue(Backend.requests.none { it.path == "/" + StringDecoder.decode(12437) })

        // A keyword: 20 a page, the next page while the server has more.
        searchView.setText("song")
        searchButton.performClick()
        waitFor { rv.rooms().size >= 20 }
        assertFalse(labels.isVisible)
        assertTrue(page.isVisible)
        val params = lastRequest("/" + StringDecoder.decode(12437)).params
        assertEquals("song", params.getString(StringDecoder.decode(12453)))
        assertEquals("20", params.getString(StringDecoder.decode(7804)))
        assertFalse(params.has(StringDecoder.decode(12454)))
        page.loadMore()
        waitFor { rv.rooms().size == 25 }
        assertFalse(page.hasNextPage)
        assertEquals("2", lastRequest("/" + StringDecoder.decode(12437)).params.getString(StringDecoder.decode(7803)))
        // The search is reported with the heartbeat.
        waitFor { Backend.list("heartBeats").length() == 1 }
        assertEquals("1", Backend.list("heartBeats").getJSONObject(0).getString("event"))

        // Clearing the text brings the labels back; a label searches by its id alone.
        searchView.setText("")
        assertTrue(labels.isVisible)
        assertFalse(page.isVisible)
        labels.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { rv.rooms() == listOf("90") }
        val labelParams = lastRequest("/" + StringDecoder.decode(12437)).params
        assertEquals("7", labelParams.getString(StringDecoder.decode(12454)))
        assertFalse(labelParams.has(StringDecoder.decode(12453)))

        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val room = shadowOf(app).nextStartedActivity
        assertEquals(LiveRoomActivity::class.java.name, room.component!!.className)
        assertEquals("90", room.getStringExtra(StringDecoder.decode(5661)))
        assertEquals("VN", room.getStringExtra(StringDecoder.decode(5858)))
    }

    @Test
    fun regionListShowsTheAreasRoomsOrItsEmptyState() {
        Backend.state["lives"] = JSONArray(listOf(room(1, "One", "PH"), room(2, "Two", "VN"), room(3, "Three", "VN")))
        val intent = Intent(app, LiveRegionListActivity::class.java).putExtra("titleText", "Vietnam").putExtra("areaCode", "VN")
        val activity = Robolectric.buildActivity(LiveRegionListActivity::class.java, intent).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rv)!!
        waitFor { rv.rooms().isNotEmpty() }
        assertEquals(listOf("2", "3"), rv.rooms())
        assertEquals("VN", lastRequest(com.example.obs.player.component.net.Api.getHotLiveList).params.getString(SigL360.d(7622)))
        assertTrue(texts(activity.window.decorView).contains("Vietnam"))

        val empty = Robolectric.buildActivity(LiveRegionListActivity::class.java, intent.putExtra("areaCode", "TH")).setup().get()
        val emptyRv = empty.findViewById<RecyclerView>(R.id.rv)!!
        waitFor { emptyRv.models != null }
        assertFalse(emptyRv.isVisible)
        assertTrue(empty.findViewById<View>(R.id.tvEmptyTip)!!.isShown)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun drag(view: View, toX: Float) {
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX)
            .forEach { (action, x) -> view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 200f, 0)) }
    }

    @Test
    fun gameCentreShowsItsGamesAndClosesWhenSlidAway() {
        Backend.state["gameMenus"] = JSONArray(listOf(JSONObject().put("id", 5).put("name", "Lottery").put("twoMenus", JSONArray(listOf(
            JSONObject().put("gameId", "g1").put("nameJson", JSONObject().put(AppConfig.currentLanguage.code, "Wingo")),
            JSONObject().put("gameId", "g2"),
        )))))
        val activity = Robolectric.buildActivity(GameCenterActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as GameFragment
        assertEquals(1, fragment.requireArguments().getInt(SigL360.d(9734)))
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rv)!!
        waitFor { rv.models != null }
        assertEquals(listOf("Lottery", "Wingo", "g2"), texts(rv))
        assertTrue(GameCacheHolder.GAME_CENTER.hasCache(AppConfig.getGameRegion().abbr, 5))

        // A short slide springs back; a long one closes the screen.
        val slide = activity.findViewById<View>(R.id.slide_layout)!!
        drag(slide, 70f)
        assertEquals(0, slide.scrollX)
        assertFalse(activity.isFinishing)
        drag(slide, slide.width * 0.8f)
        assertTrue(activity.isFinishing)
    }
}
