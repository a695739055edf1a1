/*
 * Wraps a fixed fragment as a zero-argument producer that always returns it.
 */
package com.example.obs.player.ui.fragment.game

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) :
        Function0<Fragment> {
        override fun invoke(): Fragment {
                return fragment
        }
}
