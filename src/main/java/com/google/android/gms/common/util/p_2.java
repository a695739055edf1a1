/*
 * Parses a URI's raw query into a map of decoded names to decoded values. The query is split on
 * '&', each piece is split on '=', and both parts are URL-decoded with the given encoding.
 */
package com.google.android.gms.common.util;

import androidx.annotation.NonNull;

import com.StringDecoder;
import com.google.android.gms.internal.common.zzo;
import com.google.android.gms.internal.common.zzx;

import sdk.SdkApi;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

@SdkApi
public class p_2 {
    private static final Pattern a = Pattern.compile(StringDecoder.decode(18973));
    private static final Pattern b = Pattern.compile(StringDecoder.decode(18974));
    private static final Pattern c = Pattern.compile(StringDecoder.decode(18975));

    private p_2() {
    }

    @SdkApi
    @NonNull
    public static Map<String, String> a(@NonNull URI uri, @NonNull String encoding) {
        Map<String, String> emptyMap = Collections.emptyMap();
        String rawQuery = uri.getRawQuery();
        // A missing or empty query returns the shared immutable empty map, while any other query
        // returns a mutable HashMap, so the result's mutability depends on the input.
        if (rawQuery == null || rawQuery.length() <= 0) {
            return emptyMap;
        }
        HashMap hashMap = new HashMap();
        zzx keyValueSplitter = zzx.zzc(zzo.zzb('='));
        for (String str : (Iterable<String>) zzx.zzc(zzo.zzb('&')).zzb().zzd(rawQuery)) {
            List parts = keyValueSplitter.zzf(str);
            // A piece whose split yields more than two parts, such as "a=b=c", is rejected. A
            // piece with no value maps its name to null, and a repeated name keeps its last value.
            if (parts.isEmpty() || parts.size() > 2) {
                throw new IllegalArgumentException(StringDecoder.decode(18976));
            }
            hashMap.put(b((String) parts.get(0), encoding), parts.size() == 2 ? b((String) parts.get(1), encoding) : null);
        }
        return hashMap;
    }

    private static String b(String component, String encoding) {
        try {
            // A null encoding falls back to a fixed default name. An unsupported name is rethrown
            // as IllegalArgumentException, and URLDecoder also turns '+' into a space.
            return URLDecoder.decode(component, encoding == null ? StringDecoder.decode(2116) : encoding);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
