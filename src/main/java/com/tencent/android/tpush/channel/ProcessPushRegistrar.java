/*
 * Registers the app with a push service by calling methods reflectively on a class found by a
 * decoded name, passing the credentials in PushConfig.accessId and PushConfig.accessKey.
 * shouldRegister tries up to two config loaders before refusing, and register runs the reflective
 * call only in the app's main process. getToken fetches the current token reflectively and
 * compares it with a copy kept both in cachedToken and in shared preferences. New tokens are
 * saved, and any non-empty token goes through a broadcast that is throttled across all instances.
 * Failures are appended to errorLog, and the whole accumulated text is written under one
 * preference key.
 */
package com.tencent.android.tpush.channel;

import android.content.Context;
import android.content.Intent;

import com.StringDecoder;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.channel.PushChannel;
import com.tencent.android.tpush.channel.PushConfig;
import com.tencent.android.tpush.common.CommonUtils;
import com.tencent.android.tpush.logging.TLogger;
import com.tencent.android.tpush.service.util.SharePrefsUtil;
import com.tencent.tpns.baseapi.base.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ProcessPushRegistrar extends PushChannel {
    /**
     * In-memory copy of the token stored under preference key decode(35621). getCachedToken fills
     * it lazily, and getToken replaces it when a different, non-empty token arrives.
     */
    String cachedToken;
    /**
     * Collects failure messages. Each failure appends to it and then writes the entire buffer to
     * preference key decode(34848), so the stored value grows with each error. register starts a
     * fresh buffer, while unregister and getToken create one only when it is still null.
     */
    StringBuffer errorLog;
    /**
     * Static, so the 5000 ms throttle is shared by every instance. It starts at 0, so the first
     * send always passes, because now - 0 is far above 5000.
     */
    private static long lastSendTime;

    @Override
    public boolean shouldRegister(Context context) {
        // First attempt: if either credential is missing, load the channel config with argument 2.
        if (CommonUtils.isNullOrEmpty(PushConfig.accessId)
                || CommonUtils.isNullOrEmpty(PushConfig.accessKey)) {
            CommonUtils.initChannelConfig(context, 2);
        }

        // Fallback load, run only when the first attempt left a credential empty. Registration is
        // allowed only if both values are non-empty after at most two loads.
        if (CommonUtils.isNullOrEmpty(PushConfig.accessId)
                || CommonUtils.isNullOrEmpty(PushConfig.accessKey)) {
            CommonUtils.reloadChannelConfig(context);
        }

        if (CommonUtils.isNullOrEmpty(PushConfig.accessId)
                || CommonUtils.isNullOrEmpty(PushConfig.accessKey)) {
            return false;
        }

        return true;
    }

    /**
     * Drops the call when there is no global context, or when less than or equal to 5000 ms has
     * passed since the last send. For example, with the last send at 10000 ms, a call at 14000
     * (diff 4000) is skipped and one at 15001 is sent. The timestamp is updated before the intent
     * is built, so a send that later throws still starts a new 5 s window. All exceptions are
     * swallowed.
     */
    private void sendTokenBroadcastThrottled(String token) {
        try {
            if (XGPushManager.getContext() == null) {
                return;
            }
            long nowTime = System.currentTimeMillis();
            if (nowTime - lastSendTime <= 5000) {
                return;
            }
            lastSendTime = nowTime;
            Intent intent = new Intent(StringDecoder.decode(34537));
            intent.putExtra(StringDecoder.decode(34539),
                    token != null ? 200 : -1);
            intent.putExtra(StringDecoder.decode(34797), token);
            intent.putExtra(StringDecoder.decode(34538), 1);
            intent.putExtra(StringDecoder.decode(34540), 106);
            // Restricts the intent to this app's own package.
            intent.setPackage(XGPushManager.getContext().getPackageName());
            intent.putExtra(StringDecoder.decode(34973), StringDecoder.decode(35621));
            intent.putExtra(StringDecoder.decode(34798), 1);
            XGPushManager.onOtherPushRegister(XGPushManager.getContext(),
                    intent);
        } catch (Throwable t) {
        }
    }

    /**
     * Reads preferences only while the field is empty, so later calls are served from memory. It
     * returns "" when nothing has been stored yet.
     */
    private String getCachedToken(Context context) {
        if (CommonUtils.isNullOrEmpty(cachedToken)) {
            cachedToken = SharePrefsUtil.getString(context,
                    StringDecoder.decode(35621),
                    "");
        }
        return cachedToken;
    }

    @Override
    public String getPlatformName() {
        return StringDecoder.decode(15389);
    }

    /**
     * Logs an error and does nothing more if either credential is empty. In a process other than
     * the main one it returns without calling anything or touching errorLog.
     */
    @Override
    public void register(Context context) {
        String str = StringDecoder.decode(34848);

        if (CommonUtils.isNullOrEmpty(PushConfig.accessId)) {
            TLogger.ee(StringDecoder.decode(35622), StringDecoder.decode(35623));
        } else {
            if (CommonUtils.isNullOrEmpty(PushConfig.accessKey)) {
                TLogger.ee(StringDecoder.decode(35622), StringDecoder.decode(35624));
            } else {

                errorLog = new StringBuffer();
                if (Util.isMainProcess(context)) {
                    TLogger.ii(StringDecoder.decode(35622),
                            StringDecoder.decode(35625) + PushConfig.accessId + StringDecoder.decode(35) + PushConfig.accessKey);
                    try {
                        // Invokes a (Context, String, String) method with the credentials. The
                        // receiver passed is the Class object, which Method.invoke ignores when
                        // the target method is static.
                        Class<?> managerClass = Class.forName(StringDecoder.decode(35626));
                        managerClass.getMethod(StringDecoder.decode(11040),
                                Context.class,
                                String.class, String.class).invoke(managerClass,
                                context,
                                PushConfig.accessId,
                                PushConfig.accessKey);
                        TLogger.ii(StringDecoder.decode(35622), StringDecoder.decode(35627));
                    } catch (InvocationTargetException e) {
                        // InvocationTargetException means the invoked method itself threw, so its
                        // cause is logged. Lookup failures such as a missing class or method fall
                        // through to the Throwable branch.
                        Throwable cause = e.getCause();
                        TLogger.ee(StringDecoder.decode(35622),
                                StringDecoder.decode(35630) +
                                        cause.getMessage());
                        SharePrefsUtil.setString(context,
                                str,
                                (this.errorLog.append(StringDecoder.decode(35631) + e
                                        .getLocalizedMessage())).toString());
                    } catch (Throwable t) {
                        TLogger.ee(StringDecoder.decode(35622),
                                StringDecoder.decode(35628),
                                t);
                        SharePrefsUtil.setString(context,
                                str,
                                (this.errorLog.append(StringDecoder.decode(35629) + t
                                        .getLocalizedMessage())).toString());
                    }
                }
            }

        }
    }

    @Override
    public void unregister(Context context) {
        // Unlike register, this checks neither the credentials nor the process before invoking the
        // unregister method.
        String str = StringDecoder.decode(34848);

        // register may never have run, so the buffer is created here if needed.
        if (errorLog == null) {
            this.errorLog = new StringBuffer();
        }

        try {
            Class<?> managerClass = Class.forName(StringDecoder.decode(35626));
            Method unregisterMethod = managerClass.getMethod(StringDecoder.decode(35632),
                    Context.class,
                    String.class,
                    String.class);
            TLogger.i(StringDecoder.decode(35622),
                    StringDecoder.decode(35633) +
                            PushConfig.accessId + StringDecoder.decode(35) + PushConfig.accessKey);
            unregisterMethod.invoke(managerClass,
                    context,
                    PushConfig.accessId,
                    PushConfig.accessKey);
            TLogger.ii(StringDecoder.decode(35622), StringDecoder.decode(35634));
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            TLogger.ee(StringDecoder.decode(35622), StringDecoder.decode(35637) + cause.getMessage());
            SharePrefsUtil.setString(context,
                    str,
                    (this.errorLog.append(StringDecoder.decode(35638) + e
                            .getLocalizedMessage())).toString());
        } catch (Throwable t) {
            TLogger.ee(StringDecoder.decode(35622), StringDecoder.decode(35635) + t);
            SharePrefsUtil.setString(context,
                    str,
                    (this.errorLog.append(StringDecoder.decode(35636) + t
                            .getLocalizedMessage())).toString());
        }
    }

    @Override
    public String getToken(Context context) {
        String str = StringDecoder.decode(34848);

        if (errorLog == null) {
            this.errorLog = new StringBuffer();
        }

        // Stays "" if anything throws, so a failed lookup returns "" even when a cached token
        // exists.
        String token = "";

        try {
            Class<?> managerClass = Class.forName(StringDecoder.decode(35626));
            Class[] paramTypes = new Class[1];
            paramTypes[0] = Context.class;
            Method tokenMethod = managerClass.getMethod(StringDecoder.decode(35639), paramTypes);
            Object result = tokenMethod.invoke(managerClass, context);
            String oldToken = getCachedToken(context);
            // Keeps the cached token when the result is null, empty or unchanged. Example: cached
            // "a" and result "b" stores and returns "b", while result "" returns "a".
            if (result == null || CommonUtils.isNullOrEmpty(result.toString()) || result.toString().equals(oldToken)) {
                token = oldToken;
            } else {
                cachedToken = result.toString();
                SharePrefsUtil.setString(context,
                        StringDecoder.decode(35621),
                        result.toString());
                token = cachedToken;
            }

            // Broadcasts any non-empty result, including an unchanged one, subject to the 5 s
            // throttle.
            if (result != null && !CommonUtils.isNullOrEmpty(result.toString())) {
                this.sendTokenBroadcastThrottled(result.toString());
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            TLogger.ee(StringDecoder.decode(35622), StringDecoder.decode(35642) + cause.getMessage());
            SharePrefsUtil.setString(context,
                    str,
                    (this.errorLog.append(StringDecoder.decode(35643) + e
                            .getLocalizedMessage())).toString());
        } catch (Throwable t) {
            TLogger.ee(StringDecoder.decode(35622), StringDecoder.decode(35640), t);
            SharePrefsUtil.setString(context,
                    str,
                    (this.errorLog.append(StringDecoder.decode(35641) + t
                            .getLocalizedMessage())).toString());
        }

        return token;
    }

    @Override
    public int getPriority(Context context) {
        // Fixed priority value 2 for this channel.
        return 2;
    }

    @Override
    public String getExtra(Context context) {
        return "";
    }

}
