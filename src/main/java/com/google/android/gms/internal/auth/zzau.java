/*
 * Proxy for a service whose calls take a callback and a request object. Each of the five methods
 * writes the interface token, the zzat callback and the request, then sends the parcel through zzc
 * with its own code (7, 8, 9, 6 or 5).
 */
package com.google.android.gms.internal.auth;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.StringDecoder;

public final class zzau extends zza implements IInterface {
    public final void zzd(zzat callback, zzaq request) throws RemoteException {
        Parcel data = zza();
        // The remote side reads fields in the order they are written, so the callback must come
        // before the request here and in every sibling method.
        zzc.zze(data, callback);
        zzc.zzd(data, request);
        zzc(7, data);
    }

    public final void zze(zzat callback, zzbb request) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, callback);
        zzc.zzd(data, request);
        zzc(8, data);
    }

    public final void zzf(zzat callback, zzav request) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, callback);
        zzc.zzd(data, request);
        zzc(9, data);
    }

    public final void zzg(zzat callback, zzax request) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, callback);
        zzc.zzd(data, request);
        zzc(6, data);
    }

    public final void zzh(zzat callback, zzaz request) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, callback);
        zzc.zzd(data, request);
        zzc(5, data);
    }

    zzau(IBinder iBinder) {
        super(iBinder, StringDecoder.decode(19252));
    }
}
