package com.example.obs.player.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.StringDecoder.d
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.ui.activity.main.SplashActivity
import com.example.obs.player.utils.AppUtil
import com.example.obs.player.utils.Security
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class AppUtilTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun installedAppsVersionAndChannel() {
        assertEquals("", AppUtil.getSpecifiedAppInstalledFlags())
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = d(684) })
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = d(14244) })
        assertEquals("29", AppUtil.getSpecifiedAppInstalledFlags())

        assertEquals("1.0", AppUtil.getVersionName())
        assertEquals(1, AppUtil.getVersion())
        assertEquals(AppConfig.merchantId, Security.decryptComId(AppUtil.channelId))
    }

    @Test
    fun finishingActivitiesSendsTheirClasses() {
        var sent: Any? = null
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                sent = intent.getSerializableExtra(d(7531))
            }
        }, IntentFilter(d(7530)))
        AppUtil.finishSpecifiedActivities(SplashActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(arrayListOf(SplashActivity::class.java), sent)
    }

    @Test
    @Suppress("DEPRECATION")
    fun restartRelaunchesTheSplashScreen() {
        AppConfig.first = false
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            AppUtil.restartApp()
        } catch (e: SecurityException) {
        } finally {
            System.setSecurityManager(previous)
        }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component!!.className)
        assertTrue(AppConfig.first)
    }
}
