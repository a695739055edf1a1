/*
 * Caches processed game lists per category for one region at a time and answers whether a game is
 * supported. Writes go through putGameCache, which runs the list through the processor, maps each
 * game and its secondSpan by "platformId/gameId" to the category, and stores the result. A read or
 * write for another region first empties both maps. isGameSupport asks every registered checker,
 * and the default one finds the game through that flat map.
 */
package com.example.obs.player.ui.fragment.main

import android.text.TextUtils
import android.util.LongSparseArray
import com.StringDecoder
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.model.GameListModel

class GameCacheHolder(
    private var curRegionAbbr: String,
    private val processor: GameCacheProcessor
) : GameSupportChecker {

    // Supports a game when it is found in the cached list of the category it was stored under
    private val DEFAULT_CHECKER = object : GameSupportChecker {
        override fun isGameSupport(platformId: Long, gameId: String): Boolean {
            // An unknown game maps to category -1, which normally has no list, so the result is
            // false.
            return curGameCache[getGameCategoryId(platformId, gameId)]?.any {
                TextUtils.equals(gameId, it.gameId) || TextUtils.equals(gameId, it.secondSpan?.gameId)
            } ?: false
        }
    }

    /**
     * Registering another checker under this same decoded key replaces the default lookup.
     */
    private var checkers = mutableMapOf<String, GameSupportChecker>(StringDecoder.decode(13584) to DEFAULT_CHECKER)

    private var curGameCache = LongSparseArray<List<GameListModel>>()

    // Maps "platformId/gameId" to the category id the game was cached under
    private var flatGameIdCache = mutableMapOf<String, Long>()

    private fun gameKey(platformId: Long, gameId: String) = "$platformId/$gameId"

    fun clearCache(regionAbbr: String) {
        if (TextUtils.equals(curRegionAbbr, regionAbbr)) {
            curGameCache.clear()
            flatGameIdCache.clear()
        }
    }

    fun getGameCache(regionAbbr: String, categoryId: Long): List<GameListModel>? {
        // A read for another region clears everything and switches curRegionAbbr, so it returns
        // null and hasCache for the old region becomes false.
        if (!TextUtils.equals(curRegionAbbr, regionAbbr)) {
            curGameCache.clear()
            flatGameIdCache.clear()
        }
        curRegionAbbr = regionAbbr
        // toList hands back a new list, so callers cannot change the cached one.
        return curGameCache[categoryId]?.toList()
    }

    fun getGameCategoryId(platformId: Long, gameId: String): Long {
        return flatGameIdCache[gameKey(platformId, gameId)] ?: -1L
    }

    fun hasCache(regionAbbr: String, categoryId: Long): Boolean {
        return TextUtils.equals(curRegionAbbr, regionAbbr) && curGameCache.indexOfKey(categoryId) >= 0
    }

    override fun isGameSupport(platformId: Long, gameId: String): Boolean {
        // True as soon as one checker accepts the game.
        return checkers.values.any { it.isGameSupport(platformId, gameId) }
    }

    fun putGameCache(regionAbbr: String, categoryId: Long, gameList: List<GameListModel>) {
        if (!TextUtils.equals(curRegionAbbr, regionAbbr)) {
            curGameCache.clear()
            flatGameIdCache.clear()
        }
        curRegionAbbr = regionAbbr
        // An empty processed list stores nothing and leaves any earlier entry for this category in
        // place.
        processor.process(gameList).takeIf { it.isNotEmpty() }?.let { newData ->
            newData.forEach {
                // A game stored under two categories maps to whichever was written last.
                flatGameIdCache[gameKey(it.platformId, it.gameId)] = categoryId
                it.secondSpan?.let { span ->
                    flatGameIdCache[gameKey(span.platformId, span.gameId)] = categoryId
                }
            }
            curGameCache.put(categoryId, newData)
        }
    }

    fun putGameSupportChecker(desc: String, checker: GameSupportChecker) {
        checkers[desc] = checker
    }

    companion object {
        val HOME = GameCacheHolder(AppConfig.getCurrentRegion().abbr, object : GameCacheProcessor {
            override fun process(gameList: List<GameListModel>): List<GameListModel> {
                // Home keeps only the first 12 games without children, copied so processing leaves
                // the caller's models untouched.
                return GameListModel.process(
                    gameList.filter { !it.isExistChild }.map { it.copy() }.take(12).toMutableList()
                )
            }
        })

        val GAME_CENTER = GameCacheHolder(AppConfig.getGameRegion().abbr, object : GameCacheProcessor {
            override fun process(gameList: List<GameListModel>): List<GameListModel> {
                return GameListModel.process(gameList.map { it.copy() }.toMutableList())
            }
        })

        fun GameCacheHolder.putShareCache(
            shareTo: GameCacheHolder,
            regionAbbr: String, categoryId: Long, gameList: List<GameListModel>
        ) {
            putGameCache(regionAbbr, categoryId, gameList)
            // The other holder receives the list only when it is already on this region, so
            // sharing never clears it or switches its region.
            if (TextUtils.equals(regionAbbr, shareTo.curRegionAbbr)) {
                shareTo.putGameCache(regionAbbr, categoryId, gameList)
            }
        }
    }
}
