/*
 * Result that pairs a Status with an Account. A missing account is replaced by one shared
 * placeholder, so getAccount never returns null.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;

import androidx.annotation.Nullable;

import com.StringDecoder;
import com.google.android.gms.common.api.Status;

final class zzai implements com.google.android.gms.auth.account.b_2.a_2 {
    /**
     * Built once from two decoded strings and shared by every instance created without an account.
     */
    private static final Account zza = new Account(StringDecoder.decode(19250), StringDecoder.decode(17909));
    private final Account zzc;
    private final Status zzb;

    public zzai(Status status, @Nullable Account account) {
        this.zzb = status;
        this.zzc = account == null ? zza : account;
    }

    @Override
    public final Account getAccount() {
        return this.zzc;
    }

    @Override
    public final Status getStatus() {
        return this.zzb;
    }
}
