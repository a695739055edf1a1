@file:JvmName("EngineKt")

package com.drake.engine.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.CopyOnWriteArrayList

/*
 * Stand-in for drake Engine's activity tracking: the application registers it once, and the
 * activity created last and not yet destroyed is the top one.
 */

private val activities = CopyOnWriteArrayList<Activity>()

val topActivity: FragmentActivity?
    get() = activities.lastOrNull() as? FragmentActivity

fun Application.initEngine() {
    registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    })
}
