/*
 * Holds a fixed array of five strings and a method that takes a context and a throwable, passes
 * each to v_2.r, and reports false.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.StringDecoder;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import sdk.SdkApi;

@SdkApi
public final class i_2 {
    private static final String[] a = {StringDecoder.decode(18951), StringDecoder.decode(18952), StringDecoder.decode(18953), StringDecoder.decode(16808), StringDecoder.decode(18950)};

    @ResultIgnorabilityUnspecified
    @SdkApi
    public static boolean a(@NonNull Context context, @NonNull Throwable throwable) {
        // Both paths return false, so the result never depends on the throwable. Any Exception
        // raised by the calls is caught and logged with Log.e instead of reaching the caller.
        try {
            com.google.android.gms.common.internal.v_2.r(context);
            com.google.android.gms.common.internal.v_2.r(throwable);
            return false;
        } catch (Exception e) {
            Log.e(StringDecoder.decode(5183), StringDecoder.decode(18954), e);
            return false;
        }
    }
}
