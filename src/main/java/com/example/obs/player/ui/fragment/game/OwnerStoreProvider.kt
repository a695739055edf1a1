/*
 * Returns the ViewModelStore of whatever owner the producer yields.
 */
package com.example.obs.player.ui.fragment.game

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(private val ownerProducer: () -> Any) :
        Function0<ViewModelStore> {
        /**
         * The cast throws ClassCastException if the owner is not a ViewModelStoreOwner.
         */
        override fun invoke() = (ownerProducer() as ViewModelStoreOwner).viewModelStore

}
