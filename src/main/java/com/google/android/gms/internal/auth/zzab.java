/*
 * Client for a set of account-related remote calls that each return a Task. Each public method
 * checks its required arguments and packs them into a zzq, zzr, zzs, zzt or zzu call object. It
 * then builds an a0_2 request with a feature constant and a distinct number and passes it to
 * doWrite. zzf takes a status, a value and a task source, passes them to b0_2.d, and logs a fixed
 * message when that returns false.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.StringDecoder;
import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.j_2;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.a0_2;
import com.google.android.gms.common.api.internal.b0_2;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.internal.v_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzab extends k_2 implements zzg {
    /**
     * The api descriptor zzc combines a decoded name, the zzv builder and the zza key; these are
     * static, so all instances share them.
     */
    private static final com.google.android.gms.common.api.a_2.g_2 zza = new com.google.android.gms.common.api.a_2.g_2<>();
    private static final com.google.android.gms.common.api.a_2.a_3 zzb = new zzv();
    private static final com.google.android.gms.common.api.a_2 zzc = new com.google.android.gms.common.api.a_2<>(StringDecoder.decode(19242), zzb, zza);
    /**
     * Logger used only by zzf.
     */
    private static final com.google.android.gms.common.logging.a_2 zzd = j_2.a(StringDecoder.decode(19243));
    private final Context zze;

    zzab(@NonNull Context context) {
        // Passes zzc with the d_2.j0 options and k_2.a_2.c settings to the k_2 base; zze keeps the
        // context that was passed in.
        super(context, zzc, com.google.android.gms.common.api.a_2.d_2.j0, k_2.a_2.c);
        this.zze = context;
    }

    @Override // com.google.android.gms.internal.auth.zzg
    public final Task zza(zzbw request) {
        // The request is not checked here, unlike the arguments of the other methods; it travels
        // inside zzt under number 1513.
        return doWrite(a0_2.a().e(com.google.android.gms.auth.k_2.j).c(new zzt(this, request)).f(1513).a());
    }

    static void zzf(Status status, Object obj, TaskCompletionSource taskCompletionSource) {
        if (!b0_2.d(status, obj, taskCompletionSource)) {
            zzd.j(StringDecoder.decode(19244), new Object[0]);
        }
    }

    @Override // com.google.android.gms.internal.auth.zzg
    public final Task zzb(@NonNull AccountChangeEventsRequest accountChangeEventsRequest) {
        v_2.s(accountChangeEventsRequest, StringDecoder.decode(19245));
        // The request must pass v_2.s before it is wrapped in zzu.
        return doWrite(a0_2.a().e(com.google.android.gms.auth.k_2.i).c(new zzu(this, accountChangeEventsRequest)).f(1515).a());
    }

    @Override // com.google.android.gms.internal.auth.zzg
    public final Task zzc(@NonNull Account account, @NonNull String str, Bundle bundle) {
        v_2.s(account, StringDecoder.decode(19246));
        // The account goes through v_2.s and the string through v_2.m; the bundle is passed on
        // unchecked and may be null.
        v_2.m(str, StringDecoder.decode(19247));
        return doWrite(a0_2.a().e(com.google.android.gms.auth.k_2.j).c(new zzs(this, account, str, bundle)).f(1512).a());
    }

    @Override // com.google.android.gms.internal.auth.zzg
    public final Task zzd(@NonNull Account account) {
        v_2.s(account, StringDecoder.decode(19248));
        // Only the account is checked before it is wrapped in zzr under number 1517.
        return doWrite(a0_2.a().e(com.google.android.gms.auth.k_2.i).c(new zzr(this, account)).f(1517).a());
    }

    @Override // com.google.android.gms.internal.auth.zzg
    public final Task zze(@NonNull String str) {
        v_2.s(str, StringDecoder.decode(19249));
        // The string passes v_2.s and then rides in zzq under number 1514.
        return doWrite(a0_2.a().e(com.google.android.gms.auth.k_2.i).c(new zzq(this, str)).f(1514).a());
    }
}
