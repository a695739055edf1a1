package com.example.obs.player.ui.fragment.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 提供 viewModels 使用的 ViewModelProvider.Factory。
 *
 * 它委托给 owner 提供的 [HasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory]。
 * 如果 owner 没有实现 [HasDefaultViewModelProviderFactory]，
 * 则会使用 [thisViewModels] 的默认提供者。
 * 先使用 owner 自己的默认 VM provider，找不到时再回退到当前 Fragment 的默认 VM provider。
 */
class GloErShuFragmentFactoryProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val thisViewModels: Fragment,
) : () -> ViewModelProvider.Factory {
    /**
     * ownerProducer runs on every call and its result is never cached. On fallback, ViewModels
     * still live in the owner's store but are built by this Fragment's factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
}
