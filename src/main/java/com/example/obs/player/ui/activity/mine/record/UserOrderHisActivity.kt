package com.example.obs.player.ui.activity.mine.record

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.example.obs.player.R
import com.example.obs.player.ui.fragment.mine.UserOrderHisFragment

/**
 * The member's bet records: all of them, in one list.
 */
class UserOrderHisActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, UserOrderHisFragment.newInstance("")).commit()
        }
    }
}
