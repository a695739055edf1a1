package com.example.obs.player.model

import androidx.databinding.BaseObservable
import kotlinx.serialization.Serializable

/** A digital wallet bound by the member; the default one is [defaulted]. */
@Serializable
data class ChooseDigitalWalletListModel(
    var id: String = "",
    var walletName: String = "",
    var address: String = "",
    var defaulted: Boolean = false,
) : BaseObservable()
