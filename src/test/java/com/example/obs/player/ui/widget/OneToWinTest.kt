package com.example.obs.player.ui.widget

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.Backend
import backend.RewardHandlers
import com.StringDecoder
import com.example.obs.player.model.IntoRoomRefactor
import com.example.obs.player.ui.widget.custom.OneToWinLayout
import com.example.obs.player.ui.widget.custom.state.OneToWinGameState
import com.example.obs.player.utils.formatMoney
import com.example.obs.player.utils.languageString
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OneToWinTest {

    private val host: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Before
    fun start() {
        Backend.start()
        Backend.state.clear()
    }

    /** Runs the main looper until [done], while the requests go on in the background. */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun panelOnARound(): OneToWinLayout {
        val panel = OneToWinLayout(host)
        panel.refreshProgress(RewardHandlers.ONE_TO_WIN_PROGRESS, IntoRoomRefactor(anchorId = "a1"))
        waitFor { panel.liveData != null }
        return panel
    }

    @Test
    fun roundProgressShowsAndAnUndrawnResultIsRefused() {
        val panel = panelOnARound()
        val issue = panel.liveData!!.progress!!.issue!!
        assertEquals("a1", Backend.requests.last().params.getString(StringDecoder.d(5661)))
        assertEquals(issue, panel.binding!!.tvIssue.text.toString())

        // The draw has no result yet: the request fails and the panel stays as it was.
        panel.openResult()
        waitFor { Backend.requests.size == 2 }
        assertEquals(issue, Backend.requests.last().params.getString(StringDecoder.d(5914)))
        assertEquals(OneToWinGameState.INITIAL, panel.gameStatus)
    }

    @Test
    fun roundOpensItsWinnerThenClosesWithinFiveSeconds() {
        val panel = panelOnARound()
        panel.closeTime = 8_000
        val issue = panel.liveData!!.progress!!.issue!!

        (Backend.state.getOrPut("oneToWinResults") { JSONObject() } as JSONObject)
            .put(issue, JSONObject().put("nickName", "Lucky").put("scoreBig", "500"))
        panel.openResult()
        waitFor { panel.gameStatus == OneToWinGameState.OPENED }
        assertEquals("${languageString(StringDecoder.decode(13961))}:Lucky", panel.binding!!.tvLuckyMan.text.toString())
        assertEquals("${languageString(StringDecoder.decode(13962))}:${"500".formatMoney()}", panel.binding!!.tvBonus.text.toString())
        assertEquals(View.VISIBLE, panel.binding!!.rlResult.visibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(OneToWinGameState.OPENED, panel.gameStatus)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(OneToWinGameState.INITIAL, panel.gameStatus)
        assertEquals(View.GONE, panel.binding!!.rlResult.visibility)
    }
}
