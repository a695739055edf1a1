package com.example.obs.player.component.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.example.obs.player.component.database.convert.GameConverter

/**
 * A recently played game; [gameId] is stored with its platform and member suffixes.
 */
@Entity(tableName = "game_history")
@TypeConverters(GameConverter::class)
data class GameHistoryEntity(
    @PrimaryKey
    val gameId: String = "",
    val platformId: Long = 0,
    val categoryId: Long = 0,
    val nameJson: Map<String, String> = emptyMap(),
    val imgUrl: String = "",
    val showType: Int = 0,
    val isFullH5: Boolean = false,
    val gameUrl: String = "",
    val areaType: Int = 0,
    val updateTime: Long = System.currentTimeMillis(),
)
