package com.tencent.android.tpush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/*
 * Stand-in for the Tencent push (TPNS) client, which no registry here serves: the receiver base
 * class and the results it hands on. The push service is not part of the project; it reports to
 * the app by broadcast: ACTION_FEEDBACK with EXTRA_TYPE naming the result and its fields as extras,
 * ACTION_PUSH_MESSAGE for a text message.
 */
abstract class XGPushBaseReceiver : BroadcastReceiver() {

    companion object {
        const val ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK"
        const val ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE"
        const val EXTRA_TYPE = "type"
        const val EXTRA_ERROR_CODE = "errorCode"
        const val TYPE_REGISTER = "register"
        const val TYPE_UNREGISTER = "unregister"
        const val TYPE_CLICKED = "clicked"
        const val TYPE_SHOWED = "showed"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0)
        when (intent.action) {
            ACTION_PUSH_MESSAGE -> onTextMessage(context, XGPushTextMessage(intent))
            ACTION_FEEDBACK -> when (intent.getStringExtra(EXTRA_TYPE)) {
                TYPE_REGISTER -> onRegisterResult(context, errorCode, XGPushRegisterResult(intent))
                TYPE_UNREGISTER -> onUnregisterResult(context, errorCode)
                TYPE_CLICKED -> onNotificationClickedResult(context, XGPushClickedResult(intent))
                TYPE_SHOWED -> onNotificationShowedResult(context, XGPushShowedResult(intent))
            }
        }
    }

    abstract fun onRegisterResult(context: Context?, errorCode: Int, message: XGPushRegisterResult?)
    abstract fun onUnregisterResult(context: Context?, errorCode: Int)
    abstract fun onSetTagResult(context: Context?, errorCode: Int, tagName: String)
    abstract fun onDeleteTagResult(context: Context?, errorCode: Int, tagName: String)
    abstract fun onQueryTagsResult(context: Context?, errorCode: Int, data: String, operateName: String)
    abstract fun onSetAttributeResult(context: Context?, errorCode: Int, message: String?)
    abstract fun onDeleteAttributeResult(context: Context?, errorCode: Int, message: String?)
    abstract fun onSetAccountResult(context: Context, errorCode: Int, account: String?)
    abstract fun onDeleteAccountResult(context: Context, errorCode: Int, account: String?)
    abstract fun onTextMessage(context: Context, message: XGPushTextMessage)
    abstract fun onNotificationClickedResult(context: Context?, message: XGPushClickedResult?)
    abstract fun onNotificationShowedResult(context: Context?, notifiShowedRlt: XGPushShowedResult?)
}

/** The device token the push service registered. */
class XGPushRegisterResult(intent: Intent) {
    val token: String = intent.getStringExtra("token").orEmpty()
    override fun toString() = "XGPushRegisterResult(token=$token)"
}

/** A notification the user acted on: how ([actionType]) and the content the sender attached. */
class XGPushClickedResult(intent: Intent) {
    val actionType: Long = intent.getLongExtra("actionType", NotificationAction.clicked.type)
    val customContent: String? = intent.getStringExtra("customContent")
    override fun toString() = "XGPushClickedResult(actionType=$actionType, customContent=$customContent)"
}

class XGPushShowedResult(intent: Intent) {
    val pushChannel: Int = intent.getIntExtra("pushChannel", 0)
    override fun toString() = "XGPushShowedResult(pushChannel=$pushChannel)"
}

class XGPushTextMessage(intent: Intent) {
    val content: String? = intent.getStringExtra("content")
    override fun toString() = "XGPushTextMessage(content=$content)"
}

/** What the user did with a notification. */
enum class NotificationAction(val type: Long) {
    clicked(0),
    url(1),
}
