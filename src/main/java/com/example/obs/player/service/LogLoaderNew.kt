/*
 * Collects string parameters, signs them and posts them as JSON to a heartbeat endpoint. Callers
 * fill the parameters with addPramValue before calling load, which builds the body through
 * generateParameterMap inside scopeNet and only prints failures.
 */
package com.example.obs.player.service

import com.StringDecoder
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.utils.AppUtil
import com.example.obs.player.utils.MD5Util
import java.util.Locale

class LogLoaderNew {

    /**
     * Chosen once at construction: a fixed decoded path on PRD, otherwise the configured domain
     * plus a decoded suffix.
     */
    var heartBeatPath =if (AppUtil.isPRD()) StringDecoder.d(12180) else AppConfig.domain + StringDecoder.d(12181)

    fun load() {
        scopeNet {
            Post<String>(heartBeatPath+ StringDecoder.d(12179)) {
                json(generateParameterMap())
            }.await()
        }.catch {
            it.printStackTrace()

        }
    }

    private var parmMap: MutableMap<String, String>? = null

    /**
     * A null value is stored as an empty string, and a repeated key overwrites the earlier value.
     */
    fun addPramValue(key: String, value: String?) {
        if (parmMap == null) {
            parmMap = HashMap()
        }
        parmMap!![key] = value ?: ""
    }

    fun generateParameterMap(): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        // With no parameters added, an empty map without any signature entry is returned.
        if (parmMap != null && parmMap!!.size > 0) {
            val keys: MutableList<String> = ArrayList()
            val values = StringBuffer()
            for ((key) in parmMap!!) {
                keys.add(key)
            }
            keys.sortWith(Comparator { o1: String, o2: String ->
                o1.lowercase(Locale.getDefault())
                    .compareTo(o2.lowercase(Locale.getDefault()))
            })

            for (key in keys) {
                values.append(parmMap!![key])
            }
            // Signature: double MD5 over the values in case-insensitive key order
            val md5: String = MD5Util.md5(
                (MD5Util.md5(values.toString()) + StringDecoder.d(
                    12184
                ))
            )
            for ((key, value) in parmMap!!) {
                map[key] = value
            }
            // Added after the parameters, so it replaces any parameter sharing this key.
            map[StringDecoder.d(340)] = md5
        }
        return map
    }

}
