package com.google.android.gms.common.util;

/**
 * An interface for obtaining the current time.
 */
@com.google.android.gms.common.internal.z_2
@annotations.KeepForSdk
public interface g_2 {
    @annotations.KeepForSdk
    long a();

    @annotations.KeepForSdk
    long b();

    @annotations.KeepForSdk
    long c();

    /**
     * Returns nanotime.
     */
    @annotations.KeepForSdk
    long nanoTime();
}
