/*
 * Proxy that makes three binder calls: code 1 returns a string, code 6 returns a boolean, and code
 * 2 sends a boolean and returns one. Each call builds its request with zza(), sends it with zzb,
 * reads the reply and then recycles it.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.StringDecoder;

public final class zzd extends zza implements zzf {
    @Override // com.google.android.gms.internal.ads_identifier.zzf
    public final String zzc() throws RemoteException {
        Parcel reply = zzb(1, zza());
        // The reply is read before it is recycled; a recycled parcel must not be touched.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override // com.google.android.gms.internal.ads_identifier.zzf
    public final boolean zzd() throws RemoteException {
        Parcel reply = zzb(6, zza());
        // zzc.zzb reads the boolean answer from the reply.
        boolean result = zzc.zzb(reply);
        reply.recycle();
        return result;
    }

    // Always sends true, whatever the argument.
    @Override // com.google.android.gms.internal.ads_identifier.zzf
    public final boolean zze(boolean value) throws RemoteException {
        Parcel request = zza();
        zzc.zza(request, true);
        Parcel reply = zzb(2, request);
        boolean result = zzc.zzb(reply);
        reply.recycle();
        return result;
    }

    zzd(IBinder iBinder) {
        super(iBinder, StringDecoder.decode(361));
    }
}
