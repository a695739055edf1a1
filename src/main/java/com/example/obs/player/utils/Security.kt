package com.example.obs.player.utils

import android.util.Base64
import java.net.URLEncoder

/**
 * Ids and addresses the server hands over are Base64-wrapped; this wraps and unwraps them.
 */
object Security {

    @JvmStatic
    fun encryptComId(text: String): String = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    /** "" when the text is no wrapped id. */
    @JvmStatic
    fun decryptComId(text: String): String = try {
        String(Base64.decode(text, Base64.NO_WRAP))
    } catch (e: IllegalArgumentException) {
        ""
    }

    @JvmStatic
    fun urlEncode(text: String): String = URLEncoder.encode(text, Charsets.UTF_8.name())
}
