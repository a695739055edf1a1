package com.example.obs.player.model

import androidx.databinding.BaseObservable
import com.example.obs.player.utils.Region

/**
 * A row of the phone-region list: the region, whether it is the chosen one, and whether it is
 * shown as recommended.
 */
class PhoneRegionModel(
    val region: Region,
    var isChecked: Boolean = false,
    var isRecommend: Boolean = false,
) : BaseObservable()
