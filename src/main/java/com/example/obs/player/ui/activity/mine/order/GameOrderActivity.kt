package com.example.obs.player.ui.activity.mine.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * The bet orders of one game platform.
 */
class GameOrderActivity : AppCompatActivity() {
    companion object {
        const val PLATFORM_ID = "platformId"

        @JvmStatic
        fun start(context: Context, platformId: String) {
            val intent = Intent(context, GameOrderActivity::class.java).putExtra(PLATFORM_ID, platformId)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
