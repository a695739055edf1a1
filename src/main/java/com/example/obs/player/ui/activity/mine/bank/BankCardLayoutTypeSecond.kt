/*
 * Returns the constructor's layout for every item and position alike.
 */
package com.example.obs.player.ui.activity.mine.bank

class BankCardLayoutTypeSecond(val layout: Int) : (Any, Int) -> Int {
    override fun invoke(it: Any, position: Int): Int {
        return layout
    }
}
