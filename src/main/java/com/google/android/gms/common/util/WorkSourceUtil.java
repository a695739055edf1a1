/*
 * Wraps android.os.WorkSource operations that are reached only through reflection. The static
 * initializer looks up each Method once and leaves a field null when its lookup fails. Every
 * public method checks its field before invoking it, and otherwise falls back or returns a default
 * value. The builders resolve a package name to its uid and add that uid to a fresh WorkSource,
 * either through an add call or through an attribution chain that ends with this process's own
 * uid. The readers report size, the uid or name at an index, emptiness and the list of names, and
 * a cached check reports whether this process holds one permission. Failures of reflective calls
 * are logged rather than thrown.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.WorkSource;
import android.util.Log;

import androidx.annotation.o0_2;

import com.SigL360;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * General utilities used for the WorkSource class.
 */
@annotations.KeepForSdk
public class WorkSourceUtil {
    // uid of this process
    private static final int a = android.os.Process.myUid();
    // WorkSource methods looked up by reflection; null where unavailable
    private static final Method b;
    private static final Method c;
    private static final Method d;
    private static final Method e;
    private static final Method f;
    private static final Method g;
    private static final Method h;
    private static final Method i;
    // cached result of the permission check
    @androidx.annotation.GuardedBy("WorkSourceUtil.class")
    private static Boolean j = null;

    private WorkSourceUtil() {
    }

    static {
        // Each lookup runs in its own try block, so a missing method only nulls its own field, and
        // no getMethod failure escapes the initializer.
        Method method;
        // The same method name is looked up twice: with an int parameter for b, and with an int
        // and a String for c, so a() can prefer the richer overload.
        String addName = SigL360.d(16191);
        Method method2 = null;
        try {
            method = WorkSource.class.getMethod(addName, Integer.TYPE);
        } catch (Exception e) {
            method = null;
        }
        b = method;
        // c and f are looked up only when v_2.g() returns true, and g, h and i only when v_2.o()
        // does; otherwise they stay null.
        if (v_2.g()) {
            try {
                method2 = WorkSource.class.getMethod(addName, Integer.TYPE, String.class);
            } catch (Exception e2) {
            }
        }
        c = method2;
        Method method3 = null;
        try {
            method3 = WorkSource.class.getMethod(SigL360.d(2466), new Class[0]);
        } catch (Exception e3) {
        }
        d = method3;
        Method method4 = null;
        try {
            method4 = WorkSource.class.getMethod(SigL360.d(593), Integer.TYPE);
        } catch (Exception e4) {
        }
        e = method4;
        Method method5 = null;
        if (v_2.g()) {
            try {
                method5 = WorkSource.class.getMethod(SigL360.d(16813), Integer.TYPE);
            } catch (Exception e5) {
            }
        }
        f = method5;
        Method method6 = null;
        String tag = SigL360.d(18933);
        if (v_2.o()) {
            try {
                method6 = WorkSource.class.getMethod(SigL360.d(18934), new Class[0]);
            } catch (Exception e6) {
                // Unlike the other lookups, a failure for g or h is logged as a warning.
                Log.w(tag, SigL360.d(18935), e6);
            }
        }
        g = method6;
        Method method7 = null;
        if (v_2.o()) {
            try {
                // h is a method of a separate class loaded by name, taking an int and a String;
                // c() invokes it on the object that g returns.
                method7 = Class.forName(SigL360.d(18936)).getMethod(SigL360.d(18937), Integer.TYPE, String.class);
            } catch (Exception e7) {
                Log.w(tag, SigL360.d(18938), e7);
            }
        }
        h = method7;
        Method method8 = null;
        if (v_2.o()) {
            try {
                method8 = WorkSource.class.getMethod(SigL360.d(4803), new Class[0]);
            } catch (Exception e8) {
            }
            if (method8 != null) {
                try {
                    // A failure to make i accessible is ignored, and the found method is kept.
                    method8.setAccessible(true);
                } catch (Exception e9) {
                }
            }
        }
        i = method8;
    }

    /**
     * Adds the uid and package name to the work source; a null name is passed as an empty string.
     */
    @annotations.KeepForSdk
    public static void a(@o0_2 WorkSource workSource, int uid, @o0_2 String packageName) {
        Method method = c;
        String tag = SigL360.d(18933);
        // c is preferred and b is used only when c is missing; when both are missing, the call
        // silently does nothing.
        if (method != null) {
            try {
                Method method2 = c;
                // The String overload is never handed null; a null name becomes the empty string.
                if (packageName == null) {
                    packageName = "";
                }
                method2.invoke(workSource, uid, packageName);
            } catch (Exception e) {
                // Invocation failures are reported through Log.wtf instead of being thrown, so the
                // caller's WorkSource may be left unchanged.
                Log.wtf(tag, SigL360.d(18939), e);
            }
        } else {
            Method method3 = b;
            if (method3 != null) {
                try {
                    method3.invoke(workSource, uid);
                } catch (Exception e2) {
                    Log.wtf(tag, SigL360.d(18939), e2);
                }
            }
        }
    }

    /**
     * Builds a {@link WorkSource} attributed to the uid of the provided package name,
     * or returns null if the package cannot be found.
     */
    @o0_2
    @annotations.KeepForSdk
    public static WorkSource b(@o0_2 Context context, @o0_2 String packageName) {
        String tag = SigL360.d(18933);
        // A null context, package manager or name returns null before any package lookup.
        if (context == null || context.getPackageManager() == null || packageName == null) {
            return null;
        }
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = com.google.android.gms.common.wrappers.d_2.a(context).c(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(tag, SigL360.d(18941).concat(packageName));
            return null;
        }
        // A null ApplicationInfo is treated the same as a missing package.
        if (applicationInfo == null) {
            Log.e(tag, SigL360.d(18940).concat(packageName));
            return null;
        }
        WorkSource workSource = new WorkSource();
        // Attribution goes through a(), so the result carries the package name only when the
        // two-argument overload exists.
        a(workSource, applicationInfo.uid, packageName);
        return workSource;
    }

    /**
     * Returns a new {@link WorkSource} which supports attribution chains attributed to the provided package names.
     *
     * <p>If chains are not supported, the primary package name will be attributed for the whole chain.
     */
    @o0_2
    @annotations.KeepForSdk
    public static WorkSource c(@o0_2 Context context, @o0_2 String packageName, @o0_2 String ownPackageName) {
        int i;
        String tag = SigL360.d(18933);
        // All four of context, package manager and both names must be non-null; otherwise a
        // warning is logged and null is returned.
        if (context != null && context.getPackageManager() != null && ownPackageName != null && packageName != null) {
            try {
                ApplicationInfo applicationInfo = com.google.android.gms.common.wrappers.d_2.a(context).c(packageName, 0);
                if (applicationInfo == null) {
                    Log.e(tag, SigL360.d(18940).concat(packageName));
                    // -1 marks a missing ApplicationInfo, so the check below returns null.
                    i = -1;
                } else {
                    i = applicationInfo.uid;
                }
                if (i < 0) {
                    return null;
                }
                WorkSource workSource = new WorkSource();
                // The chain path needs both g and h; without either, the method falls back to a()
                // with only the requested package.
                if (g != null && h != null) {
                    try {
                        Object chains = g.invoke(workSource, new Object[0]);
                        int ownUid = a;
                        // The requested package goes first and this process's uid last, with a
                        // matching uid added only once. Example: requested uid 10123 and own uid
                        // 10050 give two entries, 10123 then 10050; if both are 10050, only the
                        // own entry with ownPackageName is added.
                        if (i != ownUid) {
                            h.invoke(chains, Integer.valueOf(i), packageName);
                        }
                        h.invoke(chains, Integer.valueOf(ownUid), ownPackageName);
                        return workSource;
                    } catch (Exception e) {
                        // On failure the WorkSource is still returned, holding whatever entries
                        // were added before the failing call.
                        Log.w(tag, SigL360.d(18942), e);
                        return workSource;
                    }
                }
                a(workSource, i, packageName);
                return workSource;
            } catch (PackageManager.NameNotFoundException e2) {
                Log.e(tag, SigL360.d(18941).concat(packageName));
                return null;
            }
        }
        Log.w(tag, SigL360.d(18943));
        return null;
    }

    /**
     * Returns the uid at index through e, or 0 when e is missing or the invocation fails; failures
     * are logged with Log.wtf.
     */
    @annotations.KeepForSdk
    public static int d(@o0_2 WorkSource workSource, int index) {
        Method method = e;
        if (method != null) {
            try {
                Object uid = method.invoke(workSource, Integer.valueOf(index));
                com.google.android.gms.common.internal.v_2.r(uid);
                return ((Integer) uid).intValue();
            } catch (Exception e) {
                Log.wtf(SigL360.d(18933), SigL360.d(18939), e);
            }
        }
        return 0;
    }

    /**
     * Returns the package name at index through f, or null when f is missing or the invocation
     * fails; f() below skips such nulls.
     */
    @annotations.KeepForSdk
    @o0_2
    public static String e(@o0_2 WorkSource workSource, int index) {
        Method method = f;
        if (method != null) {
            try {
                return (String) method.invoke(workSource, Integer.valueOf(index));
            } catch (Exception e) {
                Log.wtf(SigL360.d(18933), SigL360.d(18939), e);
            }
        }
        return null;
    }

    /**
     * Checks one permission once and caches the answer in j under the class lock, so later calls
     * return the cached value even for a different context. A null context returns false without
     * caching, so a later call with a context still runs the check. The result is true only when
     * checkSelfPermission returns 0, the granted value.
     */
    @annotations.KeepForSdk
    public static synchronized boolean g(@o0_2 Context context) {
        synchronized (WorkSourceUtil.class) {
            Boolean cached = j;
            if (cached != null) {
                return cached.booleanValue();
            }
            if (context == null) {
                return false;
            }
            boolean granted = true;
            if (androidx.core.content.d_2.checkSelfPermission(context, SigL360.d(18944)) != 0) {
                granted = false;
            }
            Boolean result = Boolean.valueOf(granted);
            j = result;
            return result.booleanValue();
        }
    }

    /**
     * Uses i when available. When i is missing or fails, the method falls back to whether i()
     * gives 0, and i() itself gives 0 when d is missing, so the source is then reported empty.
     */
    @annotations.KeepForSdk
    public static boolean h(@o0_2 WorkSource workSource) {
        Method method = i;
        if (method != null) {
            try {
                Object empty = method.invoke(workSource, new Object[0]);
                com.google.android.gms.common.internal.v_2.r(empty);
                return ((Boolean) empty).booleanValue();
            } catch (Exception e) {
                Log.e(SigL360.d(18933), SigL360.d(18945), e);
            }
        }
        if (i(workSource) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the entry count through d, or 0 when d is missing or the invocation fails.
     */
    @annotations.KeepForSdk
    public static int i(@o0_2 WorkSource workSource) {
        Method method = d;
        if (method != null) {
            try {
                Object size = method.invoke(workSource, new Object[0]);
                com.google.android.gms.common.internal.v_2.r(size);
                return ((Integer) size).intValue();
            } catch (Exception e) {
                Log.wtf(SigL360.d(18933), SigL360.d(18939), e);
            }
        }
        return 0;
    }

    /**
     * Collects names for indices 0 to size-1 in order, skipping any that b0_2.b reports as null or
     * whitespace-only. A null WorkSource or a size of 0 gives an empty list, and when f is missing
     * every name is null, so the list is also empty.
     */
    @o0_2
    @annotations.KeepForSdk
    public static List<String> f(@o0_2 WorkSource workSource) {
        int size;
        ArrayList<String> names = new ArrayList<>();
        if (workSource == null) {
            size = 0;
        } else {
            size = i(workSource);
        }
        if (size != 0) {
            for (int i = 0; i < size; i++) {
                String name = e(workSource, i);
                if (!b0_2.b(name)) {
                    com.google.android.gms.common.internal.v_2.r(name);
                    names.add(name);
                }
            }
        }
        return names;
    }
}
