/*
 * Reads the ViewModelStore from whatever owner ownerProducer returns at call time.
 */
package com.example.obs.player.ui.fragment.game

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class GloYiDengJiangFragmentStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    /**
     * The store is not cached, so each invoke fetches it again.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
