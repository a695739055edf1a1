package com.google.android.gms.common.util;

import android.text.TextUtils;

import androidx.annotation.q0_2;

import com.SigL360;

import java.util.regex.Pattern;

/**
 * Utility methods for working with {@link String} objects.
 */
@annotations.KeepForSdk
public class b0_2 {
    private static final Pattern a = Pattern.compile(SigL360.d(18929));

    private b0_2() {
    }

    /**
     * Returns true if str is null or contains only whitespace.
     */
    @nullness.EnsuresNonNullIf(expression = "#1", result = false)
    @annotations.KeepForSdk
    public static boolean b(@q0_2 String str) {
        // String.trim only strips characters up to U+0020, so other Unicode whitespace counts as
        // content here.
        return str == null || str.trim().isEmpty();
    }

    /**
     * Returns str if str is not null or empty, null otherwise.
     */
    @annotations.KeepForSdk
    @q0_2
    public static String a(@q0_2 String str) {
        // An empty string becomes null, but a whitespace-only string is returned unchanged.
        return TextUtils.isEmpty(str) ? null : str;
    }
}
