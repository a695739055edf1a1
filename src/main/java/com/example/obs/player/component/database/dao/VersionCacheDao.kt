/*
 * Keeps a Room cache of JSON text, keyed by URL, language and region, together with a version
 * number. fetchFromJson reads a small descriptor JSON that holds an encrypted address, a version,
 * and an optional language and region. If the stored version matches, it uses the cached text.
 * Otherwise it downloads the text, replaces the row and uses the fresh copy. The chosen text is
 * then decoded into the reified type M.
 */
package com.example.obs.player.component.database.dao

import android.database.sqlite.SQLiteException
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.StringDecoder
import com.drake.logcat.b_2
import com.drake.net.Net
import com.drake.net.utils.withIO
import com.example.obs.player.component.database.entity.VersionCacheEntity
import com.example.obs.player.component.net.HttpFlags
import com.example.obs.player.component.net.MyJsonConverter
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.userDatabase
import com.example.obs.player.utils.Security
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.serializer
import org.json.JSONObject

@Dao
interface VersionCacheDao {
    /**
     * On a conflict the existing row is replaced, so a fresh download overwrites the stale entry
     * and its version.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: VersionCacheEntity): Long

    @Query("select * from version_cache where url = :url and language = :language and region = :region")
    fun find(url: String, language: String, region: String): VersionCacheEntity

    @Query("select version from version_cache where url = :url and language = :language and region = :region")
    fun version(url: String, language: String, region: String): Long

    companion object {

        @OptIn(ExperimentalSerializationApi::class)
        suspend inline fun <reified M> fetchFromJson(json: String, path: String = ""): M = withIO {
            val jsonObject = JSONObject(json)
            val url = Security.decryptComId(jsonObject.optString(StringDecoder.decode(8175)))
            val version = jsonObject.optLong(StringDecoder.decode(8176))
            // optString yields an empty string for a missing key, and takeIf turns that into null
            // so the current app setting is used instead.
            val language = jsonObject.optString(StringDecoder.decode(479)).takeIf(String::isNotEmpty)
                ?: AppConfig.getCurrentLanguage().code
            val region = jsonObject.optString(StringDecoder.decode(5858)).takeIf(String::isNotEmpty)
                ?: AppConfig.getCurrentRegion().abbr

            MyJsonConverter.jsonDecoder.decodeFromString(
                MyJsonConverter.jsonDecoder.serializersModule.serializer<M>(),
                if (url.isNotBlank() && language.isNotBlank()) with(userDatabase.versionCacheDao()) {
                    version(url, language, region).let { oldVersion ->
                        b_2.f("$url${StringDecoder.decode(8178)}$oldVersion${StringDecoder.decode(900)}$version${StringDecoder.decode(8179)}$path")
                        // A differing cached version, or no cached row, means the JSON is downloaded again and stored
                        val cached = if (oldVersion == version) (find(url, language, region) as VersionCacheEntity?)?.json else null
                        // A failed download is rethrown after logging, and nothing is written to
                        // the cache.
                        if (cached == null) (try {
                            Net.get(url, HttpFlags.ORIGINAL)
                                .execute<String>()
                        } catch (e: Exception) {
                            b_2.f("$url${StringDecoder.decode(8182)}$oldVersion${StringDecoder.decode(860)}$version")
                            throw e
                        }).also {
                            // A zero row id from insert is treated as a failed write, so
                            // downloaded text is only decoded after it was stored.
                            if (insert(VersionCacheEntity(url, version, language, region, it)) == 0L)
                                throw SQLiteException(StringDecoder.decode(8180))
                        } else cached
                    }
                } else StringDecoder.decode(5806)
            )
        }
    }
}
