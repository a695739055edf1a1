/*
 * Obtains a push token through one of two classes loaded by reflection, and records which one
 * loaded in state: 0 not yet tried, 3 primary class, 2 fallback class, -1 neither. register saves
 * the context, installs a broadcast receiver for token actions, then takes one of two paths. With
 * the primary class it requests a token synchronously using a device identifier. With the fallback
 * class it initializes and connects, passing a dynamic proxy whose ProxyCallbackHandler later
 * calls registerProxyCallback. Tokens from either path, or from the receiver, are stored in token2
 * and preference key decode(35575), then forwarded to XGPushManager by sendTokenBroadcast.
 * unregister removes the receiver and unregisters reflectively only when token2 is set. Errors
 * accumulate in errorLog and are persisted under key decode(34848).
 */
package com.tencent.android.tpush.channel;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.StringDecoder;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.channel.PushChannel;
import com.tencent.android.tpush.channel.PushConfig;
import com.tencent.android.tpush.common.CommonUtils;
import com.tencent.android.tpush.logging.TLogger;
import com.tencent.android.tpush.service.util.SharePrefsUtil;
import com.tencent.tpns.baseapi.base.util.CommonWorkingThread;
import com.tencent.tpns.baseapi.base.util.TTask;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ReflectivePushRegistrar extends PushChannel {
    /**
     * Context saved by register. unregister, registerProxyCallback, loadPushClass and the proxy
     * handler use it for preference writes and receiver removal; it is null until register runs.
     */
    Context token;
    /**
     * Current push token. getToken loads it lazily from preferences, and it is replaced whenever a
     * different non-empty token arrives.
     */
    String token2;
    StringBuffer errorLog;
    /**
     * Non-null once registerTokenReceiver has created it; unregister clears it so it can be
     * created again.
     */
    BroadcastReceiver tokenReceiver = null;
    /**
     * 0 until loadPushClass runs. After that it is never reset, so a failed lookup (-1) is not
     * retried.
     */
    private int state = 0;
    private Class<?> pushClass = null;

    @Override
    public String getPlatformName() {
        return StringDecoder.decode(3078);
    }

    @Override
    public void register(Context context) {
        String str = StringDecoder.decode(34848);
        // Saved first because loadPushClass and the callbacks write preferences through this
        // context.
        token = context;
        errorLog = new StringBuffer();
        TLogger.i(StringDecoder.decode(35570), StringDecoder.decode(35597));
        // Installed before any path runs, so tokens delivered by broadcast are caught whichever
        // class is used.
        this.registerTokenReceiver(context);
        if(this.state == 0) {
            this.state = this.loadPushClass();
        }

        TLogger.ii(StringDecoder.decode(35570), StringDecoder.decode(35598) + this.state);

        try {
            // Primary path: obtain an instance through a static (Context) method, then call a
            // (String, String) method with the device identifier and a decoded constant. A
            // non-empty result is saved only when it differs from getToken, but it is broadcast
            // and reported every time.
            if(this.state == 3) {
                Method instanceMethod = this.pushClass.getDeclaredMethod(StringDecoder.decode(16677), new Class[]{Context.class});
                Object instance = instanceMethod.invoke(this.pushClass, new Object[]{context});
                Method tokenMethod = this.pushClass.getDeclaredMethod(StringDecoder.decode(35533), new Class[]{String.class, String.class});
                String deviceId = this.fetchDeviceIdentifier(context);
                TLogger.i(StringDecoder.decode(35570), StringDecoder.decode(35599) + deviceId);
                Object result = tokenMethod.invoke(instance, new Object[]{deviceId, StringDecoder.decode(35600)});
                if(result != null && !TextUtils.isEmpty(((CharSequence)result.toString()))) {
                    TLogger.i(StringDecoder.decode(35570), StringDecoder.decode(35601) + result.toString());
                    if(!result.toString().equals(this.getToken(context))) {
                        this.token2 = result.toString();
                        SharePrefsUtil.setString(context, StringDecoder.decode(35575), this.token2);
                    }

                    this.sendTokenBroadcast(result.toString());
                    PushConfig.reportChannelEvent(context, StringDecoder.decode(35570), StringDecoder.decode(35534));
                }
                else {
                    TLogger.i(StringDecoder.decode(35570), StringDecoder.decode(35602));
                }
            }
            else if(this.state == 2) {
                Method initMethod = this.pushClass.getDeclaredMethod(StringDecoder.decode(2242), new Class[]{Application.class});
                initMethod.invoke(this.pushClass, new Object[]{context.getApplicationContext()});
                Class callbackClass = Class.forName(StringDecoder.decode(35603));
                ProxyCallbackHandler handler = new ProxyCallbackHandler();
                Object callback = Proxy.newProxyInstance(this.pushClass.getClassLoader(), new Class[]{callbackClass}, ((InvocationHandler)handler));
                Method connectMethod = this.pushClass.getDeclaredMethod(StringDecoder.decode(5994), new Class[]{Activity.class, callbackClass});
                connectMethod.invoke(this.pushClass, new Object[]{null, callback});
            }else if (this.state == -1)
            {
                // Records the missing-class error, then throws so the catch below also logs and
                // appends its own message to the same buffer.
                SharePrefsUtil.setString(context, str, this.errorLog.append(StringDecoder.decode(35604)).toString());
                TLogger.ww(StringDecoder.decode(35570), StringDecoder.decode(35605));
                throw new Exception();
            }
        }
        catch(Throwable t) {
            // Concatenating with "" turns a missing cause into the text "null" rather than
            // throwing.
            TLogger.e(StringDecoder.decode(35570), "" + t.getCause(), t);
            SharePrefsUtil.setString(context, StringDecoder.decode(34848), this.errorLog.append(StringDecoder.decode(35606) + t.getLocalizedMessage()).toString());
        }

    }

    /**
     * Called by ProxyCallbackHandler when the connect callback reports code 0. It builds a second
     * proxy for a different callback interface and passes it to a static one-argument method of
     * another class. Failures are stored through the saved context.
     */
    public void registerProxyCallback() {
        try {
            Class targetClass = Class.forName(StringDecoder.decode(35607));
            Class callbackClass = Class.forName(StringDecoder.decode(35608));
            ProxyCallbackHandler handler = new ProxyCallbackHandler();
            Object callback = Proxy.newProxyInstance(targetClass.getClassLoader(), new Class[]{callbackClass}, ((InvocationHandler)handler));
            Method tokenMethod = targetClass.getDeclaredMethod(StringDecoder.decode(35533), new Class[]{callbackClass});
            tokenMethod.invoke(targetClass, new Object[]{callback});
        }
        catch(Throwable t) {
            TLogger.e(StringDecoder.decode(35570), StringDecoder.decode(35609), t);
            SharePrefsUtil.setString(this.token, StringDecoder.decode(34848), this.errorLog.append(StringDecoder.decode(35610) + t.getLocalizedMessage()).toString());
        }
    }

    @Override
    public void unregister(Context context) {
        // Removal uses the context saved by register, not the argument. It runs whether or not a
        // token exists, and any failure is ignored.
        if(this.tokenReceiver != null) {
            try {
                this.token.unregisterReceiver(this.tokenReceiver);
            }
            catch(Throwable t) {
            }
            this.tokenReceiver = null;
        }

        // Checks the field directly rather than calling getToken, so a token that exists only in
        // preferences does not lead to an unregister call.
        if(CommonUtils.isNullOrEmpty(this.token2)) {
            return;
        }

        if(this.errorLog == null) {
            this.errorLog = new StringBuffer();
        }

        Method unregisterMethod;
        TLogger.i(StringDecoder.decode(35570), StringDecoder.decode(35611));
        if(this.state == 0) {
            this.state = this.loadPushClass();
        }

        try {
            // Primary path: unregister through the instance, passing two decoded constants rather
            // than token2.
            if(this.state == 3) {
                Method instanceMethod = this.pushClass.getDeclaredMethod(StringDecoder.decode(16677), new Class[]{Context.class});
                Object instance = instanceMethod.invoke(this.pushClass, new Object[]{this.token});
                unregisterMethod = this.pushClass.getDeclaredMethod(StringDecoder.decode(35612), new Class[]{String.class, String.class});
                unregisterMethod.invoke(instance, new Object[]{StringDecoder.decode(35613), StringDecoder.decode(35600)});
                return;
            }
           else if(this.state == 2) {
                // Fallback path: pass token2 together with a new proxy for another callback
                // interface.
                Class targetClass = Class.forName(StringDecoder.decode(35607));
                Class callbackClass = Class.forName(StringDecoder.decode(35614));
                ProxyCallbackHandler handler = new ProxyCallbackHandler();
                Object callback = Proxy.newProxyInstance(targetClass.getClassLoader(), new Class[]{callbackClass}, ((InvocationHandler)handler));
                unregisterMethod = targetClass.getDeclaredMethod(StringDecoder.decode(35612), new Class[]{String.class, callbackClass});
                unregisterMethod.invoke(targetClass, new Object[]{this.token2, callback});
                return;
            } else if (this.state == -1)
            {
                TLogger.w(StringDecoder.decode(35570), StringDecoder.decode(35605));
                SharePrefsUtil.setString(this.token, StringDecoder.decode(34848), this.errorLog.append(StringDecoder.decode(35604)).toString());
                throw new Exception();
            }
        }
        catch(Throwable t) {
            TLogger.e(StringDecoder.decode(35570), StringDecoder.decode(35615), t);
            SharePrefsUtil.setString(this.token, StringDecoder.decode(34848), this.errorLog.append(StringDecoder.decode(35616) + t.getLocalizedMessage()).toString());
        }

    }

    @Override
    public String getToken(Context context) {
        // The default is "", so preferences are re-read on each call until a token has been
        // stored.
        if(CommonUtils.isNullOrEmpty(this.token2)) {
            this.token2 = SharePrefsUtil.getString(context, StringDecoder.decode(35575), "");
        }

        return this.token2;
    }

    @Override
    public boolean shouldRegister(Context context) {
        // Always true, because this channel needs no credentials.
        return true;
    }

    @Override
    public int getPriority(Context context) {
        return 5;
    }

    @Override
    public String getExtra(Context context) {
        return "";
    }

    /**
     * Creates and registers the receiver only once. onReceive hands each intent to
     * CommonWorkingThread, so decoding and preference writes happen off the receiver callback.
     */
    private void registerTokenReceiver(Context context) {
        if(this.tokenReceiver == null) {
            this.tokenReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context,final  Intent intent) {
                    final Context appContext = context.getApplicationContext();
                    CommonWorkingThread.getInstance().execute(new TTask() {
                        @Override
                        public void TRun() {
                            String tag = StringDecoder.decode(35570);

                            try {
                                if(intent != null) {
                                    String action = intent.getAction();
                                    if (!CommonUtils.isNullOrEmpty(action)) {
                                        TLogger.i(tag, StringDecoder.decode(35571) + action);
                                        if (StringDecoder.decode(35572).equals(action)) {
                                            // The token arrives as bytes. A missing extra ends the
                                            // task silently.
                                            byte[] tokenBytes = intent.getByteArrayExtra(StringDecoder.decode(35573));
                                            if (tokenBytes == null) {
                                                return;
                                            }

                                            // Uses the charset named by a decoded string. An
                                            // unsupported name throws, which the catch below
                                            // records.
                                            String newToken = new String(tokenBytes, StringDecoder.decode(3));
                                            TLogger.i(tag, StringDecoder.decode(35574) + newToken);
                                            if (!CommonUtils.isNullOrEmpty(newToken)) {
                                                // Same compare, save, broadcast and report sequence
                                                // as the primary path in register.
                                                if (!newToken.equals(ReflectivePushRegistrar.this.getToken(appContext))) {
                                                    ReflectivePushRegistrar.this.token2 = newToken;
                                                    SharePrefsUtil.setString(appContext, StringDecoder.decode(35575), newToken);
                                                }

                                                ReflectivePushRegistrar.this.sendTokenBroadcast(newToken);
                                                PushConfig.reportChannelEvent(ReflectivePushRegistrar.this.token, tag, StringDecoder.decode(35534));
                                            }
                                        }
                                       else if (StringDecoder.decode(35576).equals(action))
                                       {
                                           TLogger.d(tag, StringDecoder.decode(35577));
                                        }
                                        else if (StringDecoder.decode(35578).equals(action))
                                        {
                                            TLogger.d(tag, StringDecoder.decode(35579));
                                        }
                                    }
                                }

                            }
                            catch (Throwable t) {
                                TLogger.e(tag, StringDecoder.decode(35580), t);
                                ReflectivePushRegistrar.this.errorLog.append(StringDecoder.decode(35581) + t.getLocalizedMessage());
                                SharePrefsUtil.setString(appContext, StringDecoder.decode(34848), ReflectivePushRegistrar.this.errorLog.toString());
                            }
                        }
                    });
                }
            };
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction(StringDecoder.decode(35572));
                filter.addAction(StringDecoder.decode(35576));
                filter.addAction(StringDecoder.decode(35578));
                // From API 33 the flags overload is used with value 2, which is
                // Context.RECEIVER_EXPORTED, so the receiver accepts broadcasts from other apps.
                if (Build.VERSION.SDK_INT >= 33) {
                    context.registerReceiver(this.tokenReceiver, filter, 2);
                } else{
                    context.registerReceiver(this.tokenReceiver, filter);
                }

            }
            catch(Throwable t) {
                TLogger.e(StringDecoder.decode(35570), StringDecoder.decode(35595), t);
                SharePrefsUtil.setString(context, StringDecoder.decode(34848), this.errorLog.append(StringDecoder.decode(35596) + t.getLocalizedMessage()).toString());
            }
        }
    }

    /**
     * Unlike the other channel's sender this one is not throttled. It sends status 0 for a
     * non-null token and -1 otherwise, with source code 102, and swallows every exception.
     */
    private void sendTokenBroadcast(String token) {
        try {
            if(XGPushManager.getContext() != null) {
                Intent intent = new Intent(StringDecoder.decode(34537));
                int status = token != null ? 0 : -1;
                intent.putExtra(StringDecoder.decode(34539), status);
                intent.putExtra(StringDecoder.decode(34797), token);
                intent.putExtra(StringDecoder.decode(34538), 1);
                intent.putExtra(StringDecoder.decode(34540), 102);
                intent.setPackage(XGPushManager.getContext().getPackageName());
                intent.putExtra(StringDecoder.decode(34973), StringDecoder.decode(35575));
                intent.putExtra(StringDecoder.decode(34798), 1);
                XGPushManager.onOtherPushRegister(XGPushManager.getContext(), intent);
            }
        }
        catch(Throwable t) {
        }
    }

    /**
     * Works only in state 3 and returns "" otherwise. A non-empty PushConfig.deviceIdentifier is
     * returned as is. If it is empty, a provider instance is fetched reflectively and queried with
     * a decoded key, and the value is cached in PushConfig. On any failure it logs a warning and
     * returns "".
     */
    public String fetchDeviceIdentifier(Context context) {
        if(this.state == 0) {
            this.state = this.loadPushClass();
        }

        String identifier = "";
        if(this.state == 3) {
            try {
                if(!TextUtils.isEmpty(((CharSequence)PushConfig.deviceIdentifier))) {
                    return PushConfig.deviceIdentifier;
                }

                Class providerClass = Class.forName(StringDecoder.decode(35617));
                Method instanceMethod = providerClass.getDeclaredMethod(StringDecoder.decode(35618), new Class[]{Context.class});
                Object instance = instanceMethod.invoke(providerClass, new Object[]{context});
                if(instance != null) {
                    Method valueMethod = providerClass.getDeclaredMethod(StringDecoder.decode(31256), new Class[]{String.class});
                    Object value = valueMethod.invoke(instance, new Object[]{StringDecoder.decode(35619)});
                    if(value != null) {
                        identifier = value.toString();
                        PushConfig.deviceIdentifier = identifier;
                    }
                }
            }
            catch(Throwable t) {
                TLogger.ww(StringDecoder.decode(35570), StringDecoder.decode(35620));
            }
        }

        return identifier;
    }

    /**
     * Tries the primary class and then the fallback, returning 3, 2 or -1 and setting pushClass to
     * match. Only when both lookups fail is the error written, using the saved context.
     */
    private int loadPushClass() {
        try {
            this.pushClass = Class.forName(StringDecoder.decode(34833));
            return 3;
        }
        catch(Throwable t) {
            try {
                this.pushClass = Class.forName(StringDecoder.decode(35593));
                return 2;
            }
            catch(Throwable fallbackError) {
                this.pushClass = null;
                this.errorLog.append(StringDecoder.decode(35594) + fallbackError.getLocalizedMessage());
                SharePrefsUtil.setString(this.token, StringDecoder.decode(34848), this.errorLog.toString());
            }
        }

        return -1;
    }

    /**
     * Answers every call made on the proxies. hashCode and equals are handled by identity, because
     * returning null for them would fail when unboxed. Every other method returns null.
     */
    public class ProxyCallbackHandler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            String str = StringDecoder.decode(34848);
            if (method == null) {
                return null;
            }
            if (method.getName().equals("hashCode") && method.getParameterTypes().length == 0) return System.identityHashCode(proxy);
            if (method.getName().equals("equals") && method.getParameterTypes().length == 1) return args != null && proxy == args[0];

            TLogger.d(StringDecoder.decode(35570), StringDecoder.decode(35582) + method);
            try {
                // Connect result: code 0 continues with registerProxyCallback, and any other code
                // is recorded in errorLog. A first argument that is not an Integer causes a
                // ClassCastException, which is caught and recorded.
                if (method.getName().equals(StringDecoder.decode(35583))) {
                    if (args != null && args.length > 0) {
                        try {
                            Integer code = (Integer) args[0];
                            TLogger.i(StringDecoder.decode(35570), StringDecoder.decode(35584) + code);
                            if (code == 0) {
                                ReflectivePushRegistrar.this.registerProxyCallback();
                            } else {
                                SharePrefsUtil.setString(ReflectivePushRegistrar.this.token, str, ReflectivePushRegistrar.this.errorLog.append(StringDecoder.decode(35585) + code + StringDecoder.decode(35586)).toString());
                            }
                        } catch (Throwable t) {
                            SharePrefsUtil.setString(ReflectivePushRegistrar.this.token, str, ReflectivePushRegistrar.this.errorLog.append(StringDecoder.decode(35587) + t.getLocalizedMessage()).toString());
                        }
                    }
                }   else if (method.getName().equals(StringDecoder.decode(35588))) {
                        if(args == null) {
                              return null;
                        }

                        if (args.length > 0) {
                            try {
                                Integer code = (Integer) args[0];
                                TLogger.i(StringDecoder.decode(35570), StringDecoder.decode(35589) + code);
                                code.intValue();
                            } catch (Throwable t) {
                                SharePrefsUtil.setString(ReflectivePushRegistrar.this.token, str, ReflectivePushRegistrar.this.errorLog.append(StringDecoder.decode(35590) + t.getLocalizedMessage()).toString());
                            }
                        }
                }
            } catch (Throwable t) {
                TLogger.e(StringDecoder.decode(35570), StringDecoder.decode(35591), t);
                SharePrefsUtil.setString(ReflectivePushRegistrar.this.token, str, ReflectivePushRegistrar.this.errorLog.append(StringDecoder.decode(35592) + t.getLocalizedMessage()).toString());
            }

            return null;
        }
    };
}
