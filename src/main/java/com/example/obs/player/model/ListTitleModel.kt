package com.example.obs.player.model

/** A section title row of a list. */
data class ListTitleModel(val title: String)
