package com.example.obs.player.ui.activity.mine

import androidx.appcompat.app.AppCompatActivity

/** The member's followed anchors (the screen's own content is not in the project yet). */
class UserFollowActivity : AppCompatActivity()
