/*
 * Handles taps on ranking rows. Only when the fragment type is 0 and the row's model is living
 * does it open that anchor's live room. Every other tap does nothing.
 */
package com.example.obs.player.ui.fragment.ranking

import com.SigL360
import com.drake.brv.BindingAdapter
import com.example.obs.player.model.RankingModel
import com.example.obs.player.model.jumpToLiveRoom

class RankingItemClickListener(private val fragment: RankingFragment) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, id: Int) {
        holder.getModel<RankingModel>().run {
            if (fragment.type == 0 && living){
                // activity is null when the fragment is detached, and the tap is then dropped.
                fragment.activity?.let {
                    jumpToLiveRoom(it , this, SigL360.d(5661) to anchorId.toString())
                }
            }
        }
    }
}
