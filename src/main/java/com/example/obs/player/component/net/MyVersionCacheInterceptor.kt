/*
 * An OkHttp interceptor that handles only requests tagged VERSION_CACHE. It reads the server reply
 * as a small JSON descriptor that holds a version number and an encrypted location. It compares
 * that version with the one stored in a local database row, keyed by path plus request log string,
 * language and country. On a mismatch it downloads fresh content as plain text or a zip archive
 * and stores it; otherwise it answers from the stored copy. Untagged requests pass through
 * unchanged.
 */
package com.example.obs.player.component.net

import com.SigL360
import com.drake.logcat.b_2
import com.drake.net.Net
import com.drake.net.exception.ResponseException
import com.drake.net.request.MediaConst
import com.drake.net.request.extra
import com.drake.net.request.logString
import com.example.obs.player.component.data.FileManager
import com.example.obs.player.component.database.entity.VersionCacheEntity
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.userDatabase
import com.example.obs.player.utils.Security
import com.example.obs.player.utils.languageString
import java.io.File
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MyVersionCacheInterceptor : Interceptor {

    /**
     * The parser, array or object, is picked by the leading prefix; any parse exception gives
     * false.
     */
    private fun isJson(json: String): Boolean = try {
        if (json.startsWith(SigL360.d(27))) JSONArray(json) else JSONObject(
            json
        )
        true
    } catch (e: Exception) {
        false
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url.encodedPath
        val md5String = request.logString()
        // Appending the log string gives requests to the same path with different parameters
        // separate cache rows.
        val key = url + md5String
        val country = request.extra(SigL360.d(8477)) as? String
        // The per-request extra wins only when it is a String; otherwise the current region's
        // abbreviation is used.
        val countryCode = country ?: AppConfig.currentRegion.abbr
        return if (request.tag() == HttpFlags.VERSION_CACHE) {
            var response = chain.proceed(request)
            // The whole source is buffered and a clone is read, so the upstream body stays unread
            // and the response can still be returned as is.
            val content = response.body?.source()?.apply { request(Long.MAX_VALUE) }?.buffer?.clone()?.readUtf8() ?: ""
            if (content.isBlank()) {
                return response
            }
            val contentJson = try {
                JSONObject(content)
            } catch (e: JSONException) {
                return response
            }
            val localData =
                contentJson.getString(SigL360.d(1522))
            val localJSONObject = JSONObject(
                localData
            )
            // When the descriptor carries this field, the request fails with a ResponseException
            // instead of returning a body.
            if (localJSONObject.has(SigL360.d(8426))) {
                val exception = createResponseThrowable(
                    localData,
                    response.code,
                    languageString(SigL360.d(8461))
                )
                val message = localJSONObject.getString(SigL360.d(8425))
                val errorCode = localJSONObject.getString(SigL360.d(8426))
                throw ResponseException(response, message, exception, errorCode)
            }
            // Either field absent, or below either one null, replaces the body with a fixed
            // constant.
            if (!localJSONObject.has(SigL360.d(8175)) && !localJSONObject.has(
                    SigL360.d(8176)
                )
            ) {
                return response.newBuilder()
                    .body(SigL360.d(926).toResponseBody())
                    .build()
            }
            if (localJSONObject.isNull(SigL360.d(8176)) || localJSONObject.isNull(
                    SigL360.d(8175)
                )
            ) {
                return response.newBuilder()
                    .body(SigL360.d(926).toResponseBody())
                    .build()
            }
            val localVersion = localJSONObject.getLong(SigL360.d(8176))
            val localComId = localJSONObject.getString(SigL360.d(8175))
            val localLanguage = localJSONObject.optString(SigL360.d(479))
            val localCountry = localJSONObject.optString(SigL360.d(5858))
            // Empty descriptor values fall back to the app's current language and the country
            // chosen above, so lookup, insert and find all use the same triple.
            val languageCode = localLanguage.ifEmpty { AppConfig.currentLanguage.code }
            val countryAbbr = localCountry.ifEmpty { countryCode }
            // The decrypted value is used as the download URL below.
            val comId = Security.decryptComId(localComId)
            // The lookup uses the same language and country as the insert below.
            val version = userDatabase.versionCacheDao().version(
                key,
                languageCode,
                countryAbbr
            )
            b_2.f(key + SigL360.d(8478) + comId + SigL360.d(8178) + version + SigL360.d(900) + localVersion)
            // A newer version on the server: download it and refresh the local cache
            if (localVersion != version) {
                val cacheResult = request.extra(SigL360.d(8479))
                // This extra picks the download mode: read the body as text, or save a file, unzip
                // it and read its JSON.
                val downJson = if (cacheResult != SigL360.d(8480)) {
                    try {
                        Net.get(comId, HttpFlags.ORIGINAL).execute<Response>()
                    } catch (e: Exception) {
                        // The failure is logged and rethrown, so a failed download fails the whole
                        // call.
                        b_2.f(key + SigL360.d(8478) + comId + SigL360.d(8182) + version + SigL360.d(860) + localVersion)
                        throw e
                    }.body?.source()?.apply { request(Long.MAX_VALUE) }?.buffer?.clone()?.readUtf8() ?: ""
                } else {
                    // The content comes as a zip archive holding the json
                    try {
                        Net.get(comId, HttpFlags.ORIGINAL).execute<File>().let { FileManager.UnZipFolder(it.absolutePath) }.let { FileManager.getJson(it) }
                    } catch (e: Exception) {
                        b_2.f(key + SigL360.d(8478) + comId + SigL360.d(8182) + version + SigL360.d(860) + localVersion)
                        throw e
                    }
                }
                // Text that does not parse is still returned but not stored, so the next call
                // downloads again.
                if (isJson(downJson)) {
                    userDatabase.versionCacheDao().insert(
                        VersionCacheEntity(
                            key,
                            localVersion,
                            languageCode,
                            countryAbbr,
                            downJson
                        )
                    )
                }
                // Status and headers stay from the descriptor response; only the body is swapped,
                // marked as JSON.
                response = response.newBuilder().body(downJson.toResponseBody(MediaConst.JSON)).build()
            } else {
                // Same version: answer from the local cache
                val body = if (request.extra(SigL360.d(8484)) == true) {
                    "".toResponseBody()
                } else {
                    (userDatabase.versionCacheDao().find(
                        key,
                        languageCode,
                        countryAbbr
                    ) as VersionCacheEntity?)?.json.orEmpty().toResponseBody(MediaConst.JSON)
                }
                response = response.newBuilder()
                    .body(body).build()
            }
            return response
        } else {
            // Requests without the VERSION_CACHE tag skip all cache handling.
            return chain.proceed(request)
        }

    }
}
