/*
 * Reads an integer from a package's meta-data, through a package lookup that returns null for an
 * unknown package instead of throwing.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.annotation.o0_2;
import androidx.annotation.q0_2;

import com.SigL360;

/**
 * Utility for accessing package meta-data.
 */
@annotations.KeepForSdk
public class e_2 {
    private e_2() {
    }

    @annotations.KeepForSdk
    public static boolean c() {
        return false;
    }

    @q0_2
    @annotations.KeepForSdk
    public static PackageInfo b(@o0_2 Context context, @o0_2 String packageName) {
        // NameNotFoundException is turned into null, so callers test for null instead of catching.
        try {
            return com.google.android.gms.common.wrappers.d_2.a(context).f(packageName, 128);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @annotations.KeepForSdk
    public static int a(@o0_2 Context context, @o0_2 String packageName) {
        PackageInfo packageInfoOrNull;
        ApplicationInfo applicationInfo;
        BaseBundle bundle;
        // Any missing link, from PackageInfo to ApplicationInfo to its meta-data bundle, gives -1,
        // and getInt also gives -1 when the key is absent, so -1 covers every case where no value
        // is found.
        if ((packageInfoOrNull = b(context, packageName)) == null || (applicationInfo = packageInfoOrNull.applicationInfo) == null || (bundle = applicationInfo.metaData) == null) {
            return -1;
        }
        return bundle.getInt(SigL360.d(18750), -1);
    }
}
