package liveroom

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

/*
 * Stand-in for the live room (the player screen with its stream, chat and games), which is not
 * part of this project: it shows the extras it was opened with, one "key=value" a line.
 */
class LiveRoomActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        setContentView(TextView(this).apply {
            text = extras?.keySet().orEmpty().sorted().joinToString("\n") { "$it=${extras!!.get(it)}" }
        })
    }
}
