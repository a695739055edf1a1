/*
 * Wraps a Fragment as a lambda that returns it, for use as an owner.
 */
package com.example.obs.player.ui.fragment.game

import androidx.fragment.app.Fragment

/**
 * 返回当前 Fragment，作为 viewModels 默认的 owner。
 */
class GloSanShuFragmentSelf(
    private val thisViewModels: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
