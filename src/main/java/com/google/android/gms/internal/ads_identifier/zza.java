/*
 * Base for binder proxies. zza() starts a request parcel with the interface token, and zzb sends
 * that parcel and returns the reply, which the caller must read and then recycle.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.StringDecoder;

public class zza implements IInterface {
    private final IBinder zza;
    private final String zzb;

    protected final Parcel zza() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.zzb);
        return obtain;
    }

    protected final Parcel zzb(int code, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            // Flags 0 make a two-way call that waits for the reply.
            this.zza.transact(code, parcel, obtain, 0);
            // Rethrows an exception the remote side wrote into the reply; such exceptions are
            // RuntimeExceptions, so the catch recycles the reply before passing the exception on.
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            // zzb consumes the request parcel on every path, so callers must not reuse it.
            parcel.recycle();
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.zza;
    }

    // The descriptor argument is not used; the interface token is always the fixed one.
    protected zza(IBinder iBinder, String str) {
        this.zza = iBinder;
        this.zzb = StringDecoder.decode(361);
    }
}
