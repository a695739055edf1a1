/*
 * Supplies the host activity's default ViewModel factory on demand.
 */
package com.example.obs.player.ui.fragment.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
        Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
                // Resolved on each call; requireActivity throws while the fragment is detached.
                return fragment.requireActivity().defaultViewModelProviderFactory
        }
}
