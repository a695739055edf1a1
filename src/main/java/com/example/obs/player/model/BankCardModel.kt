package com.example.obs.player.model

import androidx.databinding.BaseObservable
import kotlinx.serialization.Serializable

/** A bank card bound by the member, in one currency; at most one per currency is the default. */
@Serializable
data class BankCardModel(
    var id: String = "",
    var bankName: String = "",
    var cardNo: String = "",
    var realName: String = "",
    var currencyCode: String = "",
    var isDefault: Boolean = false,
) : BaseObservable()
