package com.example.obs.player

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.example.obs.player.base.App
import com.example.obs.player.ui.activity.main.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun launcherIsSplashAndAppIsTheApplication() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.application)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val root = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.view.ViewGroup
        assertEquals(activity.getString(R.string.app_name), (root.getChildAt(0) as TextView).text.toString())
    }
}
