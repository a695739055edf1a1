/*
 * Reports facts about the runtime environment in two ways: by calling static methods, through
 * reflection, on one class whose name is a decoded string, and by scanning installed content
 * providers. The three query methods pass their arguments to that class and fall back to null,
 * false or -1 when reflection fails. The two boolean checks store their first answer in static
 * fields and return it on every later call, whatever context is passed, for as long as the process
 * lives.
 */
package com.tencent.android.tpush.check;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;

import com.StringDecoder;
import com.tencent.android.tpush.logging.TLogger;
import com.tencent.tpns.reflecttools.Reflect;
import com.tencent.tpns.reflecttools.ReflectException;

import java.util.List;

/**
 * 设备环境检测
 */
public class DeviceEnvChecker {

    /**
     * Null means the answer is not yet known; only isDebuggable sets it, and nothing in this class
     * resets it.
     */
    private static Boolean debuggableCache = null;
    /**
     * Null means no provider scan has run yet; only isHostProviderDebuggable sets it, and it is
     * never cleared.
     */
    private static Boolean providerCache = null;

    /**
     * Returns null when the class or method can't be reached; only ReflectException is caught.
     */
    public static String queryString(Context ctx, long flg) {
        try{
            return (String) Reflect
                    .on(StringDecoder.d(35878))
                    .call(StringDecoder.d(35880), ctx, flg)
                    .get();
        } catch (ReflectException ignored){
        }
        return null;
    }

    /**
     * def is passed on as the third argument of the reflected call and is not the fallback: on
     * failure the result is false whatever def holds.
     */
    public static boolean queryBoolean(Context ctx, long flg, String def) {
        try{
            return (boolean) Reflect
                    .on(StringDecoder.d(35878))
                    .call(StringDecoder.d(35885), ctx, flg, def)
                    .get();
        } catch (ReflectException ignored){
        }
        return false;
    }

    /**
     * -1 marks that the reflected call failed.
     */
    public static int getSdkVersion(){
        try{
            return (int) Reflect
                    .on(StringDecoder.d(35878))
                    .call(StringDecoder.d(35879))
                    .get();
        } catch (ReflectException ignored){
        }
        return -1;
    }


    /**
     * A non-system caller gets false without any class lookup; otherwise the result is true only
     * if the reflected class can be loaded.
     */
    public static boolean isDebuggable(Context context) {
        if (debuggableCache == null) {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String tag = StringDecoder.d(35881);
            // 非系统应用直接判定为否，不再尝试加载类
            if (applicationInfo.uid > 1000 && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                debuggableCache = false;
                TLogger.d(tag, StringDecoder.d(35882));
            } else {
                try {
                    // Any Throwable counts as the class being absent, including errors raised
                    // while the class initializes.
                    Class.forName(StringDecoder.d(35878));
                } catch (Throwable e) {
                    debuggableCache = false;
                    TLogger.ii(tag, StringDecoder.d(35884));
                    // Returning here is needed; otherwise the next line would overwrite the cached
                    // false with true.
                    return debuggableCache;
                }
                debuggableCache = true;
                TLogger.ii(tag, StringDecoder.d(35883));
            }
        }
        return debuggableCache;
    }

    /**
     * Looks for a provider matching both a decoded name and a decoded authority; a match in this
     * app's own package gives false, a match in a system app gives true, and no match or any error
     * gives false.
     */
    public static boolean isHostProviderDebuggable(Context context) {
        String tag = StringDecoder.d(35881);

        if (providerCache == null) {
            try {
                // A null process name asks the package manager for providers across all processes,
                // not only this app's.
                List<ProviderInfo> providerInfos = context.getPackageManager().queryContentProviders(null, 0, 0);
                for (ProviderInfo info : providerInfos) {
                    if (info.name.equals(StringDecoder.d(35886)) && info.authority.equals(StringDecoder.d(35887))) {
                        TLogger.d(tag, StringDecoder.d(35888));
                        ApplicationInfo ai = info.applicationInfo;
                        // The own-package test comes first, so this app's own provider yields
                        // false even when this app is itself a system app.
                        if (context.getPackageName().equals(ai.packageName)) {
                            providerCache = false;
                            TLogger.i(tag, StringDecoder.d(35889));
                            return providerCache;
                        } else if (ai.uid <= 1000 || (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            providerCache = true;
                            TLogger.i(tag, StringDecoder.d(35890) + ai.uid
                                    + StringDecoder.d(35891) + ai.flags);
                            return providerCache;
                        }
                        // 非系统应用提供的同名 provider 跳过，继续查找
                    }
                }
            } catch (Throwable e) {
                // An error such as a null provider name ends the scan, and the result falls
                // through to false.
                TLogger.w(tag, StringDecoder.d(35892), e);
            }
            // Caching false here means a matching provider installed later is not seen until the
            // process restarts.
            providerCache = false;
        }
        // Runs on every call, including calls answered from the cache.
        TLogger.i(tag, StringDecoder.d(35893) + providerCache);
        return providerCache;
    }

}
