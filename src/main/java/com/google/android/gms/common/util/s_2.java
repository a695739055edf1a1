/*
 * Appends a string map to sb: an opening token, one key/value entry per map entry with a separator
 * only between entries, and a closing token; an empty map yields just the two outer tokens.
 */
package com.google.android.gms.common.util;

import androidx.annotation.NonNull;

import com.SigL360;

import java.util.HashMap;

@marker.PublicApi
public class s_2 {
    @marker.PublicApi
    public static void a(@NonNull StringBuilder sb, @NonNull HashMap<String, String> map) {
        sb.append(SigL360.d(870));
        boolean first = true;
        // Follows HashMap iteration order, which is not fixed.
        for (String key : map.keySet()) {
            if (!first) {
                sb.append(SigL360.d(868));
            }
            String value = map.get(key);
            sb.append(SigL360.d(1012));
            sb.append(key);
            sb.append(SigL360.d(17973));
            // A null value is written as its own token instead of a wrapped value.
            if (value == null) {
                sb.append(SigL360.d(32));
            } else {
                sb.append(SigL360.d(1012));
                sb.append(value);
                sb.append(SigL360.d(1012));
            }
            first = false;
        }
        sb.append(SigL360.d(36));
    }
}
