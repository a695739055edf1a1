package com.example.obs.player.ui.activity.mine.record

import androidx.appcompat.app.AppCompatActivity

/**
 * The details of one bet record, whose id comes as the extra d(10396).
 */
class UserOrderDetailsActivity : AppCompatActivity()
