package com.selralor.paho.mqtt.model

import org.eclipse.paho.client.mqttv3.MqttMessage

/**
 * 收到的一条 MQTT 消息及其 topic
 */
class MqttMessageEvent(val topic: String, val message: MqttMessage)
