package com.example.obs.player.ui.activity.mine.record

import androidx.appcompat.app.AppCompatActivity

/**
 * The member's bet records.
 */
class UserOrderHisActivity : AppCompatActivity()
