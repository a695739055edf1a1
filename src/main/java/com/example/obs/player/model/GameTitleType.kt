package com.example.obs.player.model

/** A title row of the game centre's list. */
interface GameTitleType
