package com.example.obs.player.adapter.game

import android.content.Context

class OneWinGoProductItemAdapter(context: Context) : DefaultProductItemAdapter(context)
