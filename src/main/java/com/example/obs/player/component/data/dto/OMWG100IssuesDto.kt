package com.example.obs.player.component.data.dto

import kotlinx.serialization.Serializable

/**
 * The one-minute game's last 100 draws, a column per number 0 to 9: [x0] to [x9] each hold the
 * number's four figures (times drawn, draws since it was last drawn, longest wait, longest run),
 * joined by d(763).
 */
@Serializable
data class OMWG100IssuesDto(
    var x0: String = "",
    var x1: String = "",
    var x2: String = "",
    var x3: String = "",
    var x4: String = "",
    var x5: String = "",
    var x6: String = "",
    var x7: String = "",
    var x8: String = "",
    var x9: String = "",
)
