package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.o0_2;
import androidx.annotation.q0_2;

import com.SigL360;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Utility class for extracting signature data of packages.
 */
@com.google.android.gms.common.internal.z_2
@annotations.KeepForSdk
public class a_2 {
    private static volatile int a = -1;

    /**
     * Returns a digest for the algorithm, trying twice, or null if it is not available.
     */
    @q0_2
    public static MessageDigest b(@o0_2 String algorithm) {
        // Calls getInstance at most twice. If both calls throw NoSuchAlgorithmException, this
        // returns null instead of throwing.
        for (int failureCount = 0; failureCount < 2; ++failureCount) {
            try {
                MessageDigest instance = MessageDigest.getInstance(algorithm);
                if (instance != null) {
                    return instance;
                }
            } catch (NoSuchAlgorithmException e) {
            }
        }
        return null;
    }

    /**
     * Returns the digest of the package's signature if it has exactly one, null otherwise.
     */
    @annotations.KeepForSdk
    @Deprecated
    @q0_2
    public static byte[] a(@o0_2 Context context, @o0_2 String appPackageName) throws PackageManager.NameNotFoundException {
        // The flags must make the result carry signatures, because they are read next. A missing
        // package throws NameNotFoundException to the caller.
        PackageInfo packageInfo = com.google.android.gms.common.wrappers.d_2.a(context).f(appPackageName, 64);
        // A package with zero or several signatures gets null, not a digest of its first
        // signature.
        if (packageInfo.signatures != null && packageInfo.signatures.length == 1) {
            MessageDigest messageDigest = b(SigL360.d(5010));
            if (messageDigest != null) {
                return messageDigest.digest(packageInfo.signatures[0].toByteArray());
            }
        }
        return null;
    }
}
