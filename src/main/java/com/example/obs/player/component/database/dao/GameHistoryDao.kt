/*
 * Room DAO that keeps a game history per member in one game_history table. insert(entity) and
 * deleteHistoryEntity add "@platformId@memberId" to the game id before writing. queryAwait
 * reverses this: it keeps only rows ending in the current member suffix and strips both suffixes.
 * The typed insert overloads build a GameHistoryEntity from different game models and all go
 * through insert(entity), so the suffix is added in one place. The member id is read from
 * UserConfig on every call, so reads and writes follow whichever member is current at that moment.
 */
package com.example.obs.player.component.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.example.obs.player.component.data.HoverButtonBean
import com.example.obs.player.component.database.entity.GameHistoryEntity
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.GameListModel
import com.example.obs.player.model.HomeHotGameModel
import com.example.obs.player.model.SearchGameData
import com.example.obs.player.model.SearchGameDataNew

/**
 * Stored game ids carry a platform suffix and a member suffix ("gameId@platformId@memberId"),
 * so each user keeps a separate history.
 */
@Dao
abstract class GameHistoryDao {

    /**
     * Matches the id exactly as stored, so the argument must already carry both suffixes.
     */
    @Query("select * from game_history where gameId == :gameId")
    protected abstract fun query(gameId: String): GameHistoryEntity?

    @Query("select * from game_history order by updateTime desc")
    protected abstract fun query(): List<GameHistoryEntity>

    suspend fun queryAwait(): List<GameHistoryEntity> {
        val key = userSuffix()
        val data = queryAwaitInternal().mapNotNull {
            if (it.gameId.endsWith(key)) {
                it.copy(gameId = it.gameId.removeSuffix(key).removeSuffix(platformIdSuffix(it.platformId)))
            } else null
        }.take(Int.MAX_VALUE)
        return data
    }

    @Query("select * from game_history order by updateTime desc")
    protected abstract suspend fun queryAwaitInternal(): List<GameHistoryEntity>

    /**
     * A row that conflicts on the entity's keys is overwritten, not kept twice.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertEntity(entity: GameHistoryEntity): Long

    private fun platformIdSuffix(platformId: Long) = "@$platformId"
    private fun userSuffix() = "@" + UserConfig.getMemberId()

    /**
     * The platform suffix goes first and the member suffix last; queryAwait strips them in the
     * reverse order, so the two must stay in step.
     */
    @Transaction
    open fun insert(entity: GameHistoryEntity): Long = insertEntity(
        entity.run { copy(gameId = gameId + platformIdSuffix(platformId) + userSuffix()) }
    )

    /**
     * Deletes by the entity as given, with no suffixes added; an entity holding a bare id needs
     * deleteHistoryEntity.
     */
    @Delete
    abstract fun delete(entity: GameHistoryEntity)

    /**
     * Rebuilds the stored id so an entity from queryAwait, which has a bare id, matches its row.
     */
    fun deleteHistoryEntity(entity: GameHistoryEntity) {
        delete(
            entity.copy(gameId = entity.gameId + platformIdSuffix(entity.platformId) + userSuffix())
        )
    }

    /**
     * Removes the rows of every member, not only the current one.
     */
    @Query("delete from game_history")
    protected abstract fun clear()

    /**
     * With JvmOverloads, Java callers can omit showType, which then defaults to 0; categoryId is
     * always 0.
     */
    @JvmOverloads
    fun insert(bean: HoverButtonBean, showType: Int = 0) {
        insert(
            GameHistoryEntity(
                gameId = bean.gameId,
                platformId = bean.gamePlatformId,
                categoryId = 0L,
                nameJson = bean.nameJson,
                imgUrl = bean.imageUrl,
                showType = showType,
                isFullH5 = bean.isFullH5,
                gameUrl = bean.jumpUrl
            )
        )
    }

    /**
     * The only overload that stores a real category and areaType.
     */
    fun insert(model: GameListModel, categoryId: Long) {
        insert(
            GameHistoryEntity(
                gameId = model.gameId,
                platformId = model.platformId,
                categoryId = categoryId,
                nameJson = model.nameJson,
                imgUrl = model.imgUrl,
                showType = model.platformShowType,
                isFullH5 = model.isH5,
                gameUrl = model.gameUrl,
                areaType = model.areaType
            )
        )
    }

    fun insert(model: HomeHotGameModel) {
        insert(
            GameHistoryEntity(
                gameId = model.gameId,
                platformId = model.platformId,
                categoryId = 0L,
                nameJson = model.nameJson,
                imgUrl = model.iconUrl,
                showType = model.showType,
                isFullH5 = model.isH5,
                gameUrl = model.gameUrl
            )
        )
    }

    fun insert(data: SearchGameData) {
        insert(
            GameHistoryEntity(
                gameId = data.gameId,
                platformId = data.platformId,
                categoryId = 0L,
                nameJson = data.nameJson,
                imgUrl = data.imgUrl,
                showType = data.showType,
                isFullH5 = data.isH5,
                gameUrl = data.gameUrl
            )
        )
    }

    /**
     * The name is saved as a one-entry map under the current language code, so other languages
     * have no stored name.
     */
    fun insert(sgdn: SearchGameDataNew) {
        insert(
            GameHistoryEntity(
                gameId = sgdn.gameId,
                platformId = sgdn.platformId,
                categoryId = 0L,
                nameJson = mapOf(AppConfig.currentLanguage.code to sgdn.name),
                imgUrl = sgdn.imgUrl,
                showType = sgdn.showType,
                isFullH5 = sgdn.isH5,
                gameUrl = sgdn.gameUrl
            )
        )
    }

}
