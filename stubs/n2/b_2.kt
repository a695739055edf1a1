package n2

import android.app.Activity
import android.graphics.Color
import android.view.View

/*
 * Stand-in for a status-bar helper under its shortened names (b_2.k; drake StatusBar, not served):
 * the activity draws its own header under a transparent status bar.
 */
object b_2 {
    @JvmStatic
    fun k(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
