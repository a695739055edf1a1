package com.example.obs.player.constant

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.example.obs.player.base.App
import com.example.obs.player.component.database.dao.GameHistoryDao
import com.example.obs.player.component.database.dao.VersionCacheDao
import com.example.obs.player.component.database.entity.GameHistoryEntity
import com.example.obs.player.component.database.entity.VersionCacheEntity

/** The app's database: recently played games and cached versioned JSON. */
@Database(entities = [GameHistoryEntity::class, VersionCacheEntity::class], version = 1, exportSchema = false)
abstract class UserDatabase : RoomDatabase() {
    abstract fun gameHistoryDao(): GameHistoryDao
    abstract fun versionCacheDao(): VersionCacheDao
}

/** The DAOs' blocking members are called from the UI thread too. */
val userDatabase: UserDatabase by lazy {
    Room.databaseBuilder(App.application, UserDatabase::class.java, "user.db").allowMainThreadQueries().build()
}
