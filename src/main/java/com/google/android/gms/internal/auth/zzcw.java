/*
 * Boolean-typed zzdc whose zza maps the raw string to TRUE, FALSE or null using the patterns in
 * zzcb.
 */
package com.google.android.gms.internal.auth;

import android.util.Log;

import com.StringDecoder;

import v7.Nullable;

final class zzcw
        extends zzdc {
    zzcw(zzcz flagBuilder, String s, Boolean b, boolean b2) {
        super(flagBuilder, s, b, true, null);
    }

    @Override
    @Nullable
    final Object zza(final Object o) {
        Boolean b;
        // matches() requires the whole string to fit, and zzcb.zzc is tried first, so a value
        // fitting both patterns becomes TRUE.
        if (zzcb.zzc.matcher((CharSequence) o).matches()) {
            b = Boolean.TRUE;
        } else if (zzcb.zzd.matcher((CharSequence) o).matches()) {
            b = Boolean.FALSE;
        } else {
            // Any other text is logged with the flag name and raw value and returns null.
            final String name = super.zzc();
            final String s = (String) o;
            final StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(19397));
            sb.append(name);
            sb.append(StringDecoder.decode(1466));
            sb.append(s);
            Log.e(StringDecoder.decode(19396), sb.toString());
            b = null;
        }
        return b;
    }
}
