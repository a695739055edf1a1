package com.example.obs.player.ui.fragment.ranking

import android.view.View
import android.widget.TextView
import com.SigL360
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.request.BodyRequest
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.example.obs.player.R
import com.example.obs.player.base.BasicFragment
import com.example.obs.player.databinding.FragmentRankingBinding
import com.example.obs.player.model.RankingModel
import com.example.obs.player.model.jumpToLiveRoom
import com.example.obs.player.utils.languageString

/**
 * One ranking (argument "type": 0 the anchors, who can be live, 1, 2 the gambling gods, 3) over
 * the period picked: the day, the week or the month. The first three stand on the podium, the
 * rest below it; a live anchor's place opens the room.
 */
class RankingFragment : BasicFragment<FragmentRankingBinding>(R.layout.fragment_ranking) {

    val type: Int by bundle(0)

    /** The entries the last load brought. */
    var rankingList = mutableListOf<RankingModel>()

    /** The period picked: 1 the day, 2 the week, 3 the month. */
    var dateType = 1

    override fun initView() {
        binding.v = this
        binding.rv.linear().setup {
            addType<RankingModel>(R.layout.item_ranking)
            onBind(RankingItemBinder(this@RankingFragment))
            onClick(R.id.item, block = RankingItemClickListener(this@RankingFragment))
        }
        binding.llScrollRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            dateType = when (checkedId) {
                R.id.rb_week -> 2
                R.id.rb_moon -> 3
                else -> 1
            }
            binding.state.showLoading()
        }
        binding.state.onRefresh {
            scopeNetLife {
                loadRankings(this@onRefresh)
                showContent()
            }.catch { showError(it) }.finally(FooterVisibilityUpdater(this@RankingFragment))
        }
    }

    /** Picks the day, which loads the ranking. */
    override fun initData() {
        binding.rbDay.isChecked = true
    }

    /** A podium place: opens the room of a live anchor, as a row does. */
    override fun onClick(v: View) {
        val model = binding.m?.getOrNull(
            when (v.id) {
                R.id.ctl_first_avatar -> 0
                R.id.ctl_second_avatar -> 1
                else -> 2
            }
        ) ?: return
        if (type == 0 && model.living) {
            jumpToLiveRoom(requireActivity(), model, SigL360.d(5661) to model.anchorId.toString())
        }
    }

    /** Shows [label] and then [value] in [textView]. */
    fun setText(textView: TextView, label: String, value: String) {
        textView.text = label + value
    }

    /** The podium of the gambling gods shows their wins and win rates; the others show none. */
    fun setImageBackground() {
        val podium = binding.m.orEmpty()
        val wins = listOf(binding.tvWin1, binding.tvWin2, binding.tvWin3)
        val rates = listOf(binding.tvWinRate1, binding.tvWinRate2, binding.tvWinRate3)
        val separator = SigL360.d(1466)
        for (i in 0..2) {
            val model = podium.getOrNull(i)
            val shown = model != null && model.isGamblingGodList
            wins[i].visibility = if (shown) View.VISIBLE else View.GONE
            rates[i].visibility = if (shown) View.VISIBLE else View.GONE
            if (shown) {
                setText(wins[i], languageString(SigL360.d(13723)) + separator, model!!.victoryText ?: "")
                setText(rates[i], languageString(SigL360.d(11334)) + separator, model.winRateText ?: "")
            }
        }
    }
}

/** The period picked, in each ranking's request. */
class RankingRequestBlock1(private val fragment: RankingFragment) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) = request.param("dateType", fragment.dateType)
}

class RankingRequestBlock2(private val fragment: RankingFragment) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) = request.param("dateType", fragment.dateType)
}

class RankingRequestBlock3(private val fragment: RankingFragment) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) = request.param("dateType", fragment.dateType)
}

class RankingRequestBlock4(private val fragment: RankingFragment) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) = request.param("dateType", fragment.dateType)
}
