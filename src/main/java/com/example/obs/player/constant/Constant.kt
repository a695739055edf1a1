package com.example.obs.player.constant

object Constant {
    /** The straight-bet method picked on the bet board; the bet slip labels its rows by it. */
    @JvmField
    var LM_METHOD_CHECK_RADIO = 0
}
