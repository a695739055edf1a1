package com.example.obs.player.ui.main

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.SigL360
import com.StringDecoder
import com.drake.brv.utils.models
import com.example.obs.player.R
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.GameListModel
import com.example.obs.player.model.GameMenuModel
import com.example.obs.player.model.LoginData
import com.example.obs.player.ui.activity.main.MainActivity
import com.example.obs.player.ui.fragment.main.GameCacheHolder
import com.example.obs.player.ui.fragment.main.UserCenterFragment
import com.example.obs.player.ui.mine.Screens.waitFor
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Before
    fun start() {
        Backend.start()
        Backend.state.clear()
        Backend.requests.clear()
        Backend.state["user"] = JSONObject().put("id", "7").put("username", "ann")
        UserConfig.loginData = LoginData(refreshToken = "r")
    }

    private fun main(tab: Int): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(StringDecoder.d(6204), tab)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun pages(main: MainActivity) = main.supportFragmentManager.fragments.filter { it.id == R.id.container }

    /** The one page shown. */
    private fun page(main: MainActivity) = pages(main).single { !it.isHidden }

    @Test
    fun eachTabShowsItsPageWithTheServersData() {
        Backend.state["gameMenus"] = JSONArray(listOf(JSONObject().put("id", 5).put("name", "Lottery")
            .put("twoMenus", JSONArray(listOf(JSONObject().put("gameId", "g1"))))))
        Backend.state["rankings"] = JSONArray(listOf(JSONObject().put("type", 0).put("dateType", 1).put("anchorId", 1).put("nickname", "N1")))

        val games = page(main(0)).requireView().findViewById<RecyclerView>(R.id.rv)!!
        waitFor { games.models != null }
        assertEquals(listOf("Lottery", "g1"), games.models!!.map { (it as? GameMenuModel)?.name ?: (it as GameListModel).gameId })
        assertTrue(GameCacheHolder.HOME.hasCache(AppConfig.getGameRegion().abbr, 5))

        // The live list asks for no area, and gets the rooms of all of them.
        val lives = page(main(1)).requireView().findViewById<RecyclerView>(R.id.rv)!!
        waitFor { lives.models != null }
        assertEquals(3, lives.models!!.size)

        val ranking = page(main(2)).requireView().findViewById<TextView>(R.id.tv_nickname1)!!
        waitFor { ranking.text.isNotEmpty() }
        assertEquals("N1", ranking.text.toString())

        val main = main(3)
        val user = page(main) as UserCenterFragment
        waitFor { user.binding.signModel != null }
        assertEquals(SigL360.d(13636) + "ann", user.binding.platformId.text.toString())
        assertEquals(UserConfig.priceMethod.code, user.binding.tvBzU.text.toString())

        // A tab's page is made once: it is hidden while another tab shows, and shown again.
        main.binding.tab0.performClick()
        assertTrue(user.isHidden)
        main.binding.tab3.performClick()
        assertSame(user, page(main))
        assertEquals(2, pages(main).size)
    }

    @Test
    fun aRecreatedScreenShowsOnePageAtATime() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().recreate().get()
        main.binding.tab1.performClick()
        assertEquals(1, pages(main).count { !it.isHidden })
        main.binding.tab0.performClick()
        assertEquals(1, pages(main).count { !it.isHidden })
    }

    @Test
    fun membersPageRefreshesWithTheServersNewValues() {
        val user = page(main(3)) as UserCenterFragment
        waitFor { user.binding.signModel != null }
        Backend.state["user"] = JSONObject().put("id", "7").put("username", "bea")
        user.binding.signModel = null
        // A pull runs the page's refresh.
        user.binding.page.refresh()
        waitFor { user.binding.signModel != null }
        assertEquals(SigL360.d(13636) + "bea", user.binding.platformId.text.toString())
        assertEquals("bea", UserConfig.userData.username)
        assertNotNull(Backend.requests.lastOrNull { it.path.endsWith(SigL360.d(13635)) })
    }
}
