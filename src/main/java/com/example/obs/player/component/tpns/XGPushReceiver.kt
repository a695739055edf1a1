/*
 * Receives push SDK callbacks through XGPushBaseReceiver overrides, and most of them just log
 * their outcome under one tag. After a successful registration, a logged-in user whose stored
 * registration ID is empty has the token posted to the server, with retries, and the token is
 * stored once the post completes. A notification click is routed to openActivity. That method
 * reads a page key from the message's custom JSON and starts the matching screen from the current
 * top activity. If MainActivity is not the base of a running task, routing waits until a
 * MainActivity is created.
 */
package com.example.obs.player.component.tpns

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import com.StringDecoder
import com.drake.engine.base.topActivity
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.constant.showLoginTips
import com.example.obs.player.ui.activity.main.MainActivity
import com.example.obs.player.ui.activity.mine.UserFollowActivity
import com.example.obs.player.ui.activity.mine.recharge.RechargeChannelActivity
import com.tencent.android.tpush.NotificationAction
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage
import org.json.JSONException
import org.json.JSONObject

/**
 * The only field is the log tag, so each callback is handled on its own with no shared state in
 * the receiver.
 */
class XGPushReceiver : XGPushBaseReceiver() {
    private val TAG = StringDecoder.d(9004)

    override fun onRegisterResult(
        context: Context?,
        errorCode: Int,
        message: XGPushRegisterResult?
    ) {
        if (context == null || message == null) {
            return
        }

        val text = StringDecoder.d(9015)
        // An errorCode of 0 counts as success. Any other value logs the result object and the code
        // and uploads nothing.
        if (errorCode == 0) {
            val token = message.token
            Log.d(TAG, text.plus(token))

            // 已登录且本地尚未保存注册ID时上报
            if (UserConfig.isLogin()) {
                // The ID is saved only after a successful post. A failed upload therefore leaves
                // it empty, and a later successful registration tries the upload again.
                if (UserConfig.getXgPushRegistrationId().isEmpty()) {
                    registerPushRegistrationId(context, token)
                    Log.d(TAG, StringDecoder.d(9016))
                }
            }
        } else {
            Log.d(TAG, text.plus(message).plus(StringDecoder.d(9017)).plus(errorCode))
        }
    }

    /**
     * Posts the registration ID, together with a fixed value of 2, inside a network scope. The
     * repeat count bounds the attempts: with the default 3, a failure calls again with 2, then
     * with 1, and a call with 0 returns at once, so at most three posts are made.
     */
    private fun registerPushRegistrationId(
        context: Context,
        xgPushRegistrationId: String,
        repeat: Int = 3
    ) {
        if (repeat <= 0) {
            return
        }

        scopeNet {
            Post<String>(StringDecoder.d(8283)) {
                json(StringDecoder.d(8282) to xgPushRegistrationId, StringDecoder.d(2215) to 2)
            }.await()

            // Saving after await means the local ID is set only when the post did not throw.
            UserConfig.setXgPushRegistrationId(xgPushRegistrationId)
        }.catch {
            // Each retry starts a new scope straight away from the failure handler, with no delay
            // between attempts.
            registerPushRegistrationId(context, xgPushRegistrationId, repeat - 1)
        }
    }

    override fun onTextMessage(context: Context, message: XGPushTextMessage) {
        val text = StringDecoder.d(9020).plus(message)
        Log.d(TAG, text)
    }

    override fun onNotificationClickedResult(
        context: Context?,
        message: XGPushClickedResult?
    ) {
        // The message is logged before the null check, so a null message is logged as well.
        var text = StringDecoder.d(9009).plus(message)
        Log.d(TAG, text)

        if (context == null || message == null) {
            return
        }

        // Only plain click actions are routed. Other action types are not acted on.
        if (message.actionType == NotificationAction.clicked.type) { // 通知栏点击事件

            // If MainActivity is the base of a running task, routing happens now; otherwise a
            // lifecycle listener defers it.
            if (isActivityExistsInStack(context, MainActivity::class.java)) {
                openActivity(message)
            } else {
                val ctx = context.applicationContext as Application
                // The listener stays registered on the Application until a MainActivity is
                // created. It then routes the click once and unregisters itself, so later
                // MainActivity creations do not repeat it.
                ctx.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                        if (activity is MainActivity) {
                            openActivity(message)
                            ctx.unregisterActivityLifecycleCallbacks(this)
                        }
                    }
                    override fun onActivityResumed(activity: Activity) {}
                    override fun onActivityPaused(activity: Activity) {}
                    override fun onActivityStarted(activity: Activity) {}
                    override fun onActivityStopped(activity: Activity) {}
                    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                    override fun onActivityDestroyed(activity: Activity) {}
                })
            }

        } else {
            NotificationAction.url.type
        }
    }

    /**
     * Resolves the class to a component and compares it with the base activity of up to 10 running
     * tasks. A class that does not resolve returns false. Only each task's base is compared, so an
     * instance sitting above a different base is not found.
     */
    private fun isActivityExistsInStack(context: Context, activityClass: Class<*>): Boolean {
        val intent = Intent(context, activityClass)
        val componentName = intent.resolveActivity(context.packageManager)
        if (componentName != null) {
            val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
            val runningTasks = activityManager.getRunningTasks(10)

            for (taskInfo in runningTasks) {
                if (taskInfo.baseActivity == componentName) {
                    return true
                }
            }
        } else {
            return false
        }
        return false
    }

    private fun openActivity(message: XGPushClickedResult) {
        // Null or empty custom content, a missing or JSON-null page key, or malformed JSON all end
        // without opening anything. Malformed JSON is only printed.
        val pageTagKey = StringDecoder.d(8285)
        val customContent: String? = message.customContent
        if (customContent == null) {
            return
        }

        if (customContent.isNotEmpty()) {
            try {

                val jObj = JSONObject(customContent)
                if (jObj.isNull(pageTagKey))
                    return
                val v = jObj.getString(pageTagKey)
                Log.d(TAG, StringDecoder.d(9005).plus(v))
                // The page value picks the target. Three values open MainActivity with an extra of
                // 1, 2 or 3; two values pass through showLoginTips before opening a screen; one
                // only logs; anything else logs a fallback message.
                when (v) {
                    StringDecoder.d(286) -> {
                        // 我的关注
                        showLoginTips {
                            // topActivity is read when the login-tip block runs, and a null top
                            // activity skips the start.
                            val ctx = topActivity ?: return@showLoginTips
                            val intent = Intent(ctx, UserFollowActivity::class.java)
                            ctx.startActivity(intent)
                        }
                    }
                    StringDecoder.d(1176) -> {
                        Log.d(TAG, StringDecoder.d(8286))
                    }
                    StringDecoder.d(1744) -> {
                        // This return leaves openActivity entirely when there is no top activity.
                        val ctx = topActivity ?: return
                        val intent = Intent(ctx, MainActivity::class.java)
                        intent.putExtra(StringDecoder.d(6204), 1)
                        ctx.startActivity(intent)
                    }
                    StringDecoder.d(3118) -> {
                        val ctx = topActivity ?: return
                        val intent = Intent(ctx, MainActivity::class.java)
                        intent.putExtra(StringDecoder.d(6204), 2)
                        ctx.startActivity(intent)
                    }
                    StringDecoder.d(3125) -> {
                        val ctx = topActivity ?: return
                        val intent = Intent(ctx, MainActivity::class.java)
                        intent.putExtra(StringDecoder.d(6204), 3)
                        ctx.startActivity(intent)
                    }
                    StringDecoder.d(3119) -> {
                        // 充值
                        showLoginTips {
                            val ctx = topActivity ?: return@showLoginTips
                            val intent = Intent(ctx, RechargeChannelActivity::class.java)
                            ctx.startActivity(intent)
                        }
                    }
                    else -> {
                        Log.d(TAG, StringDecoder.d(8287))
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun onNotificationShowedResult(
        context: Context?,
        notifiShowedRlt: XGPushShowedResult?
    ) {
        if (context == null || notifiShowedRlt == null) {
            return
        }

        // Logs the shown result followed by the channel it was delivered through.
        val text = StringDecoder.d(9010).plus(notifiShowedRlt).plus(StringDecoder.d(9011)).plus(notifiShowedRlt.pushChannel)
        Log.d(TAG, text)
    }

    override fun onUnregisterResult(context: Context?, errorCode: Int) {
        if (context == null) {
            return
        }

        var text = StringDecoder.d(9021)
        // A non-zero code replaces the success text with a failure text that ends in the code.
        if (errorCode != 0) {
            text = StringDecoder.d(9022).plus(errorCode)
        }
        Log.d(TAG, text)
    }

    override fun onSetTagResult(context: Context?, errorCode: Int, tagName: String) {
        if (context == null) {
            return
        }

        var text = "\"".plus(tagName)
                    .plus(StringDecoder.d(9018))
        // A non-zero code rebuilds the text from the tag name with failure wording and the code
        // appended.
        if (errorCode != 0) {
            text = "\"".plus(tagName)
                        .plus(StringDecoder.d(9019))
                        .plus(errorCode)
        }
        Log.d(TAG, text)
    }

    override fun onDeleteTagResult(context: Context?, errorCode: Int, tagName: String) {
        if (context == null) {
            return
        }

        var text = "\"".plus(tagName)
                    .plus(StringDecoder.d(9007))
        // Same pattern as setting a tag: success text by default, replaced by failure text plus
        // the code when errorCode is not 0.
        if (errorCode != 0) {
            text = "\"".plus(tagName)
                        .plus(StringDecoder.d(9008))
                        .plus(errorCode)
        }
        Log.d(TAG, text)
    }

    override fun onQueryTagsResult(
        context: Context?,
        errorCode: Int,
        data: String,
        operateName: String
    ) {
        // There is no context null check here, so every query result is logged with its code,
        // operation name and data.
        val text = StringDecoder.d(9013).plus(errorCode)
                    .plus(StringDecoder.d(9014))
                    .plus(operateName)
                    .plus(StringDecoder.d(3451))
                    .plus(data)
        Log.d(TAG, text)
    }

    /**
     * The attribute and account callbacks are empty, so those results are neither logged nor acted
     * on.
     */
    override fun onDeleteAttributeResult(context: Context?, errorCode: Int, message: String?) {
    }

    override fun onSetAttributeResult(context: Context?, errorCode: Int, message: String?) {
    }

    override fun onSetAccountResult(context: Context, errorCode: Int, account: String?) {
    }

    override fun onDeleteAccountResult(context: Context, errorCode: Int, account: String?) {
    }

}
