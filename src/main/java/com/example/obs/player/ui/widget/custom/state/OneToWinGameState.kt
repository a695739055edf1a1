package com.example.obs.player.ui.widget.custom.state

/** Where the one-to-win panel stands: a round running, or its result open. */
enum class OneToWinGameState {
    INITIAL,
    OPENED
}
