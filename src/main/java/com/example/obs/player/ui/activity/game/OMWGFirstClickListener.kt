/*
 * Same forwarding shape as the GameMain listeners, but bound to OMWGMainActivity: each click calls
 * OMWGMainActivity.handleFirstClick with the eight stored references, the activity and the clicked
 * view, and the listener holds no state beyond its constructor values.
 */
package com.example.obs.player.ui.activity.game

import android.view.View
import kotlin.jvm.internal.k1_2

class OMWGFirstClickListener (val firstRef: k1_2.a_2,
                                          val secondRef: k1_2.a_2,
                                          val thirdRef: k1_2.a_2,
                                          val fourthRef: k1_2.a_2,
                                          val fifthRef: k1_2.a_2,
                                          val sixthRef: k1_2.a_2,
                                          val seventhRef: k1_2.a_2,
                                          val eighthRef: k1_2.a_2,
                                          val activity: OMWGMainActivity): View.OnClickListener{
    override fun onClick(view: View?) {
        // The constructor values are read on every click, so one instance serves repeated clicks.
        OMWGMainActivity.handleFirstClick(firstRef, secondRef, thirdRef, fourthRef, fifthRef, sixthRef, seventhRef, eighthRef, activity, view)
    }
}
