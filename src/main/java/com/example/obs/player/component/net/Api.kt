/*
 * Appends a slash to the base unless it already ends with the decoded separator, then joins params
 * with that separator.
 */
package com.example.obs.player.component.net

import com.StringDecoder.d

fun String.withPath(vararg params: Any): String {
    val baseUrl = if (endsWith(d(2427))) this else "$this/"

    return baseUrl + params.joinToString(d(2427))
}
