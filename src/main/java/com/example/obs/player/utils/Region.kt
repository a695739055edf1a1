package com.example.obs.player.utils

import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.serialization.Serializable
import java.util.Locale

/**
 * A country or area: [abbr] is its ISO code, [phoneCode] its calling code.
 */
data class Region(val abbr: String, val phoneCode: String) : java.io.Serializable {

    /** The area's name in the device language. */
    val localizeName: String
        get() = Locale("", abbr).displayCountry

    companion object {
        val phoneNumberUtils: PhoneNumberUtil = PhoneNumberUtil.getInstance()

        /** Every area the phone-number library knows, by ISO code. */
        val ALL: List<Region> by lazy {
            phoneNumberUtils.supportedRegions.sorted().map { Region(it, phoneNumberUtils.getCountryCodeForRegion(it).toString()) }
        }

        /** The region of an ISO code, or the device's region when the code is unknown. */
        fun of(abbr: String): Region =
            ALL.firstOrNull { it.abbr == abbr } ?: ALL.firstOrNull { it.abbr == Locale.getDefault().country } ?: ALL.first()

        /** An area as the server lists it. */
        @Serializable
        data class ServerArea(
            var areaCode: String = "",
            var type: Int = 0,
            var recommend: Boolean = false,
        )
    }
}
