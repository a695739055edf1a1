package com.selralor.paho.mqtt

import com.StringDecoder.d
import com.example.obs.player.model.danmu.SocketResponse
import com.example.obs.player.utils.ResCodeMsgUtil
import com.selralor.paho.mqtt.model.MqttMessageEvent
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MqttAdapterTest {

    // Body keys are the app's hidden strings, so the JSON is built with the same lookups.
    private fun response(cmd: Int, body: JSONObject?) = SocketResponse.processJsonStr(
        cmd, JSONObject().put("cmd", cmd).apply { if (body != null) put(d(989), body) }.toString()
    )

    @Test
    fun liveRoomJsonBecomesBeansAndText() {
        val add = MqttAdapter.adapterRoomManagerAdd(
            response(11009, JSONObject().put(d(5671), "u7").put(d(5672), "3"))
        )
        assertEquals("u7" to "3", add.uid to add.vip)
        assertEquals(11010, add.cmd)
        assertEquals(ResCodeMsgUtil.getPlayerMessage(11009), add.msg)

        val fee = MqttAdapter.adapterAnchorChangeFee(
            response(11020, JSONObject().put(d(5662), true).put(d(5663), "live9"))
        )
        assertEquals(1, fee.type)
        assertEquals("live9", fee.liveId)
        assertEquals(ResCodeMsgUtil.getPlayerMessageSuffix(11020, d(286)), fee.msg)
        assertEquals("0", MqttAdapter.adapterAnchorChangeToy(response(11021, JSONObject())).type)

        val packet = MqttAdapter.adapterActiveRedPacket(
            response(11030, JSONObject().put(d(5658), 12).put(d(5659), 40))
        )
        assertEquals(12 to 40, packet.activityId to packet.bar)

        val forbid = MqttAdapter.adapterForbidChat(response(11040, null))
        assertEquals("11040", forbid.code)
        assertEquals(ResCodeMsgUtil.getPlayerMessage(11040), forbid.msg)
    }

    @Test
    fun placeholdersTakeBodyValuesAndMqttPayloadsGiveTheirCommand() {
        // The placeholder pattern is a hidden string too, and with no language pack a key is its
        // own text: a sub-command equal to the pattern puts a placeholder into the template, which
        // takes the body value under that key, or "" when the body lacks it.
        val body = JSONObject().put(d(5651), "Ann")
        val template = ResCodeMsgUtil.getPlayerMessage(11050, d(5651))
        assertEquals(template.replace(d(5651), "Ann"), MqttAdapter.translate(response(11050, body), d(5651)))
        assertEquals(template.replace(d(5651), ""), MqttAdapter.translate(response(11050, JSONObject()), d(5651)))

        val payload = JSONObject().put("cmd", 501).put(d(989), body).toString().toByteArray()
        val event = MqttMessageEvent("room/1", MqttMessage(payload))
        assertEquals(501, MqttHelper.cmd(event))
        assertEquals(ResCodeMsgUtil.getPlayerMessage(501), MqttAdapter.translate(event))
        assertEquals(ResCodeMsgUtil.getPlayerMessage(501, d(5675)), MqttAdapter.adapterSystemError(response(501, body)))

        // Without a body the bean keeps its defaults; a payload that is not JSON throws.
        val removed = MqttAdapter.adapterRoomManagerDelete(response(11011, null))
        assertNull(removed.uid)
        assertEquals(11011, removed.cmd)
        assertThrows(JSONException::class.java) {
            MqttAdapter.translate(MqttMessageEvent("room/1", MqttMessage("oops".toByteArray())))
        }
    }
}
