/*
 * zzdc whose zza decodes the raw string from Base64 and hands the bytes to zzhr.zzk; the field zza
 * keeps the zzhu passed in.
 */
package com.google.android.gms.internal.auth;

import android.util.Base64;
import android.util.Log;

import com.StringDecoder;

import java.io.IOException;

final class zzcy
        extends zzdc {
    final zzhu zza;

    zzcy(zzcz flagBuilder, String s, Object o, boolean b, zzhu proxy, byte[] array) {
        super(flagBuilder, StringDecoder.decode(19399), o, true, null);
        this.zza = proxy;
    }

    @Override
    final Object zza(final Object o) {
        Object parse;
        try {
            // Flags 3 are Base64.NO_PADDING | Base64.NO_WRAP. Invalid Base64 throws
            // IllegalArgumentException and zzhr.zzk may throw IOException; both are logged and
            // give null.
            parse = zzhr.zzk(Base64.decode((String) o, 3));
        } catch (IOException | IllegalArgumentException ex) {
            final String name = super.zzc();
            final String s = (String) o;
            final StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(19400));
            sb.append(name);
            sb.append(StringDecoder.decode(1466));
            sb.append(s);
            Log.e(StringDecoder.decode(19396), sb.toString());
            parse = null;
        }
        return parse;
    }
}
