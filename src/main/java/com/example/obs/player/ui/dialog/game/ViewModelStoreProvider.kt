/*
 * Returns the ViewModelStore of the producer's current owner on each call, and throws when that
 * owner is null or not a ViewModelStoreOwner.
 */
package com.example.obs.player.ui.dialog.game

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: Function0<Any?>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
