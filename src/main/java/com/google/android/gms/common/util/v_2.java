/*
 * Answers whether the device runs at least a given Android API level, with each method's level
 * given in its ChecksSdkIntAtLeast annotation. Methods a through l return true without reading
 * Build.VERSION.SDK_INT, while m through t compare SDK_INT against their level. u and v chain: v
 * calls u, which calls t, and each adds a check through androidx BuildCompat, so v can be true
 * only when u and t are.
 */
package com.google.android.gms.common.util;

import android.os.Build;

@marker.PublicApi
public final class v_2 {
    private v_2() {
    }

    /**
     * Like every method through l, this returns true unconditionally, so a caller branching on it
     * takes the newer-API path on any device.
     */
    @marker.PublicApi
    @androidx.annotation.ChecksSdkIntAtLeast(api = 11)
    public static boolean a() {
        return true;
    }

    @marker.PublicApi
    @androidx.annotation.ChecksSdkIntAtLeast(api = 12)
    public static boolean b() {
        return true;
    }

    @marker.PublicApi
    @androidx.annotation.ChecksSdkIntAtLeast(api = 14)
    public static boolean c() {
        return true;
    }

    @marker.PublicApi
    @androidx.annotation.ChecksSdkIntAtLeast(api = 15)
    public static boolean d() {
        return true;
    }

    @marker.PublicApi
    @androidx.annotation.ChecksSdkIntAtLeast(api = 16)
    public static boolean e() {
        return true;
    }

    @marker.PublicApi
    @androidx.annotation.ChecksSdkIntAtLeast(api = 17)
    public static boolean f() {
        return true;
    }

    @marker.PublicApi
    @androidx.annotation.ChecksSdkIntAtLeast(api = 18)
    public static boolean g() {
        return true;
    }

    @marker.PublicApi
    @androidx.annotation.ChecksSdkIntAtLeast(api = 19)
    public static boolean h() {
        return true;
    }

    @marker.PublicApi
    @androidx.annotation.ChecksSdkIntAtLeast(api = 20)
    public static boolean i() {
        return true;
    }

    @marker.PublicApi
    @androidx.annotation.ChecksSdkIntAtLeast(api = 21)
    public static boolean j() {
        return true;
    }

    @marker.PublicApi
    @androidx.annotation.ChecksSdkIntAtLeast(api = 22)
    public static boolean k() {
        return true;
    }

    @marker.PublicApi
    @androidx.annotation.ChecksSdkIntAtLeast(api = 23)
    public static boolean l() {
        return true;
    }

    /**
     * This is the first method that reads SDK_INT. Levels 25 and 27 have no method of their own;
     * for example, on SDK_INT 27 n() is true and o() is false.
     */
    @marker.PublicApi
    @androidx.annotation.ChecksSdkIntAtLeast(api = 24)
    public static boolean m() {
        return Build.VERSION.SDK_INT >= 24;
    }

    @marker.PublicApi
    @androidx.annotation.ChecksSdkIntAtLeast(api = 26)
    public static boolean n() {
        return Build.VERSION.SDK_INT >= 26;
    }

    @marker.PublicApi
    @androidx.annotation.ChecksSdkIntAtLeast(api = 28)
    public static boolean o() {
        return Build.VERSION.SDK_INT >= 28;
    }

    @marker.PublicApi
    @androidx.annotation.ChecksSdkIntAtLeast(api = 29)
    public static boolean p() {
        return Build.VERSION.SDK_INT >= 29;
    }

    @marker.PublicApi
    @androidx.annotation.ChecksSdkIntAtLeast(api = 30)
    public static boolean q() {
        return Build.VERSION.SDK_INT >= 30;
    }

    @marker.PublicApi
    @androidx.annotation.ChecksSdkIntAtLeast(api = 31)
    public static boolean r() {
        return Build.VERSION.SDK_INT >= 31;
    }

    @marker.PublicApi
    @androidx.annotation.ChecksSdkIntAtLeast(api = 32)
    public static boolean s() {
        return Build.VERSION.SDK_INT >= 32;
    }

    @marker.PublicApi
    @androidx.annotation.ChecksSdkIntAtLeast(api = 33)
    public static boolean t() {
        return Build.VERSION.SDK_INT >= 33;
    }

    /**
     * Requires t() first, so on SDK_INT 32 it returns false without consulting BuildCompat.
     */
    @marker.PublicApi
    @androidx.annotation.ChecksSdkIntAtLeast(api = 33, codename = "UpsideDownCake")
    public static boolean u() {
        if (!t()) {
            return false;
        }
        return androidx.core.os.BuildCompat.l();
    }

    /**
     * Short-circuits through u(), so it is false whenever u() is; only after that is
     * BuildCompat.isAtLeastV() asked.
     */
    @marker.PublicApi
    @androidx.annotation.ChecksSdkIntAtLeast(api = 34, codename = "VanillaIceCream")
    public static boolean v() {
        if (!u()) {
            return false;
        }
        return androidx.core.os.BuildCompat.isAtLeastV();
    }
}
