package com.example.obs.player.ui.activity.mine.record

import com.StringDecoder
import com.drake.brv.utils.linear
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.R
import com.example.obs.player.adapter.GameLotteryHisAdapter
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.component.data.dto.LatestWinningNumber
import com.example.obs.player.component.data.getHistoryListAsync
import com.example.obs.player.databinding.ActivityGameHistoryBinding

/**
 * The draw history of one game: the game id comes as the extra d(5689), the number of draws to
 * load as d(7497). The draws are listed in the order the server gives them.
 */
class GameHistoryActivity : BasicActivity<ActivityGameHistoryBinding>(R.layout.activity_game_history) {

    private val adapter by lazy { GameLotteryHisAdapter(this) }

    override fun initView() {
        // No code maps a game to its show type: the game opened here has five-ball draws
        // (YnyfcNumberAdapter), which the ssc rows show.
        adapter.showType = 2
        binding.rv.linear().adapter = adapter
    }

    override fun initData() {
        val gameId = intent.getStringExtra(StringDecoder.decode(5689)).orEmpty()
        val count = intent.getIntExtra(StringDecoder.decode(7497), 0)
        scopeNetLife {
            val dto = getHistoryListAsync(gameId, 1, count).await()
            adapter.dataList = dto.records.map { LatestWinningNumber(issue = it.issue, winNumber = it.winNumber) }.toMutableList()
            adapter.notifyDataSetChanged()
        }
    }
}
