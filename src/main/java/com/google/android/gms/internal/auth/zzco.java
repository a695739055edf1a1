/*
 * Process-wide zzcl that reads single values through zzcb.zza with the context's ContentResolver.
 * zza(Context) builds the instance once under the class lock, either tied to the context with a
 * ContentObserver, or with no context so every lookup returns null. zze unregisters that observer
 * and drops the instance, so the next zza call builds a fresh one.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.database.ContentObserver;
import android.util.Log;

import androidx.annotation.GuardedBy;
import androidx.core.content.m_2;

import com.StringDecoder;

import v7.Nullable;

/**
 * A configuration loader that pulls configuration from
 * Gservices.
 */
final class zzco
        implements zzcl {
    @GuardedBy("GservicesLoader.class")
    private static zzco zza;

    @Nullable
    private final Context zzb;

    @Nullable
    private final ContentObserver zzc;

    private zzco() {
        super();
        this.zzb = null;
        this.zzc = null;
    }

    /**
     * Synchronized static, so it holds the same class lock as zza(Context) and cannot interleave
     * with creation.
     */
    static synchronized void zze() {
        if (zza != null) {
            Context context = zza.zzb;
            if (context != null && zza.zzc != null) {
                context.getContentResolver().unregisterContentObserver(zza.zzc);
            }
        }
        zza = null;
    }

    private zzco(Context context) {
        super();
        this.zzb = context;
        this.zzc = new zzcn(this, null);
        // Passing true also observes every URI beneath zzcb.zza.
        context.getContentResolver().registerContentObserver(zzcb.zza, true, this.zzc);
    }

    static zzco zza(Context context) {
        synchronized (zzco.class) {
            if (zza == null) {
                zzco gservicesLoader;
                // Only a result of 0 from m_2.d gives a context-bound instance; any other gives
                // the no-context one.
                if (m_2.d(context, StringDecoder.decode(19373)) == 0) {
                    gservicesLoader = new zzco(context);
                } else {
                    gservicesLoader = new zzco();
                }
                zzco.zza = gservicesLoader;
            }
            return zzco.zza;
        }
    }

    @Override
    @Nullable
    public final String zzb(final String s) {
        if (this.zzb == null) {
            return null;
        }
        // No lookup is made while zzcc.zza reports true for the context.
        if (zzcc.zza(this.zzb)) {
            return null;
        }
        try {
            return (String) zzcj.zza(() -> zzcb.zza(
                    zzb.getContentResolver(), s, null));
        } catch (IllegalStateException | SecurityException | NullPointerException ex) {
            final String value = String.valueOf(s);
            String s3 = StringDecoder.decode(19374).concat(value);
            Log.e(StringDecoder.decode(19375), s3, ex);
            return null;
        }
    }
}
