/*
 * Resolves the owner's ViewModelStore on demand by calling ownerProducer each time invoke runs.
 */
package com.example.obs.player.ui.fragment.game

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 提供 owner 的 ViewModelStore。
 */
class GloSanShuFragmentStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
