/*
 * Answers questions about the device's form factor and features from Resources, PackageManager
 * system features and a sensor lookup. Each answer is computed once and stored in a static
 * nullable Boolean, where null means not computed yet. The cache is process-wide and not keyed by
 * argument, so the first Context or Resources to ask decides the answer for every later call.
 * There is no locking, so threads racing on a first call may each compute and store the value. e
 * combines most of the other checks into one verdict.
 */
package com.google.android.gms.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.StringDecoder;
import com.google.android.apps.common.proguard.SideEffectFree;

import sdk.SdkApi;

@SdkApi
public final class l_2 {
    /**
     * Each static caches one answer: j for a, g for d, m for b, h for p, i and l for inline checks
     * inside e, c for c, n for n, b for i, f for o, d for q, k for j, e for r, and a for e.
     */
    @Nullable
    private static Boolean j = null;
    @Nullable
    private static Boolean g = null;
    @Nullable
    private static Boolean m = null;
    @Nullable
    private static Boolean h = null;
    @Nullable
    private static Boolean i = null;
    @Nullable
    private static Boolean l = null;
    @Nullable
    private static Boolean c = null;
    @Nullable
    private static Boolean n = null;
    @Nullable
    private static Boolean b = null;
    @Nullable
    private static Boolean f = null;
    @Nullable
    private static Boolean d = null;
    @Nullable
    private static Boolean k = null;
    @Nullable
    private static Boolean e = null;
    @Nullable
    private static Boolean a = null;

    private l_2() {
    }

    @SdkApi
    public static boolean f(@NonNull Context context) {
        return q(context.getResources());
    }

    @TargetApi(21)
    @SdkApi
    public static boolean g(@NonNull Context context) {
        return o(context);
    }

    @SdkApi
    public static boolean h(@NonNull Context context) {
        return i(context.getResources());
    }

    @SdkApi
    public static boolean i(@NonNull Resources resources) {
        // A null argument returns false without touching the cache, so a later call with real
        // Resources still computes and stores the answer.
        if (resources == null) {
            return false;
        }
        if (b == null) {
            // Masking screenLayout with 15 keeps the screen-size bits. Values above 3 are the
            // xlarge size, so b is true for xlarge screens or whenever q holds.
            int screenSize = resources.getConfiguration().screenLayout & 15;
            b = Boolean.valueOf(screenSize > 3 || q(resources));
        }
        return b.booleanValue();
    }

    @SideEffectFree
    @TargetApi(20)
    @SdkApi
    public static boolean l(@NonNull Context context) {
        return r(context.getPackageManager());
    }

    @TargetApi(26)
    @SdkApi
    public static boolean m(@NonNull Context context) {
        // True when l holds and v_2.m() is false. Failing that, o must hold and either v_2.n() is
        // false or v_2.q() is true. Nothing is cached here, though l and o cache their own
        // answers.
        if (l(context) && !v_2.m()) {
            return true;
        }
        return o(context) && (!v_2.n() || v_2.q());
    }

    public static boolean q(@NonNull Resources resources) {
        if (resources == null) {
            return false;
        }
        if (d == null) {
            Configuration configuration = resources.getConfiguration();
            boolean tablet = true;
            // The flag starts true and is cleared when the size bits exceed 3 or the smallest
            // width is under 600dp. A large layout (3) at 600dp therefore gives true, while xlarge
            // (4) gives false here and is covered by i.
            if ((configuration.screenLayout & 15) > 3 || configuration.smallestScreenWidthDp < 600) {
                tablet = false;
            }
            d = Boolean.valueOf(tablet);
        }
        return d.booleanValue();
    }

    @SdkApi
    public static boolean a(@NonNull Context context) {
        PackageManager packageManager = context.getPackageManager();
        // getPackageManager runs on every call; only the feature lookup is skipped once j is set.
        if (j == null) {
            j = Boolean.valueOf(v_2.n() && packageManager.hasSystemFeature(StringDecoder.decode(18955)));
        }
        return j.booleanValue();
    }

    @SdkApi
    public static boolean b(@NonNull Context context) {
        if (m == null) {
            m = Boolean.valueOf(v_2.q() && context.getPackageManager().hasSystemFeature(StringDecoder.decode(18956)));
        }
        return m.booleanValue();
    }

    @SdkApi
    public static boolean c(@NonNull Context context) {
        if (c == null) {
            // A missing sensor service gives false, and that false is cached like any other
            // answer.
            SensorManager sensorManager = (SensorManager) context.getSystemService(StringDecoder.decode(1854));
            // sensor type 36 is the hinge angle sensor
            c = Boolean.valueOf(v_2.q() && sensorManager != null && sensorManager.getDefaultSensor(36) != null);
        }
        return c.booleanValue();
    }

    @SdkApi
    public static boolean d(@NonNull Context context) {
        if (g == null) {
            PackageManager packageManager = context.getPackageManager();
            g = Boolean.valueOf(packageManager.hasSystemFeature(StringDecoder.decode(18957)) && packageManager.hasSystemFeature(StringDecoder.decode(18958)));
        }
        return g.booleanValue();
    }

    @SdkApi
    public static boolean e(@NonNull Context context) {
        // A positive c settles the answer as true. Otherwise any of h, l or p, then the cached
        // feature i, a or j, then the cached feature l, b or n makes it false. Only if all of
        // these fail does it stay true. The inner caches i and l are filled only when evaluation
        // reaches them.
        if (a == null) {
            boolean result = true;
            if (!c(context)) {
                if (!h(context) && !l(context) && !p(context)) {
                    if (i == null) {
                        i = Boolean.valueOf(context.getPackageManager().hasSystemFeature(StringDecoder.decode(18959)));
                    }
                    if (i.booleanValue() || a(context) || j(context)) {
                        result = false;
                    } else {
                        if (l == null) {
                            l = Boolean.valueOf(context.getPackageManager().hasSystemFeature(StringDecoder.decode(18960)));
                        }
                        if (l.booleanValue() || b(context) || n(context)) {
                            result = false;
                        }
                    }
                } else {
                    result = false;
                }
            }
            a = Boolean.valueOf(result);
        }
        return a.booleanValue();
    }

    @SdkApi
    public static boolean j(@NonNull Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (k == null) {
            k = Boolean.valueOf(packageManager.hasSystemFeature(StringDecoder.decode(18961)) || packageManager.hasSystemFeature(StringDecoder.decode(18962)) || packageManager.hasSystemFeature(StringDecoder.decode(18963)));
        }
        return k.booleanValue();
    }

    @SdkApi
    public static boolean k() {
        // The value read here is not used. The result comes only from comparing Build.TYPE with a
        // fixed string, and nothing is cached.
        int ignored = com.google.android.gms.common.k_2.a;
        return StringDecoder.decode(6232).equals(Build.TYPE);
    }

    @SdkApi
    public static boolean n(@NonNull Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (n == null) {
            n = Boolean.valueOf(packageManager.hasSystemFeature(StringDecoder.decode(18964)));
        }
        return n.booleanValue();
    }

    @TargetApi(21)
    public static boolean o(@NonNull Context context) {
        if (f == null) {
            f = Boolean.valueOf(v_2.j() && context.getPackageManager().hasSystemFeature(StringDecoder.decode(18205)));
        }
        return f.booleanValue();
    }

    public static boolean p(@NonNull Context context) {
        if (h == null) {
            h = Boolean.valueOf(context.getPackageManager().hasSystemFeature(StringDecoder.decode(18965)) || context.getPackageManager().hasSystemFeature(StringDecoder.decode(18966)));
        }
        return h.booleanValue();
    }

    @SideEffectFree
    @TargetApi(20)
    public static boolean r(@NonNull PackageManager packageManager) {
        // Takes a PackageManager directly so callers without a Context can use it; l is a wrapper
        // over this method. The answer is cached in e.
        if (e == null) {
            e = Boolean.valueOf(v_2.i() && packageManager.hasSystemFeature(StringDecoder.decode(18967)));
        }
        return e.booleanValue();
    }
}
