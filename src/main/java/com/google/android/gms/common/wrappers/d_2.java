/*
 * Keeps one lazily created c_2 for the whole process behind a static instance, and a forwards to
 * it.
 */
package com.google.android.gms.common.wrappers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.k1_2;

@f4.a_2
public class d_2 {

    @Nullable
    private c_2 a = null;
    private static final d_2 b = new d_2();

    @NonNull
    @f4.a_2
    public static c_2 a(@NonNull Context context) {
        d_2 provider = b;
        return provider.b(context);
    }

    @k1_2
    @NonNull
    public final synchronized c_2 b(@NonNull Context context) {
        // Only the first caller's context is used; later calls get the same c_2 whatever context
        // they pass. Because the method is synchronized, two threads cannot create two instances.
        if (this.a == null) {
            if (context.getApplicationContext() != null) {
                context = context.getApplicationContext();
            }
            this.a = new c_2(context);
        }
        return this.a;
    }
}
