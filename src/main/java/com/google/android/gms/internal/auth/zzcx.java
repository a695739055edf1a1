/*
 * Double-typed zzdc whose zza turns the raw string value into a Double.
 */
package com.google.android.gms.internal.auth;

import android.util.Log;

import com.StringDecoder;

import v7.Nullable;

final class zzcx
        extends zzdc {
    zzcx(zzcz flagBuilder, String s, Double n, boolean b) {
        super(flagBuilder, s, n, true, null);
    }

    @Override
    @Nullable
    final Object zza(final Object o) {
        Double value;
        try {
            // Double.parseDouble trims surrounding whitespace and also accepts forms such as
            // "NaN", "Infinity" and "1e3", so " 1.5 " gives 1.5; unparsable text is logged and
            // yields null.
            value = Double.parseDouble((String) o);
        } catch (NumberFormatException ex) {
            final String name = super.zzc();
            final String s = (String) o;
            final StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(19398));
            sb.append(name);
            sb.append(StringDecoder.decode(1466));
            sb.append(s);
            Log.e(StringDecoder.decode(19396), sb.toString());
            value = null;
        }
        return value;
    }
}
