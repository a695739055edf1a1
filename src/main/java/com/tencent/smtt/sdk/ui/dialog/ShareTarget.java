/*
 * Represents one entry in a share chooser. An entry is a resolved system activity, a custom entry
 * built from a resource id and key, or a pinned entry with an explicit icon, package and summary.
 * The getters prefer the ResolveInfo whenever one is set, so attaching one later switches the
 * label and package to the system values. loadPackageIcon reads an installed app's icon from that
 * app's own resources, and getIcon tries it first when no icon was supplied.
 */
package com.tencent.smtt.sdk.ui.dialog;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;

import com.SigL360;

import java.io.BufferedInputStream;

public class ShareTarget {
    private Context context;
    private Drawable icon;
    private ResolveInfo resolveInfo;
    private String label = "";
    private String packageName;
    private String summary = "";
    private boolean custom = false;
    private boolean pinned = false;
    private String key = "";

    /**
     * Label and package stay null because getLabel and getPackageName take them from res while it
     * is set.
     */
    ShareTarget(Context context, ResolveInfo res) {
        this.context = context.getApplicationContext();
        this.resolveInfo = res;
        this.icon = null;
        this.label = null;
        this.packageName = null;
    }

    ShareTarget(Context context, int resId, String key, String label) {
        Drawable d = null;
        // -1 means no resource. A missing or failing resource falls back to the built-in icon
        // below.
        if (resId != -1) {
            try {
                d = context.getResources().getDrawable(resId);
            } catch (Exception e) {
                d = null;
            }
        }

        if (d == null) {
            d = DialogIconResources.getIconDrawable(SigL360.d(41221));
        }

        this.context = context.getApplicationContext();
        this.resolveInfo = null;
        this.packageName = null;
        this.icon = d;
        this.label = label;
        this.custom = true;
        this.key = key;
    }

    ShareTarget(Context context, Drawable icon, String label, String packageName, String summary) {
        this.context = context.getApplicationContext();
        this.resolveInfo = null;
        this.icon = icon;
        this.label = label;
        this.packageName = packageName;
        this.pinned = true;
        this.summary = summary;
    }

    public static Drawable loadPackageIcon(Context context, String targetPackageName) {
        // One fixed package gets the built-in icon instead of its installed one. Any failure there
        // is logged and yields null.
        if (SigL360.d(39928).equals(targetPackageName)) {
            try {
                return DialogIconResources.getIconDrawable(SigL360.d(41221));
            } catch (Throwable t) {
                Log.e(SigL360.d(877), SigL360.d(41222) + Log.getStackTraceString(t));
                return null;
            }
        } else {
            PackageManager pm = context.getApplicationContext().getPackageManager();

            try {
                Drawable drawable = null;
                // 128 is PackageManager.GET_META_DATA. An unknown package throws
                // NameNotFoundException, which the outer catch logs before returning null.
                ApplicationInfo appInfo = pm.getApplicationInfo(targetPackageName, 128);
                if (appInfo == null) {
                    return null;
                } else {
                    Resources res = pm.getResourcesForApplication(appInfo);
                    TypedValue val = new TypedValue();
                    // Resolves the icon resource id to its file path inside the app's package,
                    // following references. The file can then be opened from the app's asset
                    // manager using the matching asset cookie.
                    res.getValue(appInfo.icon, val, true);
                    String path = val.string.toString();

                    AssetFileDescriptor afd = null;
                    BufferedInputStream is = null;
                    try {
                        afd = res.getAssets().openNonAssetFd(val.assetCookie, path);
                        is = new BufferedInputStream(afd.createInputStream());
                        drawable = Drawable.createFromResourceStream(res, val, is, null);
                    } catch (Exception ignored) {
                        // the icon file could not be decoded; null is returned
                    } finally {
                        // Streams are closed in reverse order of opening. Close failures are
                        // ignored, so the decoded drawable, or null, is still returned.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (Exception ignored) {
                            }
                        }
                        if (afd != null) {
                            try {
                                afd.close();
                            } catch (Exception ignored) {
                            }
                        }
                    }

                    return drawable;
                }
            } catch (Exception e) {
                Log.e(SigL360.d(345), SigL360.d(41223) + e);
                return null;
            }
        }
    }

    public Drawable getIcon() {
        if (this.icon != null) {
            return this.icon;
        } else {
            // The result is not cached. Each call with a null icon repeats the package lookup and
            // decode, then falls back to the ResolveInfo icon, and otherwise returns null.
            Drawable d = loadPackageIcon(this.context, this.getPackageName());
            if (d == null) {
                if (this.resolveInfo != null) {
                    d = this.resolveInfo.loadIcon(this.context.getPackageManager());
                } else {
                    d = this.icon;
                }
            }

            return d;
        }
    }

    public void setIcon(Drawable d) {
        this.icon = d;
    }

    public String getLabel() {
        // Once a ResolveInfo is present, its label overrides the stored label.
        return this.resolveInfo != null ? this.resolveInfo.loadLabel(this.context.getPackageManager()).toString() : this.label;
    }

    public ResolveInfo getResolveInfo() {
        return this.resolveInfo;
    }

    public void setResolveInfo(ResolveInfo ri) {
        this.resolveInfo = ri;
    }

    public String getPackageName() {
        if (this.resolveInfo != null) {
            return this.resolveInfo.activityInfo.packageName;
        } else {
            // Never returns null: a missing package becomes an empty string, which callers compare
            // with equals and TextUtils.isEmpty.
            return this.packageName == null ? "" : this.packageName;
        }
    }

    public boolean isCustom() {
        return this.custom;
    }

    public boolean isPinned() {
        return this.pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public String getKey() {
        return this.key;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
