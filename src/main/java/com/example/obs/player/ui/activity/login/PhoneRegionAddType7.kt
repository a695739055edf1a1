/*
 * Returns the same layout value for every item, whatever the data and index.
 */
package com.example.obs.player.ui.activity.login

internal class PhoneRegionAddType7(
    private val layout: Int
) : Function2<Any, Int, Int> {
    override fun invoke(data: Any, index: Int): Int {
        return layout
    }
}
