/*
 * Fills each ranking row's win and win-rate text views when the adapter binds it. On a holder's
 * first bind, an ItemRankingBinding is made by reflection from the itemView and kept in
 * holder.viewBinding. Later binds reuse that binding. Each text is built from a translated label
 * plus a separator, with the model's value passed to fragment.setText.
 */
package com.example.obs.player.ui.fragment.ranking

import android.view.View
import com.SigL360
import com.drake.brv.BindingAdapter
import com.example.obs.player.databinding.ItemRankingBinding
import com.example.obs.player.model.RankingModel
import com.example.obs.player.utils.languageString

class RankingItemBinder(private val fragment: RankingFragment) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        holder.getModel<RankingModel>().run {
            val message = SigL360.d(13721)
            // Bind the item view on first use and keep the binding on the holder
            val binding = if (holder.viewBinding == null) {
                // A static method of ItemRankingBinding that takes a View is invoked with the
                // itemView. A null result throws NullPointerException with the message above.
                val bound = ItemRankingBinding::class.java
                    .getMethod(SigL360.d(4821), View::class.java)
                    .invoke(null, holder.itemView) ?: throw NullPointerException(message)
                (bound as ItemRankingBinding).also { holder.viewBinding = it }
            } else {
                (holder.viewBinding ?: throw NullPointerException(message)) as ItemRankingBinding
            }
            val separator = SigL360.d(1466)
            // A null victoryText or winRateText is passed as an empty string, so the label is
            // still set.
            fragment.setText(binding.tvWin, languageString(SigL360.d(13723)) + separator, victoryText ?: "")
            fragment.setText(binding.tvWinRate, languageString(SigL360.d(11334)) + separator, winRateText ?: "")
        }
    }
}
