/*
 * When the open countdown ends, tells the layout to send its game-initial event.
 */
package com.example.obs.player.ui.widget.custom

import com.drake.net.time.Interval

internal class OpenCountdownFinish(private val layout:OneToWinLayout):(Interval,Long) ->Unit {
        override fun invoke(interval: Interval, count: Long) {
            layout.sendGameInitialEvent()
        }

}
