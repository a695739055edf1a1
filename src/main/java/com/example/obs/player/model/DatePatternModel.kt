package com.example.obs.player.model

import androidx.databinding.BaseObservable

/**
 * A choice of format: its [pattern], whether it is checked, its place in the list and a sample.
 */
data class DatePatternModel(
    var pattern: String = "",
    var isChecked: Boolean = false,
    var index: Int = 0,
    var example: String = "",
) : BaseObservable(), java.io.Serializable
