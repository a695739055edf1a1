/*
 * Immutable pair of a required Context and an optional zzdj, compared and hashed over both values
 * through the zzda accessors.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;

import com.StringDecoder;

import v7.Nullable;

final class zzcd
        extends zzda {
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Accepts any zzda, not only zzcd, so equality goes through the accessors; a null zzb
        // equals only another null zzb.
        if (object instanceof zzda) {
            zzda flagContext = (zzda) object;
            if (this.zza.equals(flagContext.zza())) {
                zzdj configSource = this.zzb;
                if (configSource == null ? flagContext.zzb() == null : configSource.equals(flagContext.zzb())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0xF4243 is 1000003, so the result is ((hash of zza) ^ 1000003) * 1000003 ^ (hash of zzb,
        // or 0 when null), which keeps equal objects hashing alike.
        int n = (this.zza.hashCode() ^ 0xF4243) * 1000003;
        zzdj configSource = this.zzb;
        return n ^ (configSource == null ? 0 : configSource.hashCode());
    }

    zzcd(Context context, @Nullable zzdj configSource) {
        // A null context fails at construction, so zza() never returns null.
        if (context == null) {
            throw new NullPointerException(StringDecoder.decode(19368));
        } else {
            this.zza = context;
            this.zzb = configSource;
            return;
        }
    }

    @Override
    public final String toString() {
        String string = this.zza.toString();
        String string2 = String.valueOf(this.zzb);
        return StringDecoder.decode(19369) + string + StringDecoder.decode(19370) + string2 + StringDecoder.decode(36);
    }

    @Override
    final Context zza() {
        return this.zza;
    }

    @Override
    @Nullable
    final zzdj zzb() {
        return this.zzb;
    }

    private final Context zza;

    @Nullable
    private final zzdj zzb;
}
