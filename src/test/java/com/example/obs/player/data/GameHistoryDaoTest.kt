package com.example.obs.player.data

import com.example.obs.player.component.data.HoverButtonBean
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.constant.userDatabase
import com.example.obs.player.model.UserCenterData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameHistoryDaoTest {

    @Test
    fun recentGamesAreKeptPerMemberAndDeleted() = runBlocking {
        val dao = userDatabase.gameHistoryDao()
        UserConfig.userData = UserCenterData(id = "77")
        dao.insert(HoverButtonBean(gameId = "123", gamePlatformId = 5, nameJson = mapOf("en" to "Dice")))
        UserConfig.userData = UserCenterData(id = "177")
        dao.insert(HoverButtonBean(gameId = "456", gamePlatformId = 5))

        UserConfig.userData = UserCenterData(id = "77")
        val mine = dao.queryAwait()
        assertEquals(listOf("123"), mine.map { it.gameId })
        assertEquals(mapOf("en" to "Dice"), mine.single().nameJson)

        dao.deleteHistoryEntity(mine.single())
        assertEquals(emptyList<String>(), dao.queryAwait().map { it.gameId })
        UserConfig.userData = UserCenterData(id = "177")
        assertEquals(listOf("456"), dao.queryAwait().map { it.gameId })
    }
}
