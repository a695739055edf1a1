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
import com.drake.net.time.Interval
import com.example.obs.player.ui.widget.custom.OpenCountdownFinish
import java.util.concurrent.TimeUnit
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
        Backend.requests.clear()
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

    // A drawn round's tick stops at formatMoney, whose hidden threshold cannot be read as a number,
    // so the open result is reached here the way the tick leaves it, and the close is checked.
    @Test
    fun closeCountdownSendsTheOpenResultBack() {
        val panel = panelOnARound()
        panel.updateGameStatus(OneToWinGameState.OPENED)
        assertEquals(View.VISIBLE, panel.binding!!.rlResult.visibility)
        OpenCountdownFinish(panel).invoke(Interval(1, 1, TimeUnit.SECONDS), 0)
        assertEquals(OneToWinGameState.INITIAL, panel.gameStatus)
        assertEquals(View.GONE, panel.binding!!.rlResult.visibility)
    }
}
