package com.selralor.paho.mqtt

import com.selralor.paho.mqtt.model.MqttMessageEvent
import org.json.JSONObject

object MqttHelper {

    /**
     * 消息的指令号：payload 是与 socket 消息同样的 JSON，缺少时为 0
     */
    @JvmStatic
    fun cmd(mqttMessage: MqttMessageEvent): Int =
        JSONObject(String(mqttMessage.message.payload)).optInt("cmd")
}
