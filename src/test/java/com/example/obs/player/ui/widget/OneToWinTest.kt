package com.example.obs.player.ui.widget

import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.Backend
import backend.RewardHandlers
import com.StringDecoder
import com.drake.net.time.Interval
import com.example.obs.player.component.net.Api
import com.example.obs.player.model.IntoRoomRefactor
import com.example.obs.player.model.OneToWinGameModel
import com.example.obs.player.ui.widget.custom.OneToWinLayout
import com.example.obs.player.ui.widget.custom.OneToWinResultBodyBuilder
import com.example.obs.player.ui.widget.custom.OpenCountdownFinish
import com.example.obs.player.ui.widget.custom.RoomProgressBodyBuilder
import com.example.obs.player.ui.widget.custom.postOneToWinProgress
import com.example.obs.player.ui.widget.custom.postOneToWinResult
import com.example.obs.player.ui.widget.custom.state.OneToWinGameState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OneToWinTest {

    @Before
    fun start() {
        Backend.start()
        Backend.state.clear()
        Backend.requests.clear()
    }

    // The live room hands the progress path in; the stand-in serves rounds under its own.
    @Test
    fun roundProgressComesFromTheServerAndAnUndrawnResultIsRefused() {
        val progress = runBlocking {
            postOneToWinProgress(RewardHandlers.ONE_TO_WIN_PROGRESS, null, RoomProgressBodyBuilder(IntoRoomRefactor(anchorId = "a1")))
        }
        assertEquals("a1", Backend.requests.last().params.getString(StringDecoder.d(5661)))
        val failed = runCatching {
            runBlocking { postOneToWinResult(Api.oneToWinResult, null, OneToWinResultBodyBuilder(OneToWinGameModel(progress))) }
        }
        assertEquals(progress.issue, Backend.requests.last().params.getString(StringDecoder.d(5914)))
        assertTrue(failed.isFailure)
    }

    // A drawn round's tick (OpenCountdownTick) stops at formatMoney, whose hidden threshold cannot
    // be read as a number, so the close is checked from an open result.
    @Test
    fun closeCountdownSendsTheOpenResultBack() {
        val panel = OneToWinLayout(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        panel.updateGameStatus(OneToWinGameState.OPENED)
        assertEquals(View.VISIBLE, panel.binding!!.rlResult.visibility)
        OpenCountdownFinish(panel).invoke(Interval(1, 1, TimeUnit.SECONDS), 0)
        assertEquals(OneToWinGameState.INITIAL, panel.gameStatus)
        assertEquals(View.GONE, panel.binding!!.rlResult.visibility)
    }
}
