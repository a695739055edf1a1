/*
 * A lambda that returns the wrapped Fragment unchanged, usable as the default owner.
 */
package com.example.obs.player.ui.fragment.game

import androidx.fragment.app.Fragment

/**
 * 返回当前 Fragment，作为 viewModels 默认的 owner。
 */
class GloYiDengJiangFragmentSelf(
    private val thisViewModels: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
