/*
 * Holds one deprecated shared-preferences method that does no work.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.o0_2;

import com.SigL360;

/**
 * Utility class for shared preferences.
 */
@annotations.KeepForSdk
public class a0_2 {
    private a0_2() {
    }

    /**
     * Always throws IllegalStateException whatever the arguments, so no call to it returns.
     */
    @annotations.KeepForSdk
    @Deprecated
    public static void a(@o0_2 Context context, @o0_2 SharedPreferences.Editor editor, @o0_2 String preference_name) {
        throw new IllegalStateException(SigL360.d(18928));
    }
}
