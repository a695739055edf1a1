package com.example.obs.player.component.data

import com.StringDecoder
import com.drake.net.Post
import com.example.obs.player.component.data.dto.GoodsHisDto
import com.example.obs.player.component.data.dto.OMWG100IssuesDto
import com.example.obs.player.component.data.dto.UserOrderHisDto
import com.example.obs.player.component.net.Api
import kotlinx.coroutines.CoroutineScope

/** The one-minute game's (d(7325)) figures over its last 100 draws. */
fun CoroutineScope.get100PeriodTrend() = Post<OMWG100IssuesDto>(Api.get100PeriodTrend) {
    param(StringDecoder.decode(5689), StringDecoder.decode(7325))
}

/** Page [page] of the draws of [gameId], [size] a page. */
fun CoroutineScope.getHistoryListAsync(gameId: String, page: Int, size: Int) =
    Post<GoodsHisDto>(Api.getHistoryList) {
        param(StringDecoder.decode(5689), gameId)
        param(StringDecoder.decode(7803), page)
        param(StringDecoder.decode(7804), size)
    }

/** Page [page] of the member's bet records, [size] a page; [orderType] empty for all of them. */
fun CoroutineScope.getOrderHistoryListAsync(page: Int, size: Int = 20, orderType: String = "") =
    Post<UserOrderHisDto>(Api.getOrderHistoryList) {
        param(StringDecoder.decode(7803), page)
        param(StringDecoder.decode(7804), size)
        param("orderType", orderType)
    }
