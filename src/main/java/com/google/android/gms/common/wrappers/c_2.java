/*
 * Thin wrapper over one Context and its PackageManager for permission checks, package lookups and
 * questions about the calling app. Lookups that name a missing package throw NameNotFoundException
 * to the caller. g combines the calling uid with the cached self-check in a_2, and h tells whether
 * a uid owns a package name, using AppOpsManager when v_2.h() holds.
 */
package com.google.android.gms.common.wrappers;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.StringDecoder;
import com.google.android.gms.common.util.v_2;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

@f4.a_2
public class c_2 {

    /**
     * Usually an application context, because d_2 passes one when it is available.
     */
    @NonNull
    protected final Context a;

    @f4.a_2
    public int a(@NonNull String permission) {
        // Checks the calling process during an IPC, or this app itself when no IPC is in progress.
        return this.a.checkCallingOrSelfPermission(permission);
    }

    @ResultIgnorabilityUnspecified
    @f4.a_2
    public int b(@NonNull String permission, @NonNull String packageName) {
        return this.a.getPackageManager().checkPermission(permission, packageName);
    }

    @ResultIgnorabilityUnspecified
    @NonNull
    @f4.a_2
    public ApplicationInfo c(@NonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.a.getPackageManager().getApplicationInfo(packageName, flags);
    }

    @NonNull
    @f4.a_2
    public CharSequence d(@NonNull String packageName) throws PackageManager.NameNotFoundException {
        // Flags 0 fetch basic ApplicationInfo, which is enough to get the label.
        return this.a.getPackageManager().getApplicationLabel(this.a.getPackageManager().getApplicationInfo(packageName, 0));
    }

    @ResultIgnorabilityUnspecified
    @NonNull
    @f4.a_2
    public Pair<CharSequence, Drawable> e(@NonNull String packageName) throws PackageManager.NameNotFoundException {
        // One ApplicationInfo lookup feeds both the label and the icon.
        ApplicationInfo applicationInfo = this.a.getPackageManager().getApplicationInfo(packageName, 0);
        return Pair.create(this.a.getPackageManager().getApplicationLabel(applicationInfo), this.a.getPackageManager().getApplicationIcon(applicationInfo));
    }

    @ResultIgnorabilityUnspecified
    @NonNull
    @f4.a_2
    public PackageInfo f(@NonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.a.getPackageManager().getPackageInfo(packageName, flags);
    }

    @f4.a_2
    public boolean g() {
        String nameForUid;
        // A call from our own uid uses the cached self-check in a_2 instead of asking
        // PackageManager about a name.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return a_2.a(this.a);
        }
        // getNameForUid gives null for an unknown uid, and that case falls through to false.
        if (v_2.n() && (nameForUid = this.a.getPackageManager().getNameForUid(Binder.getCallingUid())) != null) {
            return this.a.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }

    public c_2(@NonNull Context context) {
        this.a = context;
    }

    @TargetApi(19)
    public final boolean h(int uid, @NonNull String packageName) {
        // Here checkPackage throws SecurityException when the uid does not own the package, which
        // maps to false; a missing AppOpsManager throws NullPointerException, which this catch
        // does not handle.
        if (v_2.h()) {
            try {
                Context context = this.a;
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(5098));
                if (appOpsManager != null) {
                    appOpsManager.checkPackage(uid, packageName);
                    return true;
                }
                throw new NullPointerException(StringDecoder.decode(18995));
            } catch (SecurityException e) {
                return false;
            }
        }
        // Otherwise the uid's packages are scanned for an exact match. For example, a uid that
        // owns only one package matches just that name, and a null list or null name gives false.
        String[] packagesForUid = this.a.getPackageManager().getPackagesForUid(uid);
        if (packageName != null && packagesForUid != null) {
            for (String name : packagesForUid) {
                if (packageName.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
