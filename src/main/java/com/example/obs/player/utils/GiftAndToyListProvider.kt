/*
 * Supplies gift and toy lists to suspend callers, keeping the toy list in a shared public var that
 * is refetched only on a forced refresh.
 */
package com.example.obs.player.utils

import com.StringDecoder
import com.drake.net.Get
import com.example.obs.player.component.data.dto.GiftListDto
import com.example.obs.player.component.data.dto.ToyConfigDto
import kotlinx.coroutines.coroutineScope

/**
 * 礼物和玩具列表提供
 * Both lists are public vars, shared by every caller of this object.
 * */
object GiftAndToyListProvider {

    var giftList: List<GiftListDto.RowsBean> = emptyList()

    var toyList:List<ToyConfigDto> = emptyList()

    suspend fun getGiftList(isForceUpdate: Boolean = false): List<GiftListDto.RowsBean> = coroutineScope {
        loadGiftList(isForceUpdate)
    }

    suspend fun getPackageGiftList(): List<GiftListDto.RowsBean> = coroutineScope {
        loadPackageGiftList()
    }

    /**
     * 刷新获取玩具配置
     * @param isForceUpdate 是否强制刷新
     * */
    suspend fun getToyList(isForceUpdate:Boolean = false):List<ToyConfigDto> = coroutineScope {
        // Without force, the cached list is returned unchanged, so it stays empty until a forced
        // call succeeds.
        if(isForceUpdate){
            runCatching {
                // 请求失败时置为空列表
                toyList = try {
                    Get<List<ToyConfigDto>>(StringDecoder.decode(14748), block = ToyRequestParams).await()
                } catch (e: Exception) {
                    // A failed request replaces the cache with an empty list rather than keeping
                    // the previous value.
                    emptyList()
                }
            }
        }
        toyList
    }

}
