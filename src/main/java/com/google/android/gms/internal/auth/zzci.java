/*
 * Read-only lookup over a map from URI string to an inner map of names to string values.
 */
package com.google.android.gms.internal.auth;

import android.net.Uri;

import androidx.collection.SimpleArrayMap;

import v7.Nullable;

/**
 * Snapshot of flag values, keyed by content URI and then by flag name.
 */
public final class zzci {
    private final SimpleArrayMap zza;

    zzci(SimpleArrayMap simpleArrayMap) {
        super();
        this.zza = simpleArrayMap;
    }

    @Nullable
    public final String zza(@Nullable final Uri uri,
                            @Nullable final String s,
                            @Nullable final String s2,
                            final String s3) {
        if (uri == null) {
            return null;
        }
        // The outer key is uri.toString(); a null uri or unknown URI yields null, and "" + s3
        // turns a null s3 into the key "null".
        final SimpleArrayMap map = (SimpleArrayMap) this.zza.get(uri.toString());
        if (map == null) {
            return null;
        }
        return (String) map.get("" + s3);
    }
}
