/*
 * Bridges the push framework to an optional external push SDK that is reached only through
 * reflection, so this code compiles and runs whether or not that SDK is bundled. The static
 * detectMode probes once for one of two SDK class layouts and caches the class and mode for the
 * whole process. register, unregister and isAvailable each call it lazily and then branch on the
 * mode. In the modern layout the token arrives later through a dynamic proxy callback, while the
 * legacy layout returns it directly; either way a changed token is saved to shared preferences,
 * kept in the token field and forwarded through reportToken.
 */
package com.tencent.android.tpush.channel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.StringDecoder;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.common.CommonUtils;
import com.tencent.android.tpush.logging.TLogger;
import com.tencent.android.tpush.otherpush.PushChannel;
import com.tencent.android.tpush.otherpush.PushConfig;
import com.tencent.android.tpush.service.util.SharePrefsUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ProxyPushChannel extends PushChannel {
    /**
     * Token cache; getToken refills it from shared preferences when it is empty, and both register
     * paths overwrite it only when the new value differs.
     */
    private String token;

    /**
     * Each callback proxy is built once per instance and then reused, so repeated register or
     * unregister calls hand the SDK the same object.
     */
    private Object registerCallbackProxy;
    private Object unregisterCallbackProxy;
    // 0: 尚未检测SDK接口, -1: 不支持
    private static int mode;
    /**
     * SDK entry class found by detectMode, shared by every instance along with mode; it is only
     * set once mode has become modeModern or modeLegacy.
     */
    private static Class<?> sdkClass;

    /**
     * Only these two values select a code path; any other mode, including the -1 set when
     * detection fails, makes the public methods log an error and return.
     */
    private static int modeLegacy = 6;
    private static int modeModern = 7;


    @Override
    public String getName() {
        return StringDecoder.decode(15377);
    }

    @Override
    public void register(Context context) {
        // Detection runs only while mode is still 0; once it settles on 6, 7 or -1 it is not
        // retried here, so an SDK found missing stays unsupported for the process.
        if (mode == 0) {
            detectMode();
        }
        String msg = StringDecoder.decode(35555);
        String TAG = StringDecoder.decode(35538);
        TLogger.i(TAG, msg);
        if(mode == modeModern) {
            try {
                // The modern layout gets its instance from a no-argument static factory and
                // initializes it with the context and a false flag before the callback is
                // attached.
                Object sdk = sdkClass.getDeclaredMethod(StringDecoder.decode(16677)).invoke(sdkClass);
                sdkClass.getDeclaredMethod(StringDecoder.decode(2242), Context.class, boolean.class).invoke(sdk, context, false);
                // The callback interface is loaded by name and implemented with a dynamic proxy,
                // so no compile-time dependency is needed; the token is delivered later to
                // TokenCallbackHandler rather than returned by this call.
                Class<?> callbackClass = Class.forName(StringDecoder.decode(35558));
                if(registerCallbackProxy == null) {
                    InvocationHandler callbackHandler = new TokenCallbackHandler(context);
                    registerCallbackProxy = Proxy.newProxyInstance(callbackClass.getClassLoader(), new Class[]{callbackClass}, callbackHandler);
                }
                sdkClass.getDeclaredMethod(StringDecoder.decode(35556), callbackClass).invoke(sdk, registerCallbackProxy);
            }
            catch (Throwable e) {
                // Any reflective failure, such as a missing method or an exception inside the SDK,
                // is logged and swallowed, so register never throws to its caller.
                TLogger.ww(TAG, StringDecoder.decode(35557) + e, e);
            }
        }
        else if(mode == modeLegacy) {
            try {
                // The legacy factory takes the context, and the next call returns the token
                // synchronously.
                Object sdk = sdkClass.getDeclaredMethod(StringDecoder.decode(16677), Context.class).invoke(sdkClass, context);
                Object result = sdkClass.getDeclaredMethod(StringDecoder.decode(35556)).invoke(sdk);
                if(result != null && !TextUtils.isEmpty(result.toString())) {
                    TLogger.i(TAG, StringDecoder.decode(35559) + result.toString());
                    // Preferences are written only when the token differs from the cached or
                    // stored one, yet the token is reported on every successful call.
                    if (!result.toString().equals(getToken(context))) {
                        token = result.toString();
                        SharePrefsUtil.setString(context, StringDecoder.decode(35540), token);
                    }
                    reportToken(result.toString());
                    String pushLog = StringDecoder.decode(35534);
                    PushConfig.log(context, TAG, pushLog);
                }
                else {
                    // A null or empty result is only logged; nothing is stored or reported.
                    TLogger.ww(TAG, StringDecoder.decode(35560));
                }
            }
            catch (Throwable e) {
                TLogger.ww(TAG, StringDecoder.decode(35557) + e.toString(), e);
            }
        }
        else {
            TLogger.ee(TAG, StringDecoder.decode(35561));
        }
    }

    @Override
    public void unregister(Context context) {
        if (mode == 0) {
            detectMode();
        }
        String msg = StringDecoder.decode(35562);
        String TAG = StringDecoder.decode(35538);
        TLogger.i(TAG, msg);
        if(mode == modeModern) {
            try {
                // Unregister repeats the factory and initialization calls instead of relying on
                // register having run first.
                Object sdk = sdkClass.getDeclaredMethod(StringDecoder.decode(16677)).invoke(sdkClass);
                sdkClass.getDeclaredMethod(StringDecoder.decode(2242), Context.class, boolean.class).invoke(sdk, context, false);
                Class<?> callbackClass = Class.forName(StringDecoder.decode(35558));
                // Uses LogCallbackHandler, so the unregister outcome is only logged and the saved
                // token stays in place.
                if(unregisterCallbackProxy == null) {
                    InvocationHandler callbackHandler = new LogCallbackHandler();
                    unregisterCallbackProxy = Proxy.newProxyInstance(callbackClass.getClassLoader(), new Class[]{callbackClass}, callbackHandler);
                }
                sdkClass.getDeclaredMethod(StringDecoder.decode(35563), callbackClass).invoke(sdk, unregisterCallbackProxy);
            }
            catch (Throwable e) {
                TLogger.ww(TAG, StringDecoder.decode(35564) + e, e);
            }
        }
        else if(mode == modeLegacy) {
            try {
                Object sdk = sdkClass.getDeclaredMethod(StringDecoder.decode(16677), Context.class).invoke(sdkClass, context);
                // The legacy unregister call takes no arguments and its result is ignored.
                sdkClass.getDeclaredMethod(StringDecoder.decode(35563)).invoke(sdk);
            }
            catch (Throwable e) {
                TLogger.ww(TAG, StringDecoder.decode(35564) + e.toString());
            }
        }
        else {
            TLogger.ee(TAG, StringDecoder.decode(35561));
        }
    }

    @Override
    public String getToken(Context context) {
        // When the field is empty it is reloaded from the value saved by register or the callback,
        // with an empty string default when nothing was saved.
        if(CommonUtils.isEmpty(token)) {
            token = SharePrefsUtil.getString(context, StringDecoder.decode(35540), "");
        }
        return token;
    }

    @Override
    public boolean isAvailable(Context context) {
        if (mode == 0) {
            detectMode();
        }
        if(mode == modeModern) {
            String tag = StringDecoder.decode(35538);
            try {
                Object sdk = sdkClass.getDeclaredMethod(StringDecoder.decode(16677)).invoke(sdkClass);
                // The SDK instance answers availability itself; a null result counts as
                // unavailable, and the cast expects a Boolean.
                Object result = sdkClass.getDeclaredMethod(StringDecoder.decode(16678), Context.class).invoke(sdk, context);
                if(result != null) {
                    return (boolean)result;
                }
                return false;
            }
            catch (Throwable e) {
                TLogger.ww(tag, StringDecoder.decode(35565) + e);
                return false;
            }
        }
        else if(mode == modeLegacy) {
            String tag = StringDecoder.decode(35538);
            try {
                // The legacy check calls a static method on a separate class and accepts only a
                // result of 0; for example a result of 2 is logged with its code and yields false.
                Class<?> clazz = Class.forName(StringDecoder.decode(35566));
                Object result = clazz.getDeclaredMethod(StringDecoder.decode(35567), Context.class).invoke(clazz, context);
                if(result != null) {
                    int r = (int)result;
                    if(r == 0) {
                        return true;
                    }
                    TLogger.ee(tag, StringDecoder.decode(35568) + r + StringDecoder.decode(35569));
                    return false;
                }
            }
            catch (Throwable e) {
                // An exception here, like a null result, falls through to the final return false.
                TLogger.ww(tag, StringDecoder.decode(35565) + e.toString());
            }
        }
        else {
            TLogger.ee(StringDecoder.decode(35538), StringDecoder.decode(35561));
            return false;
        }
        return false;
    }

    @Override
    public int getPriority(Context context) {
        // Fixed priority of 9, numerically higher than the 4 used by ReflectPushChannel.
        return 9;
    }

    @Override
    public String getChannelTag(Context context) {
        return "";
    }

    /**
     * Tries the modern class name first and falls back to the legacy one only on
     * ClassNotFoundException, storing the class and mode in shared static state; it returns the
     * settled mode, or -1 when neither class loads.
     */
    public static int detectMode() {
        String tag = StringDecoder.decode(35538);
        try {
            sdkClass = Class.forName(StringDecoder.decode(16676));
            mode = modeModern;
            TLogger.i(tag, StringDecoder.decode(35550));
            return mode;
        }
        catch (ClassNotFoundException e) {
            TLogger.ww(tag, StringDecoder.decode(35551));
            try {
                sdkClass = Class.forName(StringDecoder.decode(35552));
                mode = modeLegacy;
                TLogger.i(tag, StringDecoder.decode(35553));
                return mode;
            } catch (ClassNotFoundException ex) {
                TLogger.ww(tag, StringDecoder.decode(35554));
                mode = -1;
                return mode;
            }
        }
    }

    private void reportToken(String token) {
        try {
            // Reporting needs the framework's global context; when that is null the token is not
            // reported.
            if (XGPushManager.getContext() != null) {
                Intent intent = new Intent(StringDecoder.decode(34537));
                // The status extra is 0 for a non-null token and -1 otherwise; both callers pass
                // only non-empty tokens, so it is 0 on these paths.
                intent.putExtra(StringDecoder.decode(34539), token != null ? 0 : -1);
                intent.putExtra(StringDecoder.decode(34797), token);
                intent.putExtra(StringDecoder.decode(34538), 1);
                intent.putExtra(StringDecoder.decode(34540), 107);
                // Restricts the intent to the host app's package before handing it to
                // onOtherPushRegister.
                intent.setPackage(XGPushManager.getContext().getPackageName());
                intent.putExtra(StringDecoder.decode(34973), StringDecoder.decode(35540));
                intent.putExtra(StringDecoder.decode(34798), 1);
                XGPushManager.onOtherPushRegister(XGPushManager.getContext(), intent);
            }
        } catch (Throwable e) {

        }
    }

    /**
     * 代理回调：收到token时保存并上报，出错时记录错误信息
     */
    private class TokenCallbackHandler implements InvocationHandler {
        /**
         * Context captured at register time and used for every preference write made from the
         * asynchronous callback.
         */
        private Context context;
        public TokenCallbackHandler(Context context) {
            this.context = context;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if(method == null) {
                return null;
            }
            // Object methods invoked on the proxy are answered by identity here, so the SDK can
            // store, hash or compare the proxy without reaching the callback logic.
            if (method.getName().equals("hashCode") && method.getParameterTypes().length == 0) return System.identityHashCode(proxy);
            if (method.getName().equals("equals") && method.getParameterTypes().length == 1) return args != null && proxy == args[0];
            String TAG = StringDecoder.decode(35538);
            // The success callback carries the token as its first argument; a call with no
            // arguments is ignored.
            if(method.getName().equals(StringDecoder.decode(14837))) {
                if(args == null || args.length < 1) {
                    return method;
                }
                String token = (String) args[0];
                // An empty token counts as failure: instead of storing a token, a failure marker
                // is written under a separate preferences key.
                if(!TextUtils.isEmpty(token)) {
                    TLogger.ii(TAG, StringDecoder.decode(35539) + token);
                    // The outer class prefix is needed because the local token variable shadows
                    // the field.
                    if (!CommonUtils.isEmpty(token) && !token.equals(getToken(context))) {
                        ProxyPushChannel.this.token = token;
                        SharePrefsUtil.setString(context, StringDecoder.decode(35540), ProxyPushChannel.this.token);
                    }
                    reportToken(token);
                    String pushLog = StringDecoder.decode(35541);
                    PushConfig.log(context, TAG, pushLog);
                }
                else {
                    TLogger.ww(TAG, StringDecoder.decode(35542));
                    SharePrefsUtil.setString(context, StringDecoder.decode(34848), StringDecoder.decode(35543));
                }
            } else if(method.getName().equals(StringDecoder.decode(35544))) {
                // The error callback carries an integer code and a message; both are logged and
                // saved under the same key as the empty-token marker, replacing any earlier entry.
                if(args == null || args.length < 2) {
                    return method;
                }
                // The casts expect an Integer followed by a String; other argument types would
                // throw ClassCastException from the proxy.
                int code = (int) args[0];
                String mess = (String) args[1];
                TLogger.ww(TAG, StringDecoder.decode(35545) + code + StringDecoder.decode(35546) + mess);
                SharePrefsUtil.setString(context, StringDecoder.decode(34848), StringDecoder.decode(35547) + code + StringDecoder.decode(35546) + mess);
            }
            return method;
        }
    }

    /**
     * 代理回调：只打印日志
     */
    private class LogCallbackHandler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if(method == null) {
                return null;
            }
            if (method.getName().equals("hashCode") && method.getParameterTypes().length == 0) return System.identityHashCode(proxy);
            if (method.getName().equals("equals") && method.getParameterTypes().length == 1) return args != null && proxy == args[0];
            String TAG = StringDecoder.decode(35538);
            // Success is only logged here; unlike TokenCallbackHandler nothing is stored or
            // reported and the saved token is not cleared.
            if(method.getName().equals(StringDecoder.decode(14837))) {
                TLogger.ii(TAG, StringDecoder.decode(35548));
            } else if(method.getName().equals(StringDecoder.decode(35544))) {
                if(args == null || args.length < 2) {
                    return method;
                }
                // Errors are logged with their code and message but not persisted.
                int code = (int) args[0];
                String mess = (String) args[1];
                TLogger.ww(TAG,StringDecoder.decode(35549) + code + StringDecoder.decode(35546) + mess);
            }
            return method;
        }
    }
}
