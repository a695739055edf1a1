package com.example.obs.player.model.event

/** A dialog was shown (state 0) or dismissed (state 1); hashCode names the dialog instance. */
data class DialogShowOrDismissEvent(
    val dialogId: String,
    val state: Int,
    val hashCode: String
)
