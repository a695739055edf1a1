package com.example.obs.player.adapter.game

import android.content.Context

class ProductItem3Adapter(context: Context) : DefaultProductItemAdapter(context)
