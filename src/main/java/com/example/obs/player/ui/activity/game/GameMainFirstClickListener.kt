/*
 * Click listener that holds no logic: it forwards each click to GameMainActivity.handleFirstClick
 * with the eight references and the activity it was built with.
 */
package com.example.obs.player.ui.activity.game

import android.view.View
import kotlin.jvm.internal.k1_2

class GameMainFirstClickListener(
    val firstRef: k1_2.a_2,
    val secondRef: k1_2.a_2,
    val thirdRef: k1_2.a_2,
    val fourthRef: k1_2.a_2,
    val fifthRef: k1_2.a_2,
    val sixthRef: k1_2.a_2,
    val seventhRef: k1_2.a_2,
    val eighthRef: k1_2.a_2,
    val activity: GameMainActivity,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The view may be null and is passed on unchanged.
        GameMainActivity.handleFirstClick(firstRef, secondRef, thirdRef, fourthRef, fifthRef, sixthRef, seventhRef, eighthRef, activity, view)
    }
}
