package com.example.obs.player.component.data.dto

import kotlinx.serialization.Serializable

@Serializable
class GiftListDto(var rows: List<RowsBean> = emptyList()) {

    /** One gift; [giftCount] above 0 is how many the member holds in the package. */
    @Serializable
    data class RowsBean(
        var id: String? = null,
        var giftName: String = "",
        var imgUrl: String = "",
        var priceStr: String? = null,
        var isBaubleRelated: String = "",
        var giftCount: Int = 0,
    )
}
