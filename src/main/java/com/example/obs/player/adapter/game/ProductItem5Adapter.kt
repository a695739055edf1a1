package com.example.obs.player.adapter.game

import android.content.Context

class ProductItem5Adapter(context: Context) : DefaultProductItemAdapter(context)
