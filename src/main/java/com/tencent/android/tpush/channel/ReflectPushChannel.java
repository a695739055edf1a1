/*
 * Drives a second push SDK purely through static methods on one class that is looked up by name
 * via reflection, for register, unregister, token lookup and an availability check. Register and
 * unregister only pass the context along. The token is pulled on demand by getToken, which saves
 * any new value to shared preferences and falls back to the stored value when the SDK returns
 * nothing.
 */
package com.tencent.android.tpush.channel;

import android.content.Context;

import com.StringDecoder;
import com.tencent.android.tpush.common.CommonUtils;
import com.tencent.android.tpush.logging.TLogger;
import com.tencent.android.tpush.otherpush.ChannelSupportChecker;
import com.tencent.android.tpush.otherpush.PushChannel;
import com.tencent.android.tpush.otherpush.PushConfig;
import com.tencent.android.tpush.service.util.SharePrefsUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectPushChannel extends PushChannel {
    /**
     * Filled lazily from preferences by readToken and replaced whenever getToken receives a
     * different token from the SDK.
     */
    private String cachedToken;

    @Override
    public String getName() {
        return StringDecoder.decode(24430);
    }

    @Override
    public void register(Context context) {
        String TAG = StringDecoder.decode(35527);
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(35528));
            Class<?>[] cls_args = new Class[1];
            cls_args[0] = Context.class;
            Method method = cls.getMethod(StringDecoder.decode(35529), cls_args);
            // The target is a static method, so reflection ignores the class object passed as
            // receiver.
            method.invoke(cls, context);
        } catch (InvocationTargetException e) {
            // Exceptions thrown inside the SDK arrive wrapped, so the cause is unwrapped to log
            // its own message.
            Throwable cause = e.getCause();
            TLogger.ee(TAG, StringDecoder.decode(35531) + cause.getMessage());
            cause.printStackTrace();
        } catch (Throwable e) {
            TLogger.ee(TAG, StringDecoder.decode(35530) + e);
        }
    }

    @Override
    public void unregister(Context context) {
        String TAG = StringDecoder.decode(35527);
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(35528));
            Class<?>[] cls_args = new Class[1];
            cls_args[0] = Context.class;
            Method method = cls.getMethod(StringDecoder.decode(34978), cls_args);
            method.invoke(cls, context);
        } catch (Throwable e) {
            TLogger.ee(TAG, StringDecoder.decode(35532) + e);
        }
    }

    /**
     * Returns the cached token, loading it from preferences with an empty default only while the
     * cache is empty.
     */
    private String readToken(Context context) {
        if (CommonUtils.isEmpty(cachedToken)) {
            cachedToken = SharePrefsUtil.getString(context, StringDecoder.decode(35526),"");
        }
        return cachedToken;
    }

    @Override
    public String getToken(Context context) {
        String TAG = StringDecoder.decode(35527);
        String newToken = "";
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(35528));
            Class<?>[] cls_args = new Class[1];
            cls_args[0] = Context.class;
            Method method = cls.getMethod(StringDecoder.decode(35533), cls_args);
            Object result = method.invoke(cls, context);
            String savedToken = readToken(context);
            // 未取到新token时返回本地缓存的token
            if (result == null || CommonUtils.isEmpty(result.toString())) {
                return savedToken;
            }
            newToken = result.toString();
            // Only a changed token is written; if the SDK returns the value already stored,
            // nothing is written but the log line still runs.
            if (!result.toString().equals(savedToken)) {
                cachedToken = result.toString();
                SharePrefsUtil.setString(context, StringDecoder.decode(35526), result.toString());
            }
            PushConfig.log(context, TAG, StringDecoder.decode(35534));
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            TLogger.ee(TAG,  StringDecoder.decode(35536) + cause.getMessage());
        } catch (Throwable e) {
            TLogger.ee(TAG,  StringDecoder.decode(35535), e);
        }
        // After an exception newToken is still empty, so a failed lookup returns an empty string
        // rather than the saved token that the empty-result case returns.
        return newToken;
    }

    @Override
    public boolean isAvailable(Context context) {
        try {
            // Availability depends only on whether the SDK class can be found.
            return ChannelSupportChecker.isClassPresent(context, StringDecoder.decode(35528));
        } catch (Throwable e) {
            TLogger.ee(StringDecoder.decode(35527), StringDecoder.decode(35537) + e);
            return false;
        }
    }

    @Override
    public int getPriority(Context context) {
        return 4;
    }

    @Override
    public String getChannelTag(Context context) {
        return "";
    }
}
