/*
 * Returns the gift list held by GiftAndToyListProvider, first refreshing it from the network only
 * when a forced update is requested.
 */
package com.example.obs.player.utils

import com.StringDecoder
import com.drake.net.Post
import com.example.obs.player.component.data.dto.GiftListDto
import com.example.obs.player.component.net.HttpFlags
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadGiftList(isForceUpdate: Boolean): List<GiftListDto.RowsBean> {
    if (isForceUpdate) {
        // If the fallback request also throws, runCatching swallows it and the provider keeps its
        // previous list.
        kotlin.runCatching {
             GiftAndToyListProvider.giftList = try {
                 Post<List<GiftListDto.RowsBean>>(StringDecoder.d(14744), HttpFlags.VERSION_CACHE).await()
             }catch (e:Exception){
                 // Retry without the version cache flag
                 Post<List<GiftListDto.RowsBean>>(StringDecoder.d(14745)).await()
             }
        }
    }
    // Without a forced update, no request is made.
    return GiftAndToyListProvider.giftList
}
