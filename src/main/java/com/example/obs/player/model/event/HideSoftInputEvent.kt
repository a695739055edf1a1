package com.example.obs.player.model.event

/** Asks the screen on EventBus to hide the soft keyboard. */
class HideSoftInputEvent
