/*
 * Registers fourteen configuration flags, each with a default, in one namespace and exposes three
 * of them through zzht. The static block builds one shared builder. Each zzc, zzd, zze or zzf call
 * on it then defines a flag by key and default: double, long, boolean, or a value built by
 * zzhr.zzk. The interface methods read the current values of zzf, zzj and zzk.
 */
package com.google.android.gms.internal.auth;

import android.util.Base64;

import com.SigL360;

public final class zzhv implements zzht {
    public static final zzdc zza;
    public static final zzdc zzb;
    public static final zzdc zzc;
    public static final zzdc zzd;
    public static final zzdc zze;
    public static final zzdc zzf;
    public static final zzdc zzg;
    public static final zzdc zzh;
    public static final zzdc zzi;
    public static final zzdc zzj;
    public static final zzdc zzk;
    public static final zzdc zzl;
    public static final zzdc zzm;
    public static final zzdc zzn;

    static {
        zzcz flagBuilder = new zzcz(zzcr.zza(SigL360.d(19390))).zzb().zza();
        zza = flagBuilder.zzc(SigL360.d(19508), 0.0d);
        zzb = flagBuilder.zze(SigL360.d(19509), true);
        zzc = flagBuilder.zzd(SigL360.d(19510), 20L);
        zzd = flagBuilder.zzd(SigL360.d(19511), 0L);
        zze = flagBuilder.zze(SigL360.d(19512), false);
        try {
            // The default is decoded from Base64 with flags 3 (NO_PADDING | NO_WRAP). Any
            // exception becomes an AssertionError, so class initialization fails rather than
            // leaving the final zzf unassigned.
            zzf = flagBuilder.zzf(SigL360.d(19399), zzhr.zzk(Base64.decode(SigL360.d(19513), 3)), zzhu.zza);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        zzg = flagBuilder.zze(SigL360.d(19514), true);
        zzh = flagBuilder.zzd(SigL360.d(19515), 20L);
        zzi = flagBuilder.zzd(SigL360.d(19516), 20L);
        zzj = flagBuilder.zze(SigL360.d(19517), false);
        zzk = flagBuilder.zze(SigL360.d(19518), false);
        zzl = flagBuilder.zzd(SigL360.d(19519), 120L);
        zzm = flagBuilder.zze(SigL360.d(19520), true);
        zzn = flagBuilder.zzc(SigL360.d(19521), 0.0d);
    }

    @Override
    public final zzhr zza() {
        return (zzhr) zzf.zzb();
    }

    @Override
    public final boolean zzb() {
        // Unboxes the flag's current value, so zzj must yield a Boolean.
        return ((Boolean) zzj.zzb()).booleanValue();
    }

    @Override
    public final boolean zzc() {
        return ((Boolean) zzk.zzb()).booleanValue();
    }
}
