/*
 * Immutable builder: each derived builder is a new zzcz that keeps the Uri, and the factory
 * methods bind typed zzdc flags to this builder.
 */
package com.google.android.gms.internal.auth;

import android.net.Uri;

import com.StringDecoder;

import v7.Nullable;

/**
 * A builder used for defining flags.
 */
public final class zzcz {
    final String zzc;

    final String zzd;

    final String zza = null;

    final boolean zzf;

    final boolean zzh;

    /**
     * Content URI the flags of this builder belong to; carried into every derived builder.
     */
    final Uri zzb;

    /**
     * Set by zzb() and copied unchanged by zza().
     */
    final boolean zze;

    /**
     * Set by zza() and copied unchanged by zzb().
     */
    final boolean zzg;

    @Nullable
    final zzdg zzi;

    public zzcz(Uri uri) {
        this(null, uri, "", "", false, false, false, false, null);
    }

    private zzcz(String prefix,
                 Uri uri,
                 String namespace,
                 String suffix,
                 boolean skipCache,
                 boolean hasSecret,
                 boolean deviceProtected,
                 boolean gservicesDisabled,
                 @Nullable zzdg filter) {
        super();
        this.zzb = uri;
        this.zzc = "";
        this.zzd = "";
        this.zze = skipCache;
        this.zzf = false;
        this.zzg = deviceProtected;
        this.zzh = false;
        this.zzi = null;
    }

    /**
     * Derives a builder with zzg set to true and the other values copied.
     */
    public final zzcz zza() {
        return new zzcz(
                null,
                this.zzb,
                this.zzc,
                this.zzd,
                this.zze,
                false,
                true,
                false,
                null);
    }

    /**
     * Derives a builder with zze set to true; it throws IllegalStateException instead when zzc is
     * non-empty.
     */
    public final zzcz zzb() {
        if (!this.zzc.isEmpty()) {
            throw new IllegalStateException(
                    StringDecoder.decode(19401));
        }
        return new zzcz(
                null,
                this.zzb,
                this.zzc,
                this.zzd,
                true,
                false,
                this.zzg,
                false,
                null);
    }

    /**
     * Each factory boxes its primitive default and returns the subclass whose zza parses that
     * type, for example zzd gives a zzcv parsing Long.
     */
    public final zzdc zze(final String s, final boolean b) {
        return new zzcw(this, s, b, true);
    }

    public final zzdc zzc(final String s, final double n) {
        return new zzcx(this, s, n, true);
    }

    public final zzdc zzd(final String s, final long n) {
        return new zzcv(this, s, n, true);
    }

    /**
     * The parser is kept in the returned zzcy's zza field.
     */
    public final zzdc zzf(String name, Object def, zzhu parser) {
        return new zzcy(this, StringDecoder.decode(19399), def, true, parser, null);
    }
}
