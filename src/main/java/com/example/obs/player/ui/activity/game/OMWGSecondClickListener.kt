/*
 * Click listener that routes every click to OMWGMainActivity.handleSecondClick, supplying the
 * eight references and activity captured at construction plus the clicked view, so its behaviour
 * is set entirely by that handler.
 */
package com.example.obs.player.ui.activity.game

import android.view.View
import kotlin.jvm.internal.k1_2

class OMWGSecondClickListener (val firstRef: k1_2.a_2,
                                          val secondRef: k1_2.a_2,
                                          val thirdRef: k1_2.a_2,
                                          val fourthRef: k1_2.a_2,
                                          val fifthRef: k1_2.a_2,
                                          val sixthRef: k1_2.a_2,
                                          val seventhRef: k1_2.a_2,
                                          val eighthRef: k1_2.a_2,
                                          val activity: OMWGMainActivity): View.OnClickListener{
    override fun onClick(view: View?) {
        // The parameter order must stay aligned with handleSecondClick, because the references
        // share one type.
        OMWGMainActivity.handleSecondClick(firstRef, secondRef, thirdRef, fourthRef, fifthRef, sixthRef, seventhRef, eighthRef, activity, view)
    }
}
