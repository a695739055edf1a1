package com.example.obs.player.model

import java.math.BigDecimal

/**
 * A bet chip: [number] in the shown currency, [gold] its worth in gold hundredths.
 */
data class Chip(
    var id: Int = 0,
    var number: BigDecimal = BigDecimal.ZERO,
    var gold: BigDecimal = BigDecimal.ZERO,
    var icon: Int = 0,
    var iconWithPadding: Int = 0,
    var isCustom: Boolean = false,
    var isShow: Boolean = false,
) : java.io.Serializable
