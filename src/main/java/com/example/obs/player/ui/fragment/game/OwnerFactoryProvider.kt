/*
 * Picks a ViewModel factory from the owner producer, falling back to the fragment's own default
 * factory.
 */
package com.example.obs.player.ui.fragment.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class OwnerFactoryProvider(
        private val ownerProducer: () -> Any,
        private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {

        override fun invoke(): ViewModelProvider.Factory {
                // An owner that is not a HasDefaultViewModelProviderFactory, such as a plain
                // ViewModelStoreOwner, yields the fragment's factory instead.
                return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                        ?: fragment.defaultViewModelProviderFactory
        }
}
