package com.example.obs.player.adapter.game

import android.content.Context

/**
 * The cells of a six-mark special row (六合彩特殊), three a line.
 */
class ProductItem5Adapter(context: Context) : DefaultProductItemAdapter(context)
