/*
 * Connects this app to an external push library that is reached only through reflection.
 * detectApiLevel probes three class layouts and records which manager and callback classes loaded.
 * getPushService builds or fetches the manager once and caches it, and isSupported, register and
 * unregister call its methods in the form that the detected level requires. register also creates
 * a notification channel on API 26 and above and passes the library a dynamic proxy of its
 * callback interface. RegisterCallbackHandler handles calls on that proxy: it saves new tokens to
 * shared preferences and broadcasts the result. Failures are appended to errorLog, and the whole
 * log is written under one preference key.
 */
package com.tencent.android.tpush.channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.SigL360;
import com.tencent.android.tpush.channel.BasePushChannel;
import com.tencent.android.tpush.channel.ChannelConfig;
import com.tencent.android.tpush.common.BroadcastAgent;
import com.tencent.android.tpush.common.CommonUtil;
import com.tencent.android.tpush.logging.TLogger;
import com.tencent.android.tpush.service.util.SharePrefsUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ProxyPushChannel2 extends BasePushChannel {

    /**
     * Built once in register and reused afterwards, so every later registration hands the library
     * the same callback object.
     */
    private Object callbackProxy = null;
    /**
     * Cached manager instance; left null when creation fails, so the next getPushService call
     * tries again.
     */
    private Object pushService = null;
    /**
     * In-memory copy of the stored token, filled lazily by getToken and replaced by the register
     * callback.
     */
    private String token;

    /**
     * Set only after the notification channel has been created, so a failed or skipped attempt is
     * retried on the next register.
     */
    private boolean channelCreated = false;
    /**
     * 0 means not yet probed and -1 means no layout was found. 1 and 2 get the manager from a
     * static getter, while 210 and 300 construct it and call a static init.
     */
    private int apiLevel = 0;
    private Class<?> managerClass = null;
    private Class<?> callbackInterface = null;

    /**
     * Accumulates failure messages. register resets it, other paths create it if null, and each
     * recorded failure stores the full accumulated text, so the saved value grows across calls.
     */
    StringBuffer errorLog;

    @Override
    public int getPriority(Context ctx) {
        return 6;
    }

    // Tries each known class layout in turn; -1 when none is present
    private int detectApiLevel() {
        try {
            return loadModernClasses();
        } catch (Throwable e) {
            TLogger.ww(SigL360.d(35668), SigL360.d(35677));
            
            try {
                return loadVersionedClasses();
            } catch (Throwable e2) {
                TLogger.ww(SigL360.d(35668), SigL360.d(35678));
                
                try {
                    return loadLegacyClasses();
                } catch (Throwable e3) {
                    TLogger.ww(SigL360.d(35668), SigL360.d(35679));
                    // A failed attempt can leave managerClass loaded without its callback class,
                    // so both are cleared to avoid keeping a mismatched pair.
                    managerClass = null;
                    callbackInterface = null;
                    TLogger.i(SigL360.d(35668), SigL360.d(35680));
                    return -1;
                }
            }
        }
    }

    /**
     * Level 1; if either class is missing, ClassNotFoundException reaches detectApiLevel.
     */
    private int loadLegacyClasses() throws ClassNotFoundException {
        managerClass = Class.forName(SigL360.d(35681));
        callbackInterface = Class.forName(SigL360.d(35682));
        TLogger.i(SigL360.d(35668), SigL360.d(35683));
        return 1;
    }

    /**
     * Level 2, the first layout detectApiLevel tries.
     */
    private int loadModernClasses() throws ClassNotFoundException {
        managerClass = Class.forName(SigL360.d(35684));
        callbackInterface = Class.forName(SigL360.d(35685));
        TLogger.i(SigL360.d(35668), SigL360.d(35686));
        return 2;
    }

    /**
     * Level 210 or 300, depending on the version string the manager class reports; both classes
     * must load before the version is read.
     */
    private int loadVersionedClasses() throws ClassNotFoundException {
        String tag = SigL360.d(35668);

        managerClass = Class.forName(SigL360.d(35687));
        callbackInterface = Class.forName(SigL360.d(35688));

        try {
            Method versionMethod = managerClass.getDeclaredMethod(SigL360.d(35689));
            // Passing the class as the receiver works because invoke ignores the receiver for a
            // static method.
            String version = (String) versionMethod.invoke(managerClass);
            TLogger.i(tag, SigL360.d(35690) + version);

            String threshold = SigL360.d(35691);
            // The comparison is character by character, not numeric, so any version string that
            // sorts at or after the threshold, including an equal one, selects 300.
            if (version != null && threshold.compareTo(version.toLowerCase()) <= 0) {
                return 300;
            }
        } catch (Throwable e) {
            TLogger.ww(tag, SigL360.d(35692) + e.getMessage());
        }

        // A missing version method, a null version, or one sorting before the threshold all fall
        // back to 210.
        return 210;
    }

    private Object getPushService(Context context) {
        // The -1 result is cached as well, so a failed probe is not repeated and every later call
        // returns null at once.
        if (this.apiLevel == 0) {
            this.apiLevel = detectApiLevel();
        }

        int currentApiLevel = this.apiLevel;
        String tag = SigL360.d(35668);

        if (currentApiLevel == -1) {
            TLogger.ww(tag, SigL360.d(35693));
            return null;
        }

        if (this.pushService == null) {
            try {
                // Versioned layouts need a public no-argument constructor followed by a static
                // init taking the context and true.
                if (currentApiLevel == 210 || currentApiLevel == 300) {
                    this.pushService = managerClass.getConstructor().newInstance();

                    Method initMethod = managerClass.getDeclaredMethod(SigL360.d(2242), Context.class, boolean.class);
                    initMethod.invoke(managerClass, context, Boolean.TRUE);
                } else {
                    // Levels 1 and 2 obtain a shared instance from a static no-argument method
                    // instead of constructing one.
                    Method instanceMethod = managerClass.getDeclaredMethod(SigL360.d(16677));
                    this.pushService = instanceMethod.invoke(managerClass);
                }

                TLogger.i(tag, SigL360.d(35694) + this.pushService);
            } catch (InvocationTargetException ex) {
                Throwable cause = ex.getCause();
                TLogger.ee(tag, SigL360.d(35696) + cause.getMessage());
                String eMsg = (cause != null ? cause : ex).getLocalizedMessage();
                if (this.errorLog == null) {
                    this.errorLog = new StringBuffer();
                }
                String errMsg = this.errorLog.append(SigL360.d(35697) + eMsg).toString();
                SharePrefsUtil.setString(context, SigL360.d(34848), errMsg);
                this.pushService = null;
            } catch (Throwable e) {
                TLogger.ee(tag, SigL360.d(35695), e);
                this.pushService = null;
            }
        }

        return this.pushService;
    }

    @Override
    public boolean isSupported(Context ctx) {
        // Keys are loaded only when one of them is missing from ChannelConfig; if either is still
        // empty afterwards, the channel is unsupported.
        if (CommonUtil.isEmpty(ChannelConfig.proxyAppId) || CommonUtil.isEmpty(ChannelConfig.proxyAppKey)) {
            CommonUtil.loadChannelKeys(ctx, 6);
        }
        
        if (CommonUtil.isEmpty(ChannelConfig.proxyAppId)) {
            TLogger.ee(SigL360.d(35668), SigL360.d(35713));
            return false;
        }
        
        if (CommonUtil.isEmpty(ChannelConfig.proxyAppKey)) {
            TLogger.ee(SigL360.d(35668), SigL360.d(35714));
            return false;
        }

        // This may run the class probe and create the manager as a side effect.
        Object pushService = getPushService(ctx);
        if (pushService == null) {
            return false;
        }
        
        String tag = SigL360.d(35668);
        boolean isSupported = false;

        try {
            // Level 210 exposes a no-argument support check; every other level takes the context.
            if (this.apiLevel == 210) {
                Method supportMethod = managerClass.getDeclaredMethod(SigL360.d(35715));
                isSupported = (Boolean) supportMethod.invoke(pushService);
            } else {
                Method supportMethod = managerClass.getDeclaredMethod(SigL360.d(35715), Context.class);
                isSupported = (Boolean) supportMethod.invoke(pushService, ctx);
            }

            if (!isSupported) {
                TLogger.ee(tag, SigL360.d(35716));
            }
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            TLogger.ee(tag, SigL360.d(35718) + cause.getMessage());
        } catch (Throwable e) {
            TLogger.ee(tag, SigL360.d(35717), e);
        }

        return isSupported;
    }

    @Override
    public String getRegistrationId(Context ctx) {
        // Always empty; the token for this channel comes from getToken instead.
        String token = "";
        return token;
    }

    @Override
    public String getChannelName() {
        return SigL360.d(15382);
    }

    @Override
    public void register(Context ctx) {
        // A fresh log per register call, so the stored error text covers only this attempt and the
        // callbacks that follow.
        errorLog = new StringBuffer();

        String errKey = SigL360.d(34848);
        String tag = SigL360.d(35668);

        // NotificationChannel needs API 26; the channel is created at most once per instance.
        if (!channelCreated && Build.VERSION.SDK_INT >= 26) {
            try {
                NotificationManager manager = (NotificationManager) ctx.getSystemService(SigL360.d(3755));
                NotificationChannel channel = new NotificationChannel(
                        SigL360.d(35698),
                        SigL360.d(35699),
                        NotificationManager.IMPORTANCE_HIGH
                );
                // With no manager, channelCreated stays false and the next register tries again.
                if (manager != null) {
                    manager.createNotificationChannel(channel);
                    channelCreated = true;
                    TLogger.ii(tag, SigL360.d(35700));
                }
            } catch (Throwable t) {
                // A channel failure is recorded but does not stop the registration below.
                TLogger.ee(tag, SigL360.d(35701), t);
                String eMsg = t.getLocalizedMessage();
                String errMsg = errorLog.append(SigL360.d(35702) + eMsg).toString();
                SharePrefsUtil.setString(ctx, errKey, errMsg);
            }
        }

        // register does not load keys itself; they must already be in ChannelConfig, as
        // isSupported arranges.
        if (CommonUtil.isEmpty(ChannelConfig.proxyAppId)) {
            TLogger.ee(tag, SigL360.d(35703));
            return;
        }

        if (CommonUtil.isEmpty(ChannelConfig.proxyAppKey)) {
            TLogger.ee(tag, SigL360.d(35704));
            return;
        }

        Object pushService = getPushService(ctx);
        if (pushService == null) {
            return;
        }

        try {
            TLogger.ii(tag, SigL360.d(35705) + ChannelConfig.proxyAppId + SigL360.d(35) + ChannelConfig.proxyAppKey);

            if (callbackProxy == null) {
                RegisterCallbackHandler handler = new RegisterCallbackHandler(ctx);
                // The proxy is defined in the callback interface's own class loader so the library
                // accepts it as its own type; the handler keeps the context of the first register
                // call.
                callbackProxy = Proxy.newProxyInstance(
                        callbackInterface.getClassLoader(),
                        new Class[]{callbackInterface},
                        handler
                );
            }

            // getDeclaredMethod matches these types exactly, so the fourth parameter must be the
            // loaded callback interface.
            Class<?>[] paramTypes = {Context.class, String.class, String.class, callbackInterface};
            Method registerMethod = managerClass.getDeclaredMethod(SigL360.d(11040), paramTypes);
            registerMethod.invoke(pushService, ctx, ChannelConfig.proxyAppId, ChannelConfig.proxyAppKey, callbackProxy);

            TLogger.ii(tag, SigL360.d(35706));

            // Levels 2, 210 and 300 qualify; only the legacy level 1 skips this extra call, which
            // the config flag also gates.
            if (this.apiLevel >= 2 && ChannelConfig.proxyCallAfterRegister) {
                Method postRegisterMethod = managerClass.getDeclaredMethod(SigL360.d(35707));
                postRegisterMethod.invoke(pushService);
            }
        } catch (Throwable t) {
            TLogger.ee(tag, SigL360.d(35708) + t.getMessage());
            String eMsg = t.getLocalizedMessage();
            String errMsg = errorLog.append(SigL360.d(35709) + eMsg).toString();
            SharePrefsUtil.setString(ctx, errKey, errMsg);
        }
    }

    @Override
    public void unregister(Context ctx) {
        String tag = SigL360.d(35668);

        // unregister can run before register has created the log.
        if (errorLog == null) {
            errorLog = new StringBuffer();
        }

        // This may construct the manager just to unregister.
        Object pushService = getPushService(ctx);
        if (pushService == null) {
            return;
        }

        try {
            Method unregisterMethod = managerClass.getDeclaredMethod(SigL360.d(35632));
            unregisterMethod.invoke(pushService);
            TLogger.ii(tag, SigL360.d(35710));
        } catch (Throwable t) {
            TLogger.ee(tag, SigL360.d(35711) + t.getMessage());
            String eMsg = t.getLocalizedMessage();
            String errMsg = errorLog.append(SigL360.d(35712) + eMsg).toString();
            SharePrefsUtil.setString(ctx, SigL360.d(34848), errMsg);
        }
    }

    @Override
    public String getToken(Context ctx) {
        // An empty cache is filled from preferences, defaulting to "".
        if (CommonUtil.isEmpty(token)) {
            String key = SigL360.d(35670);
            token = SharePrefsUtil.getString(ctx, key, "");
        }
        return token;
    }

    /**
     * Receives each call made on the callback proxy and handles two callback names; every other
     * call falls through and returns the Method object.
     */
    public class RegisterCallbackHandler implements InvocationHandler {
        private Context context;

        public RegisterCallbackHandler(Context context) {
            this.context = context;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method == null) {
                return null;
            }
            // hashCode and equals are answered by identity, since returning the Method here would
            // fail the caller's cast to int or boolean.
            if (method.getName().equals("hashCode") && method.getParameterTypes().length == 0) return System.identityHashCode(proxy);
            if (method.getName().equals("equals") && method.getParameterTypes().length == 1) return args != null && proxy == args[0];

            String methodName = method.getName();
            String errorSuffix = SigL360.d(35667);
            String codePrefix = SigL360.d(35585);
            String errorLogKey = SigL360.d(34848);
            String tag = SigL360.d(35668);

            if (methodName.equals(SigL360.d(35666))) {
                // With fewer than two arguments, nothing is recorded or broadcast.
                if (args == null || args.length < 2) {
                    return method;
                }

                int success = (Integer) args[0];
                String token = (String) args[1];

                if (success == 0) {
                    TLogger.ii(tag, SigL360.d(35669) + token);

                    // The token is stored only if it is non-empty and differs from the cached one;
                    // getToken loads the cache from preferences first, so the comparison is
                    // against the saved value.
                    if (!CommonUtil.isEmpty(token)) {
                        String oldToken = getToken(this.context);
                        if (!token.equals(oldToken)) {
                            ProxyPushChannel2.this.token = token;
                            SharePrefsUtil.setString(this.context, SigL360.d(35670), ProxyPushChannel2.this.token);
                        }
                    }

                    String resultMsg = codePrefix + success + SigL360.d(35671);
                    ChannelConfig.recordResult(this.context, tag, resultMsg);
                } else {
                    TLogger.ww(tag, SigL360.d(35672) + success + SigL360.d(5397) + token);
                    String oriErrorMsg = codePrefix + success + errorSuffix;
                    // A non-zero code is appended to the log from register and the whole log is
                    // saved.
                    SharePrefsUtil.setString(this.context, errorLogKey, ProxyPushChannel2.this.errorLog.append(oriErrorMsg).toString());
                }

                // Sent for success and failure alike and limited to this app's package. It carries
                // the code, the token and the fixed values 1 and 105.
                String action = SigL360.d(34537);
                try {
                    Intent intent = new Intent(action);
                    intent.putExtra(SigL360.d(34539), success);
                    intent.putExtra(SigL360.d(34797), token);
                    intent.putExtra(SigL360.d(34538), 1);
                    intent.putExtra(SigL360.d(34540), 105);
                    intent.setPackage(this.context.getPackageName());
                    BroadcastAgent.sendBroadcast(this.context, intent);
                } catch (Throwable t) {
                    TLogger.w(tag, SigL360.d(35673) + t.getMessage());
                }
            } else if (method.getName().equals(SigL360.d(35674))) {
                if (args == null || args.length < 1) {
                    return method;
                }

                int success = (Integer) args[0];
                if (success == 0) {
                    TLogger.ii(tag, SigL360.d(35675));
                } else {
                    TLogger.ww(tag, SigL360.d(35676) + success);
                    String oriErrorMsg = codePrefix + success + errorSuffix;
                    SharePrefsUtil.setString(this.context, errorLogKey, ProxyPushChannel2.this.errorLog.append(oriErrorMsg).toString());
                }
            }
            // Callbacks whose return type is void discard this value.
            return method;
        }
    }

}
