package com.example.obs.player.model

/** A letter heading row of the phone-region list. */
data class PhoneRegionAlphabetModel(val letter: String)
