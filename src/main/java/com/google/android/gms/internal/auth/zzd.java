/*
 * Client-side binder proxy for an account service interface: each method writes its arguments into
 * a request Parcel, sends one transaction by code through the inherited zzb, and reads back a
 * single Parcelable reply. Argument order and transaction codes must match the remote side,
 * because the Parcel carries no field names.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.StringDecoder;
import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.AccountChangeEventsResponse;

/**
 * Binder proxy that talks to the account service.
 */
public final class zzd
        extends zza
        implements zzf {
    @Override
    public final Bundle zzd(final String s, final Bundle bundle) throws RemoteException {
        // Request parcel from the inherited zza(); the string goes first, then the Bundle via
        // zzc.zzd.
        final Parcel obtainParcel = this.zza();
        obtainParcel.writeString(s);
        zzc.zzd(obtainParcel, bundle);
        // Transaction code 2; the reply is read with the Bundle creator before it is recycled,
        // since the parcel must not be used after recycle.
        final Parcel transact = this.zzb(2, obtainParcel);
        final Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        final Bundle bundle2 = (Bundle) zzc.zza(transact, creator);
        transact.recycle();
        return bundle2;
    }

    @Override
    public final Bundle zze(final Account account, final String s, final Bundle bundle) throws RemoteException {
        final Parcel obtainParcel = this.zza();
        zzc.zzd(obtainParcel, account);
        obtainParcel.writeString(s);
        zzc.zzd(obtainParcel, bundle);
        // Code 5, written as account, string, Bundle in that order.
        final Parcel transact = this.zzb(5, obtainParcel);
        final Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        final Bundle bundle2 = (Bundle) zzc.zza(transact, creator);
        transact.recycle();
        return bundle2;
    }

    @Override
    public final Bundle zzf(final Account account) throws RemoteException {
        final Parcel obtainParcel = this.zza();
        zzc.zzd(obtainParcel, account);
        // Code 7, taking only the Account.
        final Parcel transact = this.zzb(7, obtainParcel);
        final Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        final Bundle bundle = (Bundle) zzc.zza(transact, creator);
        transact.recycle();
        return bundle;
    }

    @Override
    public final Bundle zzg(final String s) throws RemoteException {
        final Parcel obtainParcel = this.zza();
        obtainParcel.writeString(s);
        // Code 8, taking only the string.
        final Parcel transact = this.zzb(8, obtainParcel);
        final Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        final Bundle bundle = (Bundle) zzc.zza(transact, creator);
        transact.recycle();
        return bundle;
    }

    @Override
    public final AccountChangeEventsResponse zzh(final AccountChangeEventsRequest accountChangeEventsRequest) throws RemoteException {
        final Parcel obtainParcel = this.zza();
        zzc.zzd(obtainParcel, accountChangeEventsRequest);
        // Code 3 returns an AccountChangeEventsResponse, read with its own CREATOR.
        final Parcel transact = this.zzb(3, obtainParcel);
        final Parcelable.Creator<AccountChangeEventsResponse> creator = AccountChangeEventsResponse.CREATOR;
        final AccountChangeEventsResponse accountChangeEventsResponse = (AccountChangeEventsResponse) zzc.zza(transact, creator);
        transact.recycle();
        return accountChangeEventsResponse;
    }

    zzd(final IBinder binder) {
        // The binder and the interface descriptor string are handed to the superclass zza.
        super(binder, StringDecoder.decode(19402));
    }
}
