/*
 * Fetches one of four ranking lists by POST, chosen by the fragment's type, and stores it in
 * rankingList. It then pads a copy to ten rows for the binding and the RecyclerView.
 * FooterVisibilityUpdater reads the same rankingList afterwards.
 */
package com.example.obs.player.ui.fragment.ranking

import com.SigL360
import com.drake.brv.utils.models
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.statelayout.StateLayout
import com.example.obs.player.databinding.FragmentRankingBinding
import com.example.obs.player.model.RankingModel
import kotlinx.coroutines.coroutineScope

internal suspend fun RankingFragment.loadRankings(layout: StateLayout) {
    // Types 0, 1 and 2 each have their own path and request block. Any other value falls through
    // to the fourth.
    rankingList = when (type) {
        0 -> getRankingList(SigL360.d(13720), null, RankingRequestBlock1(this))
        1 -> getRankingList(SigL360.d(13719), null, RankingRequestBlock2(this))
        2 -> getRankingList(SigL360.d(13718), null, RankingRequestBlock3(this))
        else -> getRankingList(SigL360.d(13717), null, RankingRequestBlock4(this))
    }
    // Pad the list shown up to ten entries with empty placeholders; rankingList keeps the
    // entries that came, so the empty state and the footer follow those.
    val shown = rankingList.toMutableList()
    val n = 10
    // With 4 entries, six placeholders are added. With ten or more, the range is empty and nothing
    // is added.
    repeat((0 until n-shown.size).count()){
        shown.add(RankingModel())
    }
    // Placeholders get the type too, so every row carries the same type.
    shown.forEach { it.type = type }
    val binding = binding as FragmentRankingBinding
    binding.m = shown
    if (rankingList.size <= 3) {
        layout.showEmpty()
    } else {
        // shown holds at least ten rows here, so the first three are skipped. For example, with 7
        // entries, rows 4 to 10 reach rv, and three of them are placeholders.
        binding.rv.models = shown.subList(3, shown.size)
    }
    setImageBackground()
}

private suspend fun getRankingList(
    path: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?
): MutableList<RankingModel> = coroutineScope {
    // If await throws, the exception leaves loadRankings before rankingList is assigned.
    Post<MutableList<RankingModel>>(path, tag, block).await()
}
