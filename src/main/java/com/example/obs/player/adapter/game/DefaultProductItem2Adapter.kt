package com.example.obs.player.adapter.game

import android.content.Context

class DefaultProductItem2Adapter(context: Context) : DefaultProductItemAdapter(context)
