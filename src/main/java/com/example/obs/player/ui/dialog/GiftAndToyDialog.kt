package com.example.obs.player.ui.dialog

/**
 * The gift and toy picker of a live room.
 */
class GiftAndToyDialog {
    companion object {
        /** Whether the room in view holds a PK, where gifts also earn points. */
        @JvmStatic
        var pkLiveRoom = false

        @JvmStatic
        fun isPkLiveRoom() = pkLiveRoom
    }
}
