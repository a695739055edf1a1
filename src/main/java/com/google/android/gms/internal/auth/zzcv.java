/*
 * Long-typed zzdc whose zza turns the raw string value into a Long.
 */
package com.google.android.gms.internal.auth;

import android.util.Log;

import com.StringDecoder;

import v7.Nullable;

final class zzcv
        extends zzdc {
    zzcv(zzcz flagBuilder, String s, Long n, boolean b) {
        super(flagBuilder, s, n, true, null);
    }

    @Override
    @Nullable
    final Object zza(final Object o) {
        Long value;
        try {
            // Long.parseLong rejects surrounding spaces, decimals and out-of-range numbers; each
            // such failure, and a null input, is logged with the flag name from zzc() and yields
            // null, so "42" gives 42 but "4.2" gives null.
            value = Long.parseLong((String) o);
        } catch (NumberFormatException ex) {
            final String name = super.zzc();
            final String s = (String) o;
            final StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(19395));
            sb.append(name);
            sb.append(StringDecoder.decode(1466));
            sb.append(s);
            Log.e(StringDecoder.decode(19396), sb.toString());
            value = null;
        }
        return value;
    }
}
