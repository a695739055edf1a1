/*
 * Supplies the host activity's ViewModelStore, so view models are shared activity-wide.
 */
package com.example.obs.player.ui.fragment.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) :
        Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
                // Throws if the fragment is not attached.
                return fragment.requireActivity().viewModelStore
        }
}
