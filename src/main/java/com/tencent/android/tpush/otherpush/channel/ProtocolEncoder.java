/*
 * Adapts a push service reached only through reflection to the PushChannel contract. Every
 * operation first gets a manager object by calling a static factory on a class loaded by name,
 * then invokes methods on it that are looked up by name. register and unregister pass a dynamic
 * proxy backed by CallbackHandler. refreshToken either reads a token directly or, if that call
 * fails, hands over a second proxy so the token arrives later through the handler. Tokens live in
 * cachedToken, are mirrored into shared preferences, and are forwarded through
 * reportRegisterResult, which sends at most one report per five seconds.
 */
package com.tencent.android.tpush.otherpush.channel;

import android.content.Context;
import android.content.Intent;

import com.SigL360;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.common.CommonUtils;
import com.tencent.android.tpush.logging.TLogger;
import com.tencent.android.tpush.otherpush.PushChannel;
import com.tencent.android.tpush.otherpush.PushConfig;
import com.tencent.android.tpush.service.util.SharePrefsUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ProtocolEncoder extends PushChannel {
    
    /**
     * Proxy used only by the asynchronous token request in refreshToken; it is created on first
     * need and reused afterwards.
     */
    private Object callbackProxy = null;
    /**
     * Set by createManager on every successful lookup; register and unregister reload it only if
     * it is still null.
     */
    private Class<?> managerClass = null;
    private Class<?> callbackClass = null;
    /**
     * Last known token in memory; refreshToken reloads it from preferences when empty, and the
     * token callback overwrites it.
     */
    private String cachedToken;
    /**
     * Collects failure text; each time something is appended, the whole buffer is written to one
     * preference key, so the stored message grows until register starts a new buffer.
     */
    StringBuffer errorLog;
    /**
     * Static, so the five-second report throttle is shared by all instances.
     */
    private static long lastReportTime;
    
    /**
     * Loads the manager class and invokes its Context factory with the application context;
     * passing the Class object as receiver works only because a static method ignores it. Returns
     * null on any failure, which makes every caller skip its work.
     */
    private Object createManager(Context context) {
        String TAG = SigL360.d(35720);
        
        try {
            
            this.managerClass = Class.forName(SigL360.d(35727));
            Class<?>[] classArray = { Context.class };
            
            Method method = this.managerClass.getDeclaredMethod(SigL360.d(16677), classArray);
            Object manager = method.invoke(this.managerClass, context.getApplicationContext());
            return manager;
        } catch (InvocationTargetException ite) {
            Throwable e = ite.getCause();
            TLogger.e(TAG, SigL360.d(35696) + e.getMessage());
            e.printStackTrace();
        } catch (Throwable e) {
            TLogger.e(TAG, SigL360.d(35695), e);
        }
        
        return null;
        
    }
    
    private Class<?> listenerClass = null;
    private Object listenerProxy = null;
    
    @Override
    public void register(Context context) {
        String TAG = SigL360.d(35720);
        
        // Each registration attempt starts a fresh error log.
        errorLog = new StringBuffer();
        Object manager = this.createManager(context);
        
        if (manager != null) {
            try {
                if (this.managerClass == null) this.managerClass = Class.forName(SigL360.d(35727));
                try {
                    // Tries the no-argument form first; any throwable, whether the method is
                    // missing or it fails, switches to the fallback.
                    Method m = managerClass.getDeclaredMethod(SigL360.d(21904));
                    m.invoke(manager);
                } catch(Throwable e) {
                    // Fall back to the overload that takes an options object built through its builder
                    Class<?> mclass = Class.forName(SigL360.d(35728));
                    Object minstance = mclass.getConstructor().newInstance();
                    // The setter's return value, not minstance, is what gets built, so the setter
                    // must return the builder itself.
                    Method m = mclass.getDeclaredMethod(SigL360.d(35729), boolean.class);
                    Object minstance2 = m.invoke(minstance, true);
                    m = mclass.getDeclaredMethod(SigL360.d(375));
                    Object mapInstance = m.invoke(minstance2);
                    Class<?> mclass2 = Class.forName(SigL360.d(35730));
                    m = managerClass.getDeclaredMethod(SigL360.d(21904), mclass2);
                    m.invoke(manager, mapInstance);
                }
                
                // Created once and kept, so register and unregister hand the manager the same
                // proxy object.
                if (this.listenerProxy == null) {
                    listenerClass = Class.forName(SigL360.d(35731));
                    CallbackHandler handler = new CallbackHandler(context);
                    listenerProxy = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class<?>[] { listenerClass }, handler);
                }
                if (listenerClass == null) {
                    listenerClass = Class.forName(SigL360.d(35731));
                }
                
                // Adds the proxy through a method whose parameter type is the loaded listener
                // interface.
                Method method = this.managerClass.getDeclaredMethod(SigL360.d(35732), listenerClass);
                method.invoke(manager, listenerProxy);
                TLogger.ii(TAG, SigL360.d(35733));
            } catch (Throwable ite) {
                
                TLogger.e(TAG, SigL360.d(35708) + ite.getMessage(), ite);
                // Unwraps InvocationTargetException so the stored text carries the target's own
                // message rather than the wrapper's.
                String detailMsg = errorLog.append(SigL360.d(35734) + (ite instanceof InvocationTargetException && ite.getCause() != null ? ite.getCause() : ite).getLocalizedMessage()).toString();
                
                SharePrefsUtil.setString(context, SigL360.d(34848), detailMsg);
            }
        }
    }
    
    @Override
    public void unregister(Context context) {
        String TAG = SigL360.d(35720);
        
        // register may never have run on this instance, so the log can still be null here.
        if (errorLog == null) errorLog = new StringBuffer();
        
        Object manager = this.createManager(context);
        
        if (manager != null) {
            
            try {
                // Same lazy creation as in register, so whichever method runs first builds the
                // proxy.
                if (this.listenerProxy == null) {
                    listenerClass = Class.forName(SigL360.d(35731));
                    CallbackHandler handler = new CallbackHandler(context);
                    listenerProxy = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class<?>[] { listenerClass }, handler);
                }
                if (listenerClass == null) {
                    listenerClass = Class.forName(SigL360.d(35731));
                }
                if (managerClass == null) managerClass = Class.forName(SigL360.d(35727));
                
                // Removal mirrors the add call in register, with the same parameter type and the
                // same proxy.
                Method method = this.managerClass.getDeclaredMethod(SigL360.d(35735), listenerClass);
                
                method.invoke(manager, listenerProxy);
                TLogger.ii(TAG, SigL360.d(35736));
                
            } catch (Throwable ite) {
                TLogger.e(TAG, SigL360.d(35711) + ite.getMessage(), ite);
                
                String detailMsg = errorLog.append(SigL360.d(35737) + (ite instanceof InvocationTargetException && ite.getCause() != null ? ite.getCause() : ite).getLocalizedMessage()).toString();
                
                SharePrefsUtil.setString(context, SigL360.d(34848), detailMsg);
            }
            
        }
    }
    
    @Override
    public String refreshToken(Context context) {
        String TAG = SigL360.d(35720);
        
        if (errorLog == null) errorLog = new StringBuffer();
        // Stays empty when no manager is available, or when a failure happens before the cached
        // value is read.
        String tokenString = "";
        Object manager = this.createManager(context);
        
        try {
            if (manager != null) {
                // Local variable that shadows the field; the field is not updated here.
                Class<?> managerClass = Class.forName(SigL360.d(35727));
                Object token = null;
                try {
                    // The no-argument form returns the token at once.
                    Method method = managerClass.getDeclaredMethod(SigL360.d(35659));
                    token = method.invoke(manager);
                } catch (Throwable e) {
                    // The token is delivered asynchronously through the callback proxy
                    if (this.callbackProxy == null) {
                        if (this.callbackClass == null) {
                            this.callbackClass = Class.forName(SigL360.d(35738));
                        }
                        CallbackHandler handler = new CallbackHandler(context);
                        this.callbackProxy = Proxy.newProxyInstance(this.callbackClass.getClassLoader(), new Class<?>[] { this.callbackClass }, handler);
                    }
                    // On this path token stays null, so only the cached value is returned now; the
                    // new token reaches the handler later, which updates the cache and reports it.
                    Method method = managerClass.getDeclaredMethod(SigL360.d(35659), this.callbackClass);
                    method.invoke(manager, this.callbackProxy);
                }
                // Loading only when empty lets a token saved on an earlier run be returned before
                // any callback arrives.
                if (CommonUtils.isEmpty(this.cachedToken)) {
                    this.cachedToken = SharePrefsUtil.getString(context, SigL360.d(35723), "");
                }
                tokenString = this.cachedToken;
                
                // Example: cache "abc" and call result "xyz" updates the field and preferences and
                // returns "xyz"; a result of "abc" writes nothing.
                if (token != null && !CommonUtils.isEmpty(token.toString()) && !token.toString().equals(this.cachedToken)) {
                    
                    this.cachedToken = token.toString();
                    
                    SharePrefsUtil.setString(context, SigL360.d(35723), this.cachedToken);
                    tokenString = this.cachedToken;
                }
                
                // Reports any non-empty token, even an unchanged one; the throttle in
                // reportRegisterResult limits repeats.
                if (token != null && !CommonUtils.isEmpty(token.toString())) {
                    reportRegisterResult(token.toString());
                }
            }
            
        } catch (InvocationTargetException ite) {
            Throwable e = ite.getCause();
            TLogger.e(TAG, SigL360.d(35741), e);
            
            // The cause may be null, so the wrapper's message is used instead.
            String detailMsg = errorLog.append(SigL360.d(35742) + (e != null ? e : ite).getLocalizedMessage()).toString();
            SharePrefsUtil.setString(context, SigL360.d(34848), detailMsg);
            
        } catch (Throwable e) {
            TLogger.e(TAG, SigL360.d(35739), e);
            String detailMsg = errorLog.append(SigL360.d(35740) + e.getLocalizedMessage()).toString();
            SharePrefsUtil.setString(context, SigL360.d(34848), detailMsg);
        }
        return tokenString;
    }
    
    @Override
    public boolean isAvailable(Context context) {
        String TAG = SigL360.d(35720);
        
        Object manager = this.createManager(context);
        if (manager != null) {
            try {
                Class<?> managerClass = Class.forName(SigL360.d(35727));
                Method method = managerClass.getDeclaredMethod(SigL360.d(35743));
                Object config = method.invoke(manager);
                
                // Unboxes the returned Boolean; a null result throws, which the Throwable catch
                // turns into false.
                if (!(Boolean)config) {
                    TLogger.e(TAG, SigL360.d(35744));
                    return false;
                }
                return true;
            } catch (InvocationTargetException ite) {
                Throwable e = ite.getCause();
                TLogger.e(TAG, SigL360.d(35718) + e.getMessage());
                e.printStackTrace();
            } catch (Throwable e) {
                TLogger.e(TAG, SigL360.d(35717), e);
            }
        }
        
        return false;
        
    }
    
    @Override
    public String getName() {
        return SigL360.d(15381);
    }
    
    @Override
    public int getPriority(Context context) {
        // Fixed priority 7, where ProviderChannel returns 8.
        return 7;
    }
    
    @Override
    public String getChannelTag(Context context) {
        return "";
    }
    
    /**
     * One handler backs both the listener and the token-callback proxies and dispatches on the
     * invoked method's name.
     */
    public class CallbackHandler implements InvocationHandler {
        private Context context;
        
        public CallbackHandler(Context context) {
            this.context = context;
        }
        
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method == null) return null;
            // hashCode and equals are answered by identity before name dispatch, so the proxy
            // compares equal only to itself.
            if (method.getName().equals("hashCode") && method.getParameterTypes().length == 0) return System.identityHashCode(proxy);
            if (method.getName().equals("equals") && method.getParameterTypes().length == 1) return args != null && proxy == args[0];
            String TAG = SigL360.d(35720);
            
            try {
                // Status callback: code 0 is logged and recorded through PushConfig, while any
                // other code is appended to errorLog and saved.
                if (method.getName().equals(SigL360.d(35719))) {
                    // Returns the Method object for handled calls; a proxy discards the value for
                    // void methods.
                    if (args == null || args.length <= 0) return method;
                    Integer errorCode = (Integer)args[0];
                    String detailMsg = SigL360.d(35585);
                    if (errorCode == 0) {
                        TLogger.ii(TAG, SigL360.d(35721) + errorCode);
                        detailMsg += errorCode + SigL360.d(35671);
                        PushConfig.recordLog(context, TAG, detailMsg);
                    } else {
                        TLogger.ww(TAG, SigL360.d(35722) + errorCode);
                        detailMsg += errorCode + SigL360.d(35667);
                        detailMsg = errorLog.append(detailMsg).toString();
                        
                        SharePrefsUtil.setString(context, SigL360.d(34848), detailMsg);
                    }
                } else if (method.getName().equals(SigL360.d(14837))) {
                    // Token callback: updates the cache and preferences, then reports the token
                    // like a direct read would.
                    String token = (String)args[0];
                    TLogger.i(TAG, SigL360.d(35724) + token);
                    cachedToken = token;
                    SharePrefsUtil.setString(context, SigL360.d(35723), cachedToken);
                    
                    reportRegisterResult(cachedToken);
                    
                } else if (method.getName().equals(SigL360.d(35725))) {
                    Integer errorCode = (Integer)args[0];
                    
                    TLogger.ii(TAG, SigL360.d(35726) + errorCode);
                    // Third callback clears the token in memory and in preferences.
                    cachedToken = "";
                    SharePrefsUtil.setString(context, SigL360.d(35723), cachedToken);
                }
            } catch (Throwable e) {
                
            }
            return method;
        }
        
    }
    
    private void reportRegisterResult(String result) {
        try {
            // Nothing is sent until XGPushManager has a context.
            if (XGPushManager.getContext() != null) {
                long curr = System.currentTimeMillis();
                // lastReportTime moves only when a report is sent. Example: calls at 0s, 3s and 6s
                // send the first and third, because 6 - 0 > 5, and drop the second. The first call
                // always passes because the field starts at 0.
                if (curr - lastReportTime > 5 * 1000) {
                    lastReportTime = curr;
                    Intent intent = new Intent(SigL360.d(34537));
                    
                    // A status of 0 is sent for a non-null result and -1 for null.
                    intent.putExtra(SigL360.d(34539), result != null ? 0 : -1);
                    
                    intent.putExtra(SigL360.d(34797), result);
                    
                    intent.putExtra(SigL360.d(34538), 1);
                    intent.putExtra(SigL360.d(34540), 104);
                    // Restricts the intent to this app's own package.
                    intent.setPackage(XGPushManager.getContext().getPackageName());
                    intent.putExtra(SigL360.d(34973), SigL360.d(35723));
                    intent.putExtra(SigL360.d(34798), 1);
                    
                    // The intent goes directly to onOtherPushRegister rather than being broadcast.
                    XGPushManager.onOtherPushRegister(XGPushManager.getContext(), intent);
                }
            }
        } catch (Throwable e) {
            
        }
        
    }
}
