/*
 * Holds one serializable page of game listings: paging values (current page, page count, page
 * size, total) and the records list of GoodsEntity items, each describing one game and whether it
 * counts as interactive.
 */
package com.example.obs.player.component.data.dto

import kotlinx.serialization.Serializable

/**
 * <p>
 * 游戏列表
 * </p>
 */
@Serializable
data class GoodsDtoNew(
    var current: Int,
    var hitCount: Boolean,
    var optimizeCountSql: Boolean,
    var pages: Int,
    var records: List<GoodsEntity>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
) {
    /**
     * Every field has a default, so keys missing from the input decode to empty strings, false or
     * 0; isInteractiveGame returns true only when liveGameType is exactly 1, so the default 0
     * means not interactive.
     */
    @Serializable
    data class GoodsEntity(
        var area: String = "",
        /**游戏id*/
        var gameId: String = "",
        /**游戏名称*/
        var gameName: String = "",
        /**游戏图片*/
        var imgUrl: String = "",
        var gameUrl: String = "",
        var isLive: Boolean = false,
        var isH5Game: Boolean = false,
        var isThird: Boolean = false,
        /**平台 code*/
        var platformId: String = "",
        var kindId: String = "",
        // 直播游戏类型
        var liveGameType: Int = 0
    ) {
        // 是否互动游戏
        fun isInteractiveGame(): Boolean = liveGameType == 1
    }
}
