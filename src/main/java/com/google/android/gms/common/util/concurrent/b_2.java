/*
 * ThreadFactory that builds threads from the platform default factory, wraps each runnable in d_2
 * before the thread receives it, and gives every thread the same name.
 */
package com.google.android.gms.common.util.concurrent;

import androidx.annotation.NonNull;

import com.StringDecoder;
import com.google.android.gms.common.internal.v_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

@f4.a_2
public class b_2 implements ThreadFactory {

    private final ThreadFactory b = Executors.defaultThreadFactory();

    private final String a;

    @f4.a_2
    public b_2(@NonNull String str) {
        v_2.s(str, StringDecoder.decode(18932));
        this.a = str;
    }

    @Override // java.util.concurrent.ThreadFactory
    @NonNull
    public final Thread newThread(@NonNull Runnable runnable) {
        Thread newThread = this.b.newThread(new d_2(runnable, 0));
        // Names are not unique: every thread from one factory gets the constructor's string as its
        // name.
        newThread.setName(this.a);
        return newThread;
    }
}
