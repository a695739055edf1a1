/*
 * Connects this app to an external push library through static methods on one class that is loaded
 * by name. isSupported checks the app id and key, loading them if needed, and register passes them
 * to the library only in the main process. getToken fetches the token, caches it in memory and in
 * preferences, and forwards it through XGPushManager.onOtherPushRegister at most every three
 * seconds. Errors are appended to errorLog, whose full text is saved under a shared preference
 * key. Each method looks up the class and method again; nothing from reflection is cached.
 */
package com.tencent.android.tpush.channel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.SigL360;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.channel.BasePushChannel;
import com.tencent.android.tpush.channel.ChannelConfig;
import com.tencent.android.tpush.common.CommonUtil;
import com.tencent.android.tpush.logging.TLogger;
import com.tencent.android.tpush.service.util.SharePrefsUtil;
import com.tencent.tpns.baseapi.base.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectPushChannel2 extends BasePushChannel {
    /**
     * In-memory copy of the stored token, filled lazily by getCachedToken.
     */
    String token;
    StringBuffer errorLog;

    @Override
    public int getPriority(Context ctx) {
        return 1;
    }

    @Override
    public boolean isSupported(Context ctx) {
        // Keys are loaded for this channel first, then reloaded in full if either is still
        // missing.
        if (CommonUtil.isEmpty(ChannelConfig.reflectAppId) || CommonUtil.isEmpty(ChannelConfig.reflectAppKey)) {
            CommonUtil.loadChannelKeys(ctx, 1);
        }
        if (CommonUtil.isEmpty(ChannelConfig.reflectAppId) || CommonUtil.isEmpty(ChannelConfig.reflectAppKey)) {
            CommonUtil.reloadChannelKeys(ctx);
        }

        if (CommonUtil.isEmpty(ChannelConfig.reflectAppId)) {
            return false;
        }
        if (CommonUtil.isEmpty(ChannelConfig.reflectAppKey)) {
            return false;
        }
        return true;
    }

    @Override
    public String getRegistrationId(Context ctx) {
        String token = "";
        try {
            // Uses a separate static getter from getToken; any failure or empty result yields "".
            Class<?> classClass = Class.forName(SigL360.d(35101));
            Method method = classClass.getMethod(SigL360.d(35664), Context.class);
            Object obj = method.invoke(classClass, ctx);
            if (obj != null) {
                token = obj.toString();
            }
            if (!TextUtils.isEmpty(token)) {
                return token;
            }
        } catch (Throwable e) {
            String errMsg = SigL360.d(35665) + e;
            TLogger.e(SigL360.d(35645), errMsg);
        }

        return "";
    }

    @Override
    public String getChannelName() {
        return SigL360.d(48);
    }

    // Broadcasts the token at most once every three seconds
    private void broadcastToken(String token) {
        try {
            // Without a global context, nothing is forwarded and the throttle time is not updated.
            if (XGPushManager.getContext() != null) {
                long currentTime = System.currentTimeMillis();
                // Example: calls at 0, 2000 and 3500 ms forward the first and third, because 2000
                // is not over 3000 but 3500 is.
                if (currentTime - lastBroadcastTime > 3 * 1000) {
                    lastBroadcastTime = currentTime;
                    Intent intent = new Intent(SigL360.d(34537));
                    // The only caller passes a non-empty token, so this code is 0 in practice.
                    intent.putExtra(SigL360.d(34539), token != null ? 0 : -1);
                    intent.putExtra(SigL360.d(34797), token);
                    intent.putExtra(SigL360.d(34538), 1);
                    intent.putExtra(SigL360.d(34540), 103);
                    intent.setPackage(XGPushManager.getContext().getPackageName());
                    intent.putExtra(SigL360.d(34973), SigL360.d(35644));
                    intent.putExtra(SigL360.d(34798), 1);
                    XGPushManager.onOtherPushRegister(XGPushManager.getContext(), intent);
                }
            }
        } catch (Throwable ignored) {

        }
    }

    /**
     * Static, so the three-second throttle is shared by all instances.
     */
    private static long lastBroadcastTime = 0L;

    @Override
    public String getToken(Context ctx) {
        String key = SigL360.d(35644);
        if (errorLog == null) {
            errorLog = new StringBuffer();
        }
        String result = "";
        try {
            Class<?> cls = Class.forName(SigL360.d(35101));
            Method met = cls.getMethod(SigL360.d(35659), Context.class);
            Object token = met.invoke(cls, ctx);
            String oldToken = getCachedToken(ctx);
            // Only a non-empty token that differs from the cache replaces it in memory and
            // preferences; otherwise the cached value is returned, so an empty fetch still yields
            // the last known token.
            if (token != null && !CommonUtil.isEmpty(token.toString()) && !token.toString().equals(oldToken)) {
                this.token = token.toString();
                SharePrefsUtil.setString(ctx, key, token.toString());
                result = this.token;
            } else {
                result = oldToken;
            }

            // Forwarded even when unchanged, subject to the throttle.
            if (token != null && !CommonUtil.isEmpty(token.toString())) {
                broadcastToken(token.toString());
            }
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            TLogger.ee(SigL360.d(35645), SigL360.d(35662) + cause.getMessage());
            String eMsg = (cause != null ? cause : ex).getLocalizedMessage();
            SharePrefsUtil.setString(ctx, SigL360.d(34848), errorLog.append(SigL360.d(35663) + eMsg).toString());
        } catch (Throwable e) {
            TLogger.ee(SigL360.d(35645), SigL360.d(35660), e);
            String eMsg = e.getLocalizedMessage();
            SharePrefsUtil.setString(ctx, SigL360.d(34848), errorLog.append(SigL360.d(35661) + eMsg).toString());
        }
        return result;
    }

    private String getCachedToken(Context ctx) {
        String key = SigL360.d(35644);
        // Preferences are read only while the in-memory copy is empty.
        if (CommonUtil.isEmpty(token)) {
            token = SharePrefsUtil.getString(ctx, key, "");
        }
        return token;
    }

    @Override
    public void register(Context ctx) {
        String errorLogKey = SigL360.d(34848);
        String tag = SigL360.d(35645);
        if (CommonUtil.isEmpty(ChannelConfig.reflectAppId)) {
            TLogger.ee(tag, SigL360.d(35646));
            return;
        }
        if (CommonUtil.isEmpty(ChannelConfig.reflectAppKey)) {
            TLogger.ee(tag, SigL360.d(35647));
            return;
        }

        // The log is reset only after both keys pass, so early returns keep the previous log.
        errorLog = new StringBuffer();
        // Other processes return without registering.
        if (!Util.isMainProcess(ctx)) {
            return;
        }
        try {
            Class<?> cls = Class.forName(SigL360.d(35101));
            Class<?>[] paramTypes = {Context.class, String.class, String.class};
            Method met = cls.getMethod(SigL360.d(35529), paramTypes);
            TLogger.i(tag, SigL360.d(35648)
                    + ChannelConfig.reflectAppId + SigL360.d(35)
                    + ChannelConfig.reflectAppKey);
            met.invoke(cls, ctx, ChannelConfig.reflectAppId, ChannelConfig.reflectAppKey);
            TLogger.ii(tag, SigL360.d(35649));
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            TLogger.ee(tag, SigL360.d(35652) + cause.getMessage());
            String eMsg = (cause != null ? cause : ex).getLocalizedMessage();
            SharePrefsUtil.setString(ctx, errorLogKey, errorLog.append(SigL360.d(35653) + eMsg).toString());
        } catch (Throwable e) {
            TLogger.ee(tag, SigL360.d(35650), e);
            String eMsg = e.getLocalizedMessage();
            SharePrefsUtil.setString(ctx, errorLogKey, errorLog.append(SigL360.d(35651) + eMsg).toString());
        }
    }

    @Override
    public void unregister(Context ctx) {
        String errorLogKey = SigL360.d(34848);
        String tag = SigL360.d(35645);
        // unregister can run before register has created the log.
        if (errorLog == null) {
            errorLog = new StringBuffer();
        }

        try {
            Class<?> cls = Class.forName(SigL360.d(35101));
            Class<?>[] paramTypes = {Context.class};
            Method met = cls.getMethod(SigL360.d(34978), paramTypes);
            met.invoke(cls, ctx);
            TLogger.ii(tag, SigL360.d(35654));
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            TLogger.ee(tag, SigL360.d(35657) + cause.getMessage());
            String eMsg = (cause != null ? cause : ex).getLocalizedMessage();
            SharePrefsUtil.setString(ctx, errorLogKey, errorLog.append(SigL360.d(35658) + eMsg).toString());
        } catch (Throwable e) {
            TLogger.ee(tag, SigL360.d(35655) + e);
            String eMsg = e.getLocalizedMessage();
            SharePrefsUtil.setString(ctx, errorLogKey, errorLog.append(SigL360.d(35656) + eMsg).toString());
        }
    }

}
