/*
 * Client-side proxy that sends account requests over an IBinder under its interface descriptor.
 * Each method takes a parcel from zza(), writes the callback first and then its arguments, and
 * sends the parcel through zzc under a fixed transaction code. The write order and the code must
 * match what the receiving side reads.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.SigL360;
import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.common.api.internal.k_2;

public final class zzp extends zza implements IInterface {
    zzp(IBinder binder) {
        super(binder, SigL360.d(19522));
    }

    /**
     * Transaction 2 carries the callback, then the request.
     */
    public final void zzd(k_2 callback, zzbw request) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, callback);
        zzc.zzd(data, request);
        zzc(2, data);
    }

    /**
     * Transaction 4 carries the callback, then the events request.
     */
    public final void zze(zzm callback, AccountChangeEventsRequest request) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, callback);
        zzc.zzd(data, request);
        zzc(4, data);
    }

    /**
     * Transaction 1 writes scopeString between the account and the bundle, so the reader must take
     * them in that order.
     */
    public final void zzf(zzo callback, Account account, String scopeString, Bundle data) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, callback);
        zzc.zzd(parcel, account);
        parcel.writeString(scopeString);
        zzc.zzd(parcel, data);
        zzc(1, parcel);
    }

    /**
     * Transaction 6 carries the callback, then the account.
     */
    public final void zzg(zzk callback, Account account) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, callback);
        zzc.zzd(parcel, account);
        zzc(6, parcel);
    }

    /**
     * Transaction 3 carries only the callback and a plain account type string.
     */
    public final void zzh(zzk callback, String accountType) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, callback);
        parcel.writeString(accountType);
        zzc(3, parcel);
    }
}
