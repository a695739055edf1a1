/*
 * ThreadFactory that builds threads from the platform default factory and wraps each runnable in
 * d_2. Each new thread is named from the prefix, a decoded separator, a per-factory counter and a
 * decoded suffix.
 */
package com.google.android.gms.common.util.concurrent;

import androidx.annotation.NonNull;

import com.StringDecoder;
import com.google.android.gms.common.internal.v_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

@f4.a_2
public class c_2 implements ThreadFactory {

    private final String a;

    private final AtomicInteger b = new AtomicInteger();

    private final ThreadFactory c = Executors.defaultThreadFactory();

    @f4.a_2
    public c_2(@NonNull String str) {
        v_2.s(str, StringDecoder.decode(18932));
        this.a = str;
    }

    @Override // java.util.concurrent.ThreadFactory
    @NonNull
    public final Thread newThread(@NonNull Runnable runnable) {
        Thread newThread = this.c.newThread(new d_2(runnable, 0));
        // getAndIncrement returns the old value, so the first thread gets index 0 and the next
        // gets 1. Concurrent calls never share an index.
        int andIncrement = this.b.getAndIncrement();
        // The 27 extra chars are only a capacity hint; a longer name still fits.
        StringBuilder sb = new StringBuilder(this.a.length() + 27);
        sb.append(this.a);
        sb.append(StringDecoder.decode(27));
        sb.append(andIncrement);
        sb.append(StringDecoder.decode(869));
        newThread.setName(sb.toString());
        return newThread;
    }
}
