/*
 * Shows the ranking footer once a load ends, but only when more than three entries came back.
 */
package com.example.obs.player.ui.fragment.ranking

import androidx.core.view.isVisible
import com.drake.net.scope.AndroidScope
import com.example.obs.player.databinding.FragmentRankingBinding

class FooterVisibilityUpdater(private val fragment: RankingFragment) : Function2<AndroidScope, Throwable?, Unit> {
    /**
     * This runs whether or not there is an error. If the request threw, rankingList was never
     * reassigned, so the footer follows the last successful load.
     */
    override fun invoke(scope: AndroidScope, error: Throwable?) {
        (fragment.binding as FragmentRankingBinding).tvFooter.isVisible = fragment.rankingList.size > 3
    }
}
