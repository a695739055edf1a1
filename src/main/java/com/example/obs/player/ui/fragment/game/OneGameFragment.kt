package com.example.obs.player.ui.fragment.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.obs.player.adapter.game.GameProductAdapter
import com.example.obs.player.component.data.dto.GameDetailModel
import com.example.obs.player.vm.game.GameDefaultViewModel

/**
 * The bet board of one play of a game: the play's groups of bet types in [adapter], picked
 * through [mViewModel], which the host hands in. The board shows the play again whenever the
 * picks change.
 */
class OneGameFragment : Fragment() {

    lateinit var mViewModel: GameDefaultViewModel

    val adapter by lazy { GameProductAdapter(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@OneGameFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A board the system recreates has no host to hand its model in, and stays empty.
        if (!::mViewModel.isInitialized) return
        mViewModel.groupListBean.observe(viewLifecycleOwner, OneGameFragmentObserver {
            val play = it as GameDetailModel.BetTypeGroupDTOList
            adapter.goodsId = play.gameId
            adapter.fatherId = play.fatherId
            adapter.dataList = play.betTypeGroups
        })
        view.post(InitDataUpdateAction(this))
    }

    companion object {
        fun newInstance(viewModel: GameDefaultViewModel) = OneGameFragment().apply { mViewModel = viewModel }
    }
}
