/*
 * Turns server push payloads into display beans and localized text. Each public adapter parses the
 * response's orgMsg as JSON, reads the nested object under the StringDecoder.d(989) key, and
 * copies selected fields into a new bean. When that nested object is absent, the bean keeps its
 * defaults. Text comes from translate, which picks a template from ResCodeMsgUtil by command code,
 * optionally narrowed by a sub-command or a suffix, and then fills each regex match from the same
 * nested object. The object keeps no mutable state beyond the shared compiled regex, so calls need
 * no particular order.
 */
package com.selralor.paho.mqtt

import android.text.TextUtils
import com.StringDecoder
import com.selralor.paho.mqtt.model.MqttMessageEvent
import com.example.obs.player.model.ChangeFeeBean
import com.example.obs.player.model.asInt
import com.example.obs.player.model.asString
import com.example.obs.player.model.danmu.AnchorCardBean
import com.example.obs.player.model.danmu.CancelAdminBean
import com.example.obs.player.model.danmu.ChangeToyBean
import com.example.obs.player.model.danmu.ProgressChangeBean
import com.example.obs.player.model.danmu.SetAdminBean
import com.example.obs.player.model.danmu.SocketResponse
import com.example.obs.player.model.danmu.SystemBean
import com.example.obs.player.utils.ResCodeMsgUtil
import com.example.obs.player.utils.ResourceUtils
import org.json.JSONObject

/**
 * Description: mqtt to socket
 */
object MqttAdapter {

    /**
     * Compiled once and shared by both translate overloads. Each match is treated as a key wrapped
     * by the strings from StringDecoder.d(870) and d(36).
     */
    private val regex = Regex(StringDecoder.d(5651))

    /**
     * Null and "" both count as empty here, so only a real sub-command selects the two-argument
     * lookup.
     */
    private fun message(code: Int, subCommand: String? = null): String {
        return if (TextUtils.isEmpty(subCommand)) {
            ResCodeMsgUtil.getPlayerMessage(code)
        } else {
            ResCodeMsgUtil.getPlayerMessage(code, subCommand)
        }
    }

    private fun pair(subCommand: String) = subCommand to subCommand

    private fun <T> remarkAdapterFor(
        origin: Int,
        adapterFor: T,
    ): T {
        return adapterFor
    }

    /**
     * A malformed orgMsg makes the JSONObject constructor throw JSONException, and none of the
     * public adapters here catch it.
     */
    private fun json(socketResponse: SocketResponse) = JSONObject(socketResponse.orgMsg)

    /**
     * The payload bytes are decoded with the platform default charset before parsing.
     */
    private fun json(mqttMessage: MqttMessageEvent) = JSONObject(String(mqttMessage.message.payload))

    private fun adapter(
        mqttMessage: MqttMessageEvent,
        code: Int,
        subCommand: String?,
        vararg keyMapper: Pair<String, String>,
    ): String {
        return adapter(json(mqttMessage).optJSONObject(StringDecoder.d(989)), code, subCommand, *keyMapper)
    }

    private fun adapter(
        body: JSONObject?,
        code: Int,
        subCommand: String?,
        vararg keyMapper: Pair<String, String>,
    ): String {
        var message = message(code, subCommand)
        body?.let {
            keyMapper.map { mapper ->
                mapper.first to body.optString(mapper.second)
            }.forEach {
                message = message.replace(
                    oldValue = "{${it.first}}",
                    newValue = it.second,
                    ignoreCase = true
                )
            }
        }
        return message
    }

    /**
     * optInt yields 0 for a missing or non-numeric field, so a body without those keys gives
     * activityId 0 and bar 0.
     */
    fun adapterActiveRedPacket(socketResponse: SocketResponse): ProgressChangeBean {
        val bean = ProgressChangeBean()
        val body = json(socketResponse).optJSONObject(StringDecoder.d(989))
        if (body != null) {
            bean.activityId = body.optInt(StringDecoder.d(5658))
            bean.bar = body.optInt(StringDecoder.d(5659))
        }
        return bean
    }

    fun adapterAnchorCard(socketResponse: SocketResponse): AnchorCardBean {
        val bean = AnchorCardBean()
        val body = json(socketResponse).optJSONObject(StringDecoder.d(989))
        if (body != null) {
            // optString returns "" rather than null for a missing key.
            bean.anchorCard = body.optString(StringDecoder.d(5660))

            bean.anchorId = body.optString(StringDecoder.d(5661))

        }
        return bean
    }

    fun adapterAnchorChangeFee(socketResponse: SocketResponse): ChangeFeeBean {
        val bean = ChangeFeeBean()
        val body = json(socketResponse).optJSONObject(StringDecoder.d(989))
        if (body != null) {
            // A missing or non-boolean flag reads as false. The same flag sets the numeric type
            // through asInt and also chooses which suffix picks the template.
            val optBoolean = body.optBoolean(StringDecoder.d(5662), false)

            bean.type = optBoolean.asInt()
            bean.liveId = body.optString(StringDecoder.d(5663))

            bean.msg = translate(
                socketResponse,
                suffix = if (optBoolean) StringDecoder.d(286) else StringDecoder.d(1176)
            )
        }
        return bean
    }

    fun adapterAnchorChangeToy(socketResponse: SocketResponse): ChangeToyBean {
        val bean = ChangeToyBean()
        val body = json(socketResponse).optJSONObject(StringDecoder.d(989))
        if (body != null) {
            // As in the fee adapter, one flag drives both the type, here as a string through
            // asString, and the suffix choice.
            val optBoolean = body.optBoolean(StringDecoder.d(5664), false)

            bean.type = optBoolean.asString()
            bean.msg = translate(
                socketResponse,
                suffix = if (optBoolean) StringDecoder.d(1176) else StringDecoder.d(286),
            )
        }
        return bean
    }

    fun adapterForbidChat(socketResponse: SocketResponse): SystemBean {
        val bean = SystemBean()
        // After placeholders are filled, three literal substrings are swapped for resource
        // strings, matched case-sensitively. The swaps run in order, so each later search also
        // sees text inserted by an earlier one.
        bean.msg =
            translate(socketResponse)
                .replace(StringDecoder.d(5665), ResourceUtils.getString(StringDecoder.d(5666)), false)
                .replace(StringDecoder.d(5667), ResourceUtils.getString(StringDecoder.d(5668)), false)
                .replace(StringDecoder.d(5669), ResourceUtils.getString(StringDecoder.d(5670)), false)
        // The command number is stored as text, so the one SystemBean type still records which
        // command produced it.
        bean.code = socketResponse.cmd.toString()
        return bean
    }

    fun adapterForbidChatCancel(
        socketResponse: SocketResponse,
    ): SystemBean {
        val bean = SystemBean()
        bean.msg = translate(socketResponse)
        bean.code = socketResponse.cmd.toString()
        return bean
    }

    fun adapterPlayerGetCard(socketResponse: SocketResponse): SystemBean {
        val bean = SystemBean()
        bean.msg = translate(socketResponse)
        bean.code = socketResponse.cmd.toString()
        return bean
    }

    fun adapterRoomBlackList(
        socketResponse: SocketResponse,
    ): SystemBean {
        val bean = SystemBean()
        bean.msg = translate(socketResponse)
        bean.code = socketResponse.cmd.toString()
        return bean
    }

    fun adapterRoomManagerAdd(socketResponse: SocketResponse): SetAdminBean {
        val bean = SetAdminBean()
        val body = json(socketResponse).optJSONObject(StringDecoder.d(989))
        // Unlike the fee and toy adapters, the message is translated even when the body is
        // missing; uid and vip then stay null. The command is fixed at 11010 whatever
        // socketResponse.cmd holds.
        bean.msg = translate(socketResponse)
        bean.uid = body?.optString(StringDecoder.d(5671))
        bean.vip = body?.optString(StringDecoder.d(5672))
        bean.cmd = 11010
        return bean
    }

    fun adapterRoomManagerDelete(
        socketResponse: SocketResponse,
    ): CancelAdminBean {
        val bean = CancelAdminBean()
        val body = json(socketResponse).optJSONObject(StringDecoder.d(989))
        bean.msg = translate(socketResponse)
        bean.uid = body?.optString(StringDecoder.d(5671))
        bean.vip = body?.optString(StringDecoder.d(5672))
        // The command is fixed at 11011 whatever socketResponse.cmd holds. Otherwise this mirrors
        // the manager-add adapter.
        bean.cmd = 11011
        return bean
    }

    fun adapterSendMessageLevel(
        socketResponse: SocketResponse,
    ): String {
        // A missing body or missing level key gives 0. String.format then fills the resource
        // template, so a %d slot with level 5 prints 5.
        val level = json(socketResponse).optJSONObject(StringDecoder.d(989))?.optInt(StringDecoder.d(5674)) ?: 0
        return String.format(ResourceUtils.getString(StringDecoder.d(5673)), level)
    }

    fun adapterSystemError(socketResponse: SocketResponse): String {
        // Code 501 skips translate entirely, so its message gets no placeholder filling. Every
        // other code goes through translate.
        return if (socketResponse.cmd == 501) {
            message(501, StringDecoder.d(5675))
        } else {
            translate(socketResponse)
        }
    }

    fun adapterUserVideoPayNotice(socketResponse: SocketResponse): String {
        val body = json(socketResponse).optJSONObject(StringDecoder.d(989))
        // Both a missing body and a missing key give "".
        return body?.optString(StringDecoder.d(5663), "") ?: ""
    }

    fun translate(
        mqttMessage: MqttMessageEvent,
        subCommand: String? = null,
        suffix: String? = null
    ): String {
        // The code comes from MqttHelper.cmd. The rest mirrors the SocketResponse overload but
        // parses the payload bytes instead of orgMsg.
        val cmd = MqttHelper.cmd(mqttMessage)
        // subCommand wins over suffix: when both are non-empty, suffix is ignored.
        var playerMessage = when {
            !TextUtils.isEmpty(subCommand) -> ResCodeMsgUtil.getPlayerMessage(cmd, subCommand)
            !TextUtils.isEmpty(suffix) -> ResCodeMsgUtil.getPlayerMessageSuffix(cmd, suffix)
            else -> ResCodeMsgUtil.getPlayerMessage(cmd)
        }
        val body = json(mqttMessage).optJSONObject(StringDecoder.d(989))
        if (body != null) {
            // Each placeholder match is replaced by the body value under its key, or by "" when missing
            playerMessage = regex.replace(playerMessage) {
                // removeSurrounding strips only when both the prefix and the suffix are present;
                // otherwise the whole match is used as the key.
                body.opt(it.value.removeSurrounding(StringDecoder.d(870), StringDecoder.d(36)))?.toString() ?: ""
            }
        }
        return playerMessage ?: ""
    }

    fun translate(
        socketResponse: SocketResponse,
        subCommand: String? = null,
        suffix: String? = null
    ): String {
        // The command code is read straight from the response, with no parsing of the body.
        val cmd = socketResponse.cmd
        var playerMessage = when {
            // Same precedence as above: a non-empty subCommand hides any suffix, and with neither
            // set the plain code lookup is used.
            !TextUtils.isEmpty(subCommand) -> ResCodeMsgUtil.getPlayerMessage(cmd, subCommand)
            !TextUtils.isEmpty(suffix) -> ResCodeMsgUtil.getPlayerMessageSuffix(cmd, suffix)
            else -> ResCodeMsgUtil.getPlayerMessage(cmd)
        }

        val body = json(socketResponse).optJSONObject(StringDecoder.d(989))
        if (body != null) {
            // Each placeholder match is replaced by the body value under its key, or by "" when missing
            playerMessage = regex.replace(playerMessage) {
                body.opt(it.value.removeSurrounding(StringDecoder.d(870), StringDecoder.d(36)))?.toString() ?: ""
            }
        }
        return playerMessage ?: ""
    }

}
