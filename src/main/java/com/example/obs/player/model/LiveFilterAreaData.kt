/*
 * Holds one serializable area entry with currency, language, flag and time zone details and a
 * checked flag, extending data binding's BaseObservable.
 */
package com.example.obs.player.model

import androidx.databinding.BaseObservable
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when input omits fields.
 */
@Serializable
data class LiveFilterAreaData(

    var code: String = "",
    var name: String = "",
    var defaultLanguage: String = "",
    var currencyCode: String = "",
    var currencySymbol: String = "",
    var flag: String = "",
    var timeZone: String = "",
    var isEnabled: String = "",
    var checked: Boolean = false,

) : BaseObservable()
