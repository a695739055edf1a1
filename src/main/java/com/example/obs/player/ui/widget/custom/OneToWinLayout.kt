package com.example.obs.player.ui.widget.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.drake.net.time.Interval
import com.example.obs.player.databinding.LayoutOneToWinBinding
import com.example.obs.player.ui.widget.custom.state.OneToWinGameState

/**
 * The one-to-win panel of the live room; its views come from layout_one_to_win. It shows the
 * room's round and, once the round ends, its winner until the close countdown runs out.
 */
class OneToWinLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var binding: LayoutOneToWinBinding? =
        LayoutOneToWinBinding.inflate(LayoutInflater.from(context), this, true).also { it.onToWinLayout = this }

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
}
