/*
 * Returns the layout id given at construction for any model and position.
 */
package com.example.obs.player.ui.activity.mine.withdraw

class WithdrawalListActivityInitView2AddType1(private val layout: Int) : (Any, Int)->Int {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
