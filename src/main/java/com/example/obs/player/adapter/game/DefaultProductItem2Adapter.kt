package com.example.obs.player.adapter.game

import android.content.Context

/**
 * The cells of a group pick (组选) row: the group's own limit applies.
 */
class DefaultProductItem2Adapter(context: Context) : DefaultProductItemAdapter(context)
