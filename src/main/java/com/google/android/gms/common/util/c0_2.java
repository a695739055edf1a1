package com.google.android.gms.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.o0_2;

import com.SigL360;

/**
 * General utilities for package.
 */
@annotations.KeepForSdk
public final class c0_2 {
    private c0_2() {
    }

    /**
     * Returns whether {@code uid} belongs to {@code packageName}, as reported by the package manager wrapper.
     */
    @TargetApi(19)
    @annotations.KeepForSdk
    public static boolean b(@o0_2 Context context, int uid, @o0_2 String packageName) {
        return com.google.android.gms.common.wrappers.d_2.a(context).h(uid, packageName);
    }

    /**
     * Returns whether the specified UID belongs to the expected package and that
     * package's signature info is accepted.
     */
    @annotations.KeepForSdk
    public static boolean a(@o0_2 Context context, int uid) {
        // Package ownership of the uid is checked first, so a uid from another package fails
        // before any package info is fetched.
        if (!b(context, uid, SigL360.d(364))) {
            return false;
        }
        PackageInfo packageInfo;
        PackageManager packageManager = context.getPackageManager();
        try {
            // The flags must make the result carry the signature data that l_2 checks next.
            packageInfo = packageManager.getPackageInfo(SigL360.d(364), 64);
        } catch (PackageManager.NameNotFoundException e) {
            String tag = SigL360.d(18930);
            // The missing-package case is logged only when the tag is loggable at debug level, and
            // it always returns false.
            if (Log.isLoggable(tag, 3)) {
                Log.d(tag, SigL360.d(18931));
            }
            return false;
        }
        // The final verdict comes entirely from l_2's check of the fetched package info.
        return com.google.android.gms.common.l_2.a(context).b(packageInfo);
    }
}
