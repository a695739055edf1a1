package com.selralor.paho.mqtt

/**
 * MQTT 连接的单例管理；冷启动前由 AppUtil.restartApp 释放，之后 getInstance 返回新的实例
 */
class MqttManager private constructor() {

    fun shutDownAndRelease() {
        synchronized(MqttManager::class.java) {
            if (instance === this) instance = null
        }
    }

    companion object {
        @Volatile
        private var instance: MqttManager? = null

        @JvmStatic
        fun getInstance(): MqttManager =
            instance ?: synchronized(MqttManager::class.java) {
                instance ?: MqttManager().also { instance = it }
            }
    }
}
