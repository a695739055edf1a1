package com.example.obs.player.data

import backend.Backend
import com.StringDecoder
import com.example.obs.player.component.database.dao.VersionCacheDao
import com.example.obs.player.utils.Security
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VersionCacheTest {

    private fun descriptor(version: Long, file: String = "config.json") = JSONObject()
        .put(StringDecoder.d(8175), Security.encryptComId(Backend.fileUrl(file)))
        .put(StringDecoder.d(8176), version).toString()

    private fun downloads() = Backend.requests.count { it.path == "/files/config.json" }

    @Test
    fun downloadsOnceServesTheCacheAndDownloadsANewVersion() = runBlocking {
        Backend.start()
        Backend.files["config.json"] = """{"a":"1"}"""
        val before = downloads()

        assertEquals(mapOf("a" to "1"), VersionCacheDao.fetchFromJson<Map<String, String>>(descriptor(3)))
        Backend.files["config.json"] = """{"a":"2"}"""
        assertEquals(mapOf("a" to "1"), VersionCacheDao.fetchFromJson<Map<String, String>>(descriptor(3)))
        assertEquals(before + 1, downloads())

        assertEquals(mapOf("a" to "2"), VersionCacheDao.fetchFromJson<Map<String, String>>(descriptor(4)))
        assertEquals(before + 2, downloads())
    }

    @Test
    fun downloadsWhenTheSameVersionHasNoCachedRow() = runBlocking {
        Backend.start()
        Backend.files["fresh.json"] = """{"b":"1"}"""
        // version 0 equals what an empty table answers, yet no row is cached for this file
        assertEquals(mapOf("b" to "1"), VersionCacheDao.fetchFromJson<Map<String, String>>(descriptor(0, "fresh.json")))
        assertEquals(mapOf("b" to "1"), VersionCacheDao.fetchFromJson<Map<String, String>>(descriptor(0, "fresh.json")))
        assertEquals(1, Backend.requests.count { it.path == "/files/fresh.json" })
    }
}
