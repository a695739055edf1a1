package com.example.obs.player.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.UserCenterData
import org.json.JSONObject
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Helpers of the wallet and account screen tests: the member, the backend's data, waiting. */
object Screens {

    val app get() = RuntimeEnvironment.getApplication()

    /** A fresh backend whose member (id 7) is the app's member too. */
    fun member(user: JSONObject = JSONObject()) {
        Backend.start()
        Backend.state.clear()
        Backend.state["user"] = user.put("id", "7")
        UserConfig.userData = UserCenterData(id = "7", txPin = user.optString("txPin"), mobile = user.optString("mobile"))
    }

    fun put(list: String, vararg rows: JSONObject) = rows.forEach { Backend.list(list).put(it) }

    fun currency(code: String, visible: Boolean = true) =
        JSONObject().put("currencyCode", code).put("currencySymbol", code.take(1)).put("visible", visible)

    /** Runs the main looper while the backend answers, until [done] holds. */
    fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    inline fun <reified T : Activity> start(vararg extras: Pair<String, Any>): T {
        val intent = Intent(app, T::class.java)
        extras.forEach { (k, v) -> intent.putExtras(androidx.core.os.bundleOf(k to v)) }
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** The row at [position], laid out. */
    fun RecyclerView.row(position: Int): RecyclerView.ViewHolder {
        measure(1080, 1920)
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!
    }

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity
}
