/*
 * Decides whether a content URI may be used, caching the answer in zza for the process. The
 * authority must equal one fixed string; any other is logged and refused without touching the
 * cache. The first accepted call checks that the provider and its package belong to a system app,
 * using double-checked locking on zzb so the PackageManager work runs once.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.StringDecoder;

public final class zzcq {
    private static final Object zzb;
    static volatile zzdh zza;

    static {
        zzb = new Object();
        zza = zzdh.zzc();
    }

    public static boolean zza(final Context context, final Uri uri) {
        final String authority = uri.getAuthority();
        final String decode = StringDecoder.decode(19387);
        if (!decode.equals(authority)) {
            Log.e(StringDecoder.decode(19388),
                    String.valueOf(authority).concat(StringDecoder.decode(19389)));
            return false;
        }
        // Fast path without the lock; zza is volatile, so a result published under the lock is
        // seen here.
        if (zzcq.zza.zzb()) {
            return (boolean) zzcq.zza.zza();
        }
        synchronized (zzcq.zzb) {
            if (zzcq.zza.zzb()) {
                return (boolean) zzcq.zza.zza();
            }
            boolean trusted = false;
            check:
            {
                // When this app is that package itself, the provider lookup is skipped and only
                // the system-flag test below applies.
                if (!StringDecoder.decode(364).equals(context.getPackageName())) {
                    final PackageManager packageManager = context.getPackageManager();
                    int n;
                    if (Build.VERSION.SDK_INT < 29) {
                        n = 0;
                    } else {
                        // 268435456 is PackageManager.MATCH_DIRECT_BOOT_AUTO, used only from SDK
                        // 29 on.
                        n = 268435456;
                    }
                    final ProviderInfo resolveContentProvider = packageManager.resolveContentProvider(decode, n);
                    if (resolveContentProvider == null
                            || !StringDecoder.decode(364).equals(resolveContentProvider.packageName)) {
                        break check;
                    }
                }
                final ApplicationInfo applicationInfo;
                try {
                    final PackageManager packageManager2 = context.getPackageManager();
                    applicationInfo = packageManager2.getApplicationInfo(StringDecoder.decode(364), 0);
                } catch (PackageManager.NameNotFoundException ignored) {
                    // A missing package, like a foreign or absent provider, leaves trusted false,
                    // and false is cached too.
                    break check;
                }
                // FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP
                if ((applicationInfo.flags & 0x81) != 0) {
                    trusted = true;
                }
            }
            zzcq.zza = zzdh.zzd(trusted);
        }
        return (boolean) zzcq.zza.zza();
    }
}
