/*
 * Shows the winner's name and bonus, marks the game OPENED and restarts the layout's open
 * countdown, which ends in OpenCountdownFinish.
 */
package com.example.obs.player.ui.widget.custom

import com.StringDecoder
import com.drake.net.time.Interval
import com.example.obs.player.model.OneToWinGameModel
import com.example.obs.player.model.game.OneToWinResult
import com.example.obs.player.ui.widget.custom.state.OneToWinGameState
import com.example.obs.player.utils.formatMoney
import com.example.obs.player.utils.languageString
import java.util.concurrent.TimeUnit

internal class OpenCountdownTick(
    private val result:OneToWinResult,
    private val layout: OneToWinLayout,
    private val liveData: OneToWinGameModel
):(Interval,Long)->Unit {
    override fun invoke(interval: Interval, count: Long) {
        val luckyManText = "${languageString(StringDecoder.decode(13961), *arrayOf<Any>())}:${result.nickName}"
        val bonusText = "${languageString(StringDecoder.decode(13962))}:${result.scoreBig.formatMoney()}"
        layout.binding?.tvLuckyMan?.text = luckyManText
        layout.binding?.tvBonus?.text = bonusText
        layout.updateGameStatus(OneToWinGameState.OPENED)
        val nowMs = System.currentTimeMillis()
        val endMs = (liveData.progress?.endTime ?: 0L)
        // Seconds since the round's endTime. For example, now=13 000 ms and endMs=10 000 ms give
        // elapsedS=3.
        val elapsedS = ((nowMs - endMs) / 1000L)
        // Cancels any earlier countdown so the layout keeps only one live interval.
        layout.openInterval?.cancel()
        // Caps the countdown at 5 s. With closeTime=10 000 ms and elapsedS=3 it is min(10-3, 5)=5,
        // and with elapsedS=7 it is 3.
        val remainingS = minOf(layout.closeTime/ 1000L - elapsedS, 5L)
        layout.openInterval = Interval(0, 1, TimeUnit.SECONDS, remainingS)
            .start()
            .finish(OpenCountdownFinish(layout))
    }
}
