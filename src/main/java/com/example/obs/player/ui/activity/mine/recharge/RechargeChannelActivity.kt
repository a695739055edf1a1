package com.example.obs.player.ui.activity.mine.recharge

import androidx.appcompat.app.AppCompatActivity

/** The recharge channels (the screen's own content is not in the project yet). */
class RechargeChannelActivity : AppCompatActivity()
