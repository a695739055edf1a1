package com.example.obs.player.component.net

/** A reply of the platform's micro-services: its payload. */
data class MicroServerResponse<T>(val data: T? = null)
