/*
 * One remote call that sends a string to the account service along with a zzad callback built from
 * this call. doExecute sets no result itself.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.auth.account.h_2;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.common.api.l_2;
import com.google.android.gms.common.api.v_2;

final class zzae extends e_2.a_2 {
    final String zza;

    zzae(zzal owner, com.google.android.gms.common.api.a_2 api, l_2 apiClient, String str) {
        super(api, apiClient);
        this.zza = str;
    }

    @Override
    protected final v_2 createFailedResult(Status status) {
        // A failed result has no account, so zzai substitutes its shared placeholder account.
        return new zzai(status, null);
    }

    @Override
    protected final void doExecute(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        ((h_2) ((zzam) client).getService()).g0(new zzad(this), this.zza);
    }

    @Override
    @f4.a_2
    public final void setResult(Object obj) {
        // The cast throws ClassCastException if obj is not a v_2.
        super.setResult((v_2) obj);
    }
}
