package com.example.obs.player.ui.activity.mine.record

import androidx.appcompat.app.AppCompatActivity

/**
 * The draw history of one game.
 */
class GameHistoryActivity : AppCompatActivity()
