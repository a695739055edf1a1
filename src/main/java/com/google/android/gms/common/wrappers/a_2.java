/*
 * Decides whether the app's own application context runs as an instant app, keeping one cached
 * answer in static fields guarded by the class lock.
 */
package com.google.android.gms.common.wrappers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.StringDecoder;
import com.google.android.gms.common.util.v_2;

@f4.a_2
public class a_2 {

    @Nullable
    private static Boolean b;
    private static Context a;

    // Caches the result for the last application context that was checked.
    @f4.a_2
    public static synchronized boolean a(@NonNull Context context) {
        boolean isInstantApp;
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = a;
        Boolean cachedResult;
        // A cache hit needs the very same application context object (reference equality); a
        // different context recomputes the answer and replaces the cache.
        if (cachedContext != null && (cachedResult = b) != null && cachedContext == applicationContext) {
            return cachedResult.booleanValue();
        }
        // If the lookup below throws, b stays null and the next call recomputes instead of reusing
        // an answer.
        b = null;
        if (v_2.n()) {
            isInstantApp = applicationContext.getPackageManager().isInstantApp();
            b = Boolean.valueOf(isInstantApp);
        } else {
            // When v_2.n() is false, the answer is true if a class loads through the passed
            // context's class loader, and ClassNotFoundException makes it false.
            try {
                context.getClassLoader().loadClass(StringDecoder.decode(2903));
                b = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                b = Boolean.FALSE;
            }
        }
        a = applicationContext;
        return b.booleanValue();
    }
}
