package com.example.obs.player.base

import android.app.Application
import com.drake.engine.base.initEngine
import com.drake.net.NetConfig
import com.drake.net.setConverter
import com.example.obs.player.component.net.MyJsonConverter
import com.example.obs.player.component.net.MyVersionCacheInterceptor
import com.tencent.mmkv.MMKV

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
        initEngine()
        MMKV.initialize(this)
        // The server's address is a setting (system property app.host).
        NetConfig.initialize(System.getProperty("app.host").orEmpty()) {
            addInterceptor(MyVersionCacheInterceptor())
            setConverter(MyJsonConverter())
        }
    }
}
