package com.example.obs.player.ui.widget.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.drake.net.time.Interval
import com.drake.net.utils.scope
import com.drake.net.utils.withIO
import com.example.obs.player.component.net.Api
import com.example.obs.player.databinding.LayoutOneToWinBinding
import com.example.obs.player.model.IntoRoomRefactor
import com.example.obs.player.model.OneToWinGameModel
import com.example.obs.player.ui.widget.custom.state.OneToWinGameState
import java.util.concurrent.TimeUnit

/**
 * The one-to-win panel of the live room; its views come from layout_one_to_win. It shows the
 * room's running round and, once the round ends, its winner until the close countdown runs out.
 */
class OneToWinLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var binding: LayoutOneToWinBinding? =
        LayoutOneToWinBinding.inflate(LayoutInflater.from(context), this, true).also { it.onToWinLayout = this }

    /** The round on show. */
    var liveData: OneToWinGameModel? = null

    var gameStatus = OneToWinGameState.INITIAL
        private set

    /** How long a result stays open after its round ended, in ms. */
    var closeTime = 5000L

    /** The countdown that closes the open result. */
    var openInterval: Interval? = null

    fun updateGameStatus(state: OneToWinGameState) {
        gameStatus = state
        binding?.rlResult?.isVisible = state == OneToWinGameState.OPENED
    }

    /** The result closes and the panel waits for the next round. */
    fun sendGameInitialEvent() {
        updateGameStatus(OneToWinGameState.INITIAL)
    }

    /** Asks the server ([path]) for the room's running round and shows its issue. */
    fun refreshProgress(path: String, roomInfo: IntoRoomRefactor?) = scope {
        val progress = withIO { postOneToWinProgress(path, this@OneToWinLayout, RoomProgressBodyBuilder(roomInfo)) }
        liveData = OneToWinGameModel(progress)
        binding?.tvIssue?.text = progress.issue
        updateGameStatus(OneToWinGameState.INITIAL)
    }

    /** Asks for the winner of the round on show and opens it. */
    fun openResult() = scope {
        val game = liveData ?: return@scope
        val result = withIO { postOneToWinResult(Api.oneToWinResult, this@OneToWinLayout, OneToWinResultBodyBuilder(game)) }
        Interval(0, 1, TimeUnit.SECONDS).subscribe(OpenCountdownTick(result, this@OneToWinLayout, game)).start()
    }
}
