/*
 * Refreshes the fragment's list adapter, then may ask its view model to post an update.
 */
package com.example.obs.player.ui.fragment.game

class InitDataUpdateAction(private val fragment : OneGameFragment) : ()-> Unit{
    override fun invoke() {
        fragment.adapter.notifyDataSetChanged()
        // The adapter refresh always runs; postUpdate runs only while the fragment is resumed.
        if (fragment.isResumed) fragment.mViewModel.postUpdate()
    }
}
