/*
 * Abstract holder of a Context and an optional zzdj, extended by zzcd.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;

import v7.Nullable;

abstract class zzda {
    abstract @Nullable
    zzdj zzb();

    abstract Context zza();
}
