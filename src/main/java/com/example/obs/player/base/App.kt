package com.example.obs.player.base

import android.app.Application

/**
 * The application; its instance is reachable from anywhere as [application].
 */
class App : Application() {

    companion object {
        lateinit var application: App
    }

    override fun onCreate() {
        super.onCreate()
        application = this
    }
}
