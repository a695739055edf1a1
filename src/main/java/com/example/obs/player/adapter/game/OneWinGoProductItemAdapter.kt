package com.example.obs.player.adapter.game

import android.content.Context

/**
 * The cells of a One Win Go row: colours, numbers and the combined bets.
 */
class OneWinGoProductItemAdapter(context: Context) : DefaultProductItemAdapter(context)
