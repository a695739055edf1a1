package com.example.obs.player.utils

import com.example.obs.player.component.data.dto.GiftListDto
import com.example.obs.player.component.data.dto.ToyConfigDto
import kotlinx.coroutines.coroutineScope

/**
 * Both lists are public vars, shared by every caller of this object.
 */
object GiftAndToyListProvider {
    var giftList: List<GiftListDto.RowsBean> = emptyList()
    var toyList: List<ToyConfigDto> = emptyList()

    /**
     * coroutineScope returns only after every child coroutine the load starts has finished.
     */
    suspend fun getGiftList(isForceUpdate: Boolean = false): List<GiftListDto.RowsBean> = coroutineScope {
        loadGiftList(isForceUpdate)
    }

    suspend fun getPackageGiftList(): List<GiftListDto.RowsBean> = coroutineScope {
        loadPackageGiftList()
    }

    /** 玩具配置 */
    suspend fun getToyList(isForceUpdate: Boolean = false): List<ToyConfigDto> = coroutineScope {
        loadToyList(isForceUpdate)
    }
}
