/*
 * One remote call that sends a boolean to the account service and then sets a success result at
 * once, without waiting for a callback.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.auth.account.h_2;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.common.api.l_2;
import com.google.android.gms.common.api.v_2;

final class zzac extends e_2.a_2 {
    final boolean zza;

    zzac(zzal owner, com.google.android.gms.common.api.a_2 api, l_2 apiClient, boolean value) {
        super(api, apiClient);
        this.zza = value;
    }

    @Override
    protected final v_2 createFailedResult(Status status) {
        // On failure the result is a zzaj that carries the failure status.
        return new zzaj(status);
    }

    @Override
    protected final void doExecute(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        ((h_2) ((zzam) client).getService()).v(this.zza);
        setResult(new zzaj(Status.f));
    }

    @Override
    @f4.a_2
    public final void setResult(Object obj) {
        // The cast throws ClassCastException if obj is not a v_2.
        super.setResult((v_2) obj);
    }
}
