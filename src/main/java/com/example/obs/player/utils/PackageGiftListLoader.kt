/*
 * Fetches a gift list with a single POST, with no caching or shared state.
 */
package com.example.obs.player.utils

import com.StringDecoder
import com.drake.net.Post
import com.example.obs.player.component.data.dto.GiftListDto
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadPackageGiftList(): List<GiftListDto.RowsBean> {
    return try {
          Post<List<GiftListDto.RowsBean>>(StringDecoder.d(14746)).await()
    } catch (e: Exception) {
        // Any request failure becomes an empty list instead of an exception.
        emptyList()
    }
}
