/*
 * One remote call that sends an Account to the account service along with a zzaf callback built
 * from this call. doExecute sets no result itself.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.RemoteException;

import com.google.android.gms.auth.account.h_2;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.common.api.l_2;
import com.google.android.gms.common.api.v_2;

final class zzag extends e_2.a_2 {
    final Account zza;

    zzag(zzal owner, com.google.android.gms.common.api.a_2 api, l_2 apiClient, Account account) {
        super(api, apiClient);
        this.zza = account;
    }

    @Override
    protected final v_2 createFailedResult(Status status) {
        // On failure the result is a zzak that holds only the status.
        return new zzak(status);
    }

    @Override
    protected final void doExecute(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        ((h_2) ((zzam) client).getService()).i0(new zzaf(this), this.zza);
    }

    @Override
    @f4.a_2
    public final void setResult(Object obj) {
        // The cast throws ClassCastException if obj is not a v_2.
        super.setResult((v_2) obj);
    }
}
