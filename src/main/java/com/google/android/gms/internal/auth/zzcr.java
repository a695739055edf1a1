/*
 * Builds a Uri from a fixed prefix and the Uri.encode form of a fixed string, caching it in zza
 * under that string.
 */
package com.google.android.gms.internal.auth;

import android.net.Uri;

import androidx.annotation.GuardedBy;
import androidx.collection.ArrayMap;

import com.StringDecoder;

public final class zzcr {
    @GuardedBy("PhenotypeConstants.class")
    private static final ArrayMap zza;

    static {
        zza = new ArrayMap();
    }

    public static synchronized Uri zza(final String str) {
        final String decode = StringDecoder.decode(19390);
        final ArrayMap archArrayMap = zzcr.zza;
        Uri parse;
        // Synchronized static because ArrayMap is not thread-safe; after the first call the same
        // Uri instance is returned.
        if ((parse = (Uri) archArrayMap.get(decode)) == null) {
            final String encode = Uri.encode(decode);
            parse = Uri.parse(StringDecoder.decode(19391) + String.valueOf(encode));
            archArrayMap.put(decode, parse);
        }
        return parse;
    }
}
