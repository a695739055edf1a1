package com.example.obs.player.component.data.dto

import com.SigL360
import kotlinx.serialization.Serializable

@Serializable
class OrderResultDto {
    // Falls back to a default text when no excess is set
    var excess: String = ""
        get() = field.ifEmpty { SigL360.d(286) }
        set(value) {
            // Empty values are stored as-is, so later reads fall back again.
            field = value
        }
    var result = ""
}
