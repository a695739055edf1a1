/*
 * Turns a set of Scope objects into an array of the strings returned by each Scope's y2(), in the
 * set's iteration order. Both the set and the copied array first go through internal v_2.s with
 * the same message.
 */
package com.google.android.gms.common.util;

import androidx.annotation.NonNull;

import com.SigL360;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

@marker.PublicApi
public final class z_2 {
    private z_2() {
    }

    @marker.PublicApi
    @NonNull
    public static String[] a(@NonNull Set<Scope> set) {
        String message = SigL360.d(18993);
        com.google.android.gms.common.internal.v_2.s(set, message);
        Scope[] scopes = set.toArray(new Scope[set.size()]);
        com.google.android.gms.common.internal.v_2.s(scopes, message);
        String[] scopeStrings = new String[scopes.length];
        for (int i = 0; i < scopes.length; i++) {
            scopeStrings[i] = scopes[i].y2();
        }
        return scopeStrings;
    }
}
