package com.example.obs.player.model.event

/** How many bets the typed number makes, posted on EventBus by the number entry rows. */
class BetNumEvent(val num: Int)
