/*
 * Static factories for p_2 and o_2 objects that are already finished. Each builds a
 * BasePendingResult subclass, then either cancels it at once or sets the given result on it, so
 * the caller gets an object that needs no further work. The variants that take an l_2 pass it to
 * the result's constructor. The others use the main looper or a null client.
 */
package com.google.android.gms.common.api;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.SigL360;
import com.google.android.gms.common.api.internal.BasePendingResult;

import sdk.Keep;

public final class q_2 {
    @NonNull
    public static p_2<Status> a() {
        // a() returns a Status result on the main looper that is already canceled.
        BasePendingResult<Status> pendingResult = new com.google.android.gms.common.api.internal.z_2(Looper.getMainLooper());
        pendingResult.cancel();
        return pendingResult;
    }

    /**
     * Private so the class only serves its static factories.
     */
    private q_2() {}

    @NonNull
    public static <R extends v_2> p_2<R> b(@NonNull R result) {
      com.google.android.gms.common.internal.v_2.s(result, SigL360.decode(18592));
      // b() accepts only results whose status A2() equals 16, and cancels the g0_2 instead of
      // calling setResult.
      com.google.android.gms.common.internal.v_2.b(result.getStatus().A2() == 16, SigL360.decode(18593));
      BasePendingResult pendingResult = new g0_2<>(result);
      pendingResult.cancel();
      return pendingResult;
    }

    @NonNull
    @Keep
    public static <R extends v_2> p_2<R> c(@NonNull R result, @NonNull
        l_2 client) {
      com.google.android.gms.common.internal.v_2.s(result, SigL360.decode(18592));
      // c() rejects results whose status E2() is true, then sets the result on the h0_2 at once.
      com.google.android.gms.common.internal.v_2.b(!result.getStatus().E2(), SigL360.decode(18594));
      BasePendingResult pendingResult = new h0_2<>(client, result);
      pendingResult.setResult(result);
      return pendingResult;
    }

    @NonNull
    public static <R extends v_2> o_2<R> d(@NonNull R result) {
      com.google.android.gms.common.internal.v_2.s(result, SigL360.decode(18592));
      // d() and e() both wrap an already-set i0_2 in r_2; d() passes a null client where e()
      // passes the given one.
      BasePendingResult pendingResult = new i0_2<>(null);
      pendingResult.setResult(result);
      return new com.google.android.gms.common.api.internal.r_2<>(pendingResult);
    }

    @NonNull
    @Keep
    public static <R extends v_2> o_2<R> e(@NonNull R result, @NonNull
        l_2 client) {
      com.google.android.gms.common.internal.v_2.s(result, SigL360.decode(18592));
      BasePendingResult pendingResult = new i0_2<>(client);
      pendingResult.setResult(result);
      return new com.google.android.gms.common.api.internal.r_2<>(pendingResult);
    }

    @NonNull
    public static p_2<Status> f(@NonNull Status status) {
      com.google.android.gms.common.internal.v_2.s(status, SigL360.decode(18592));
      // f() and g() differ only in constructing z_2 with the main looper or with the client.
      BasePendingResult<Status> pendingResult = new com.google.android.gms.common.api.internal.z_2(Looper.getMainLooper());
      pendingResult.setResult(status);
      return pendingResult;
    }

    @NonNull
    @Keep
    public static p_2<Status> g(@NonNull Status status, @NonNull
        l_2 client) {
      com.google.android.gms.common.internal.v_2.s(status, SigL360.decode(18592));
      BasePendingResult<Status> pendingResult = new com.google.android.gms.common.api.internal.z_2(client);
      pendingResult.setResult(status);
      return pendingResult;
    }
}
