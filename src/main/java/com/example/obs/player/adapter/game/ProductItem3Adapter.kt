package com.example.obs.player.adapter.game

import android.content.Context

/**
 * The cells of a three-army (三军) row.
 */
class ProductItem3Adapter(context: Context) : DefaultProductItemAdapter(context)
