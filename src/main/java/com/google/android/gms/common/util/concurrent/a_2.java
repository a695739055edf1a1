/*
 * Executor that hands each task to a Handler bound to the given Looper, so tasks run later, one
 * after another, on that looper's thread.
 */
package com.google.android.gms.common.util.concurrent;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.common.zzi;

import java.util.concurrent.Executor;

@f4.a_2
public class a_2 implements Executor {
    private final Handler a;

    @f4.a_2
    public a_2(@NonNull Looper looper) {
        this.a = new zzi(looper);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(@NonNull Runnable runnable) {
        this.a.post(runnable);
    }
}
