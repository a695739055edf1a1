/*
 * Holds the push SDK's process-wide settings in static fields and loads each one lazily. Lookups
 * fall through from the in-memory cache to PushPreferences, then to CommonHelper.getMetaData, and
 * finally to a value derived from other settings. Setters update the cache at once and persist to
 * PushPreferences. A changed token clears the stat, log and tag caches so they are rebuilt from
 * the new value. Registration is kept as a flag plus a timestamp, and the flag counts only within
 * an hour of being marked.
 */
package com.tencent.tpns.baseapi.core;

import android.content.Context;
import android.text.TextUtils;

import com.SigL360;
import com.tencent.tpns.baseapi.base.PushPreferences;
import com.tencent.tpns.baseapi.base.device.GuidInfoManager;
import com.tencent.tpns.baseapi.base.util.CloudManager;
import com.tencent.tpns.baseapi.base.util.CommonHelper;
import com.tencent.tpns.baseapi.base.util.CommonWorkingThread;
import com.tencent.tpns.baseapi.base.util.Logger;
import com.tencent.tpns.baseapi.base.util.PushMd5Pref;
import com.tencent.tpns.baseapi.base.util.TTask;
import com.tencent.tpns.baseapi.base.util.Util;
import com.tencent.tpns.baseapi.core.net.HostConfig;

import java.net.URL;

public class PushConfig {
    private static String token = null;
    private static String statInfo = null;
    private static String statInfoV2 = null;
    private static String customInfo = null;
    private static String logInfo = null;
    private static String tagInfo = null;
    private static String guidTag = null;
    /**
     * -1 means not loaded yet. These are volatile, and the accessors that read them are
     * synchronized on the class.
     */
    private static volatile long accessId = -1;
    private static volatile long fallbackAccessId = -1;
    private static volatile String accessKey = "";
    /**
     * Starts at -1 and is used as the default when the stored md5 flag is missing, so a missing
     * flag reads as enabled.
     */
    private static int md5Flag = -1;

    /**
     * With a null context the cached value is returned without loading, which may be -1. Once a
     * value other than -1 is cached, it is never loaded again.
     */
    public static synchronized long getAccessId(Context context) {
        if (context == null) {
            return accessId;
        }

        if (accessId != -1) {
            return accessId;
        }

        // PushPreferences is tried first. The metadata is read only when the preference is absent,
        // and the preference and the metadata use the same key.
        accessId = PushPreferences.getLong(context, SigL360.d(31297), -1);
        if (accessId == -1) {
            Object mtdata = CommonHelper.getMetaData(context, SigL360.d(31297), null);
            if (mtdata != null) {
                try {
                    // Any metadata that does not parse as a long is caught here and leaves the
                    // sentinel -1.
                    accessId = Long.valueOf(mtdata.toString());
                } catch (Throwable th) {
                    Logger.w(SigL360.d(31306), SigL360.d(31307), th);
                    accessId = -1;
                }
            }
        }

        if (accessId == -1) {
            Logger.e(SigL360.d(31306), SigL360.d(31308));
        }
        return accessId;
    }

    public static synchronized void setAccessId(final Context context, final long accessId) {
        if (context == null) {
            Logger.e(SigL360.d(31306), SigL360.d(31309));
            return;
        }

        // Compares against the loaded value, not just the cached one. For example, if 100 is
        // stored and 200 is passed, the guid info is cleared before the switch.
        long dbAccessId = getAccessId(context);
        if (accessId != dbAccessId) {
            GuidInfoManager.clearGuidInfo(context);
        }

        PushConfig.accessId = accessId;
        // The static value changes at once, but the preference write runs later on
        // CommonWorkingThread. Reads in the same process therefore see the new ID before it is
        // stored.
        CommonWorkingThread.getInstance().execute(new TTask() {
            @Override
            public void TRun() {
                PushPreferences.putLong(context, SigL360.d(31297), accessId);
            }
        });
    }

    public static synchronized void setAccessKey(final Context context, final String accessKey) {
        if (context == null || accessKey == null) {
            Logger.e(SigL360.d(31306), SigL360.d(31310));
            return;
        }

        if (PushConfig.accessKey != accessKey) {
            PushConfig.accessKey = accessKey;
            CommonWorkingThread.getInstance().execute(new TTask() {
                @Override
                public void TRun() {
                    PushPreferences.putString(context, SigL360.d(31298), accessKey);
                }
            });
        }
    }

    public static void setPushEnabled(final Context context, boolean pushEnabled) {
        try {
            PushPreferences.putBoolean(context, SigL360.d(31311), pushEnabled);
        } catch (Throwable e) {
            Logger.w(SigL360.d(31306), SigL360.d(31312) + e);
        }
    }

    /**
     * An empty key counts as unset. If nothing is found, the lookup runs again on every call.
     */
    public static synchronized String getAccessKey(Context context) {
        if (!Util.isNullOrEmptyString(accessKey)) {
            return accessKey;
        }

        accessKey = PushPreferences.getString(context, SigL360.d(31298), null);
        if (Util.isNullOrEmptyString(accessKey)) {
            Object accessKeyObj = CommonHelper.getMetaData(context, SigL360.d(31298), null);
            if (accessKeyObj != null)
                accessKey = accessKeyObj.toString();
        }

        if (Util.isNullOrEmptyString(accessKey)) {
            Logger.e(SigL360.d(31306), SigL360.d(31313));
        }
        return accessKey;
    }

    public static void setToken(final Context context, String token) {
        if (TextUtils.isEmpty(token))
            return;

        // getToken may cache a fallback value, so a first real token is compared with that
        // fallback and is stored whenever they differ.
        String tokenInDb = getToken(context);
        if (!token.equals(tokenInDb)) {
            // The same reset is done by setServerUrl when the register key changes.
            PushPreferences.putLong(context, SigL360.d(31060), 0);
            Logger.w(SigL360.d(31306), SigL360.d(31314));
            PushConfig.token = token;
            // Only the caches built from the token are cleared. customInfo and guidTag keep their
            // old values.
            statInfo = null;
            statInfoV2 = null;
            logInfo = null;
            tagInfo = null;
            PushPreferences.putString(context, SigL360.d(31315), token);
        }
    }

    /**
     * Each fallback result is kept in the static token. The fallback value is then returned on
     * later calls even if a preference is written later by other code.
     */
    public static String getToken(Context context) {
        String tag = SigL360.d(31306);
        if (TextUtils.isEmpty(token)) {
            token = PushPreferences.getString(context, SigL360.d(31315), null);
        }

        if (TextUtils.isEmpty(token)) {
            String appKeyWithChannelName = SigL360.d(31315);
            Object appKey = CommonHelper.getMetaData(context, appKeyWithChannelName, null);
            if (appKey != null) {
                token = String.valueOf(appKey);
            }
        }

        // Fall back to the value matching the configured server URL
        if (TextUtils.isEmpty(token)) {
            try {
                String ribbon = PushPreferences.getString(context, SigL360.d(31316), null);
                if (TextUtils.isEmpty(ribbon)) {
                    String appKeyWithChannelName = SigL360.d(31316);
                    Object appKey = CommonHelper.getMetaData(context, appKeyWithChannelName, null);
                    if (appKey != null) {
                        ribbon = String.valueOf(appKey);
                    }
                }

                // Matching is done by substring. The PRIMARY keyword is tested first, so a URL
                // containing both keywords maps to the PRIMARY domain.
                if (!TextUtils.isEmpty(ribbon)) {
                    if (ribbon.contains(HostConfig.HostType.PRIMARY.getKeyword())) {
                        token = HostConfig.HostType.PRIMARY.getDomain();
                    } else if (ribbon.contains(HostConfig.HostType.SECONDARY.getKeyword())) {
                        token = HostConfig.HostType.SECONDARY.getDomain();
                    } else {
                        Logger.w(tag, SigL360.d(31317) + ribbon);
                    }
                }
            } catch (Throwable th) {
                Logger.w(tag, SigL360.d(31318) + th.toString());
            }
        }

        if (TextUtils.isEmpty(token)) {
            // Last resort, used when the preference, the metadata and the server URL all give
            // nothing.
            token = SigL360.d(31319);
        }

        return token;
    }

    public static void setServerUrl(Context context, String serverUrl) {
        if (TextUtils.isEmpty(serverUrl))
            return;

        // Compares the URL with the derived register key rather than with the saved URL. The reset
        // therefore depends on what getRegisterKey builds.
        String key = getRegisterKey(context);
        if (key != null && !key.equals(serverUrl)) {
            PushPreferences.putLong(context, SigL360.d(31060), 0);
            Logger.w(SigL360.d(31306), SigL360.d(31314));
        }
        // The URL is saved whether or not a reset happened.
        PushPreferences.putString(context, SigL360.d(31316), serverUrl);
    }

    /**
     * Unlike getGuidTag, the result is not cached and is rebuilt on each call. A non-empty guid
     * from CloudManager always takes priority, and gives prefix + guid + suffix.
     */
    public static String getRegisterKey(Context context) {
        String guid = CloudManager.getInstance(context).getGuid();
        String prefix = SigL360.d(31320);
        String suffix = SigL360.d(31321);
        String registerKey;
        if (!TextUtils.isEmpty(guid)) {
            registerKey = prefix + guid + suffix;
        } else {
            registerKey = "";
        }

        // Otherwise build it from the host of the saved server URL
        if (TextUtils.isEmpty(registerKey)) {
            registerKey = PushPreferences.getString(context, SigL360.d(31316), null);
            if (!TextUtils.isEmpty(registerKey)) {
                try {
                    URL url = new URL(registerKey);
                    if (!TextUtils.isEmpty(url.getHost())) {
                        // Only the host of the URL is used. If the URL parses but has no host, the
                        // raw URL string stays as the key.
                        registerKey = SigL360.d(1784) + url.getHost() + suffix;
                    }
                } catch (Throwable th) {
                    // A malformed saved URL falls through to the token-based key below.
                    registerKey = null;
                }
            }
        }

        if (TextUtils.isEmpty(registerKey)) {
            registerKey = prefix + getToken(context) + suffix;
        }

        return TextUtils.isEmpty(registerKey) ? SigL360.d(31322) : registerKey;
    }

    /**
     * The value set here is cached and wins over the cloud stat, but only until setToken clears
     * the cache.
     */
    public static void setStatInfo(Context context, String statInfo) {
        if (TextUtils.isEmpty(statInfo))
            return;

        String statInfoInDb = getStatInfo(context);
        if (!statInfo.equals(statInfoInDb)) {
            PushConfig.statInfo = statInfo;
            PushPreferences.putString(context, SigL360.d(31323), statInfo);
        }
    }

    /**
     * The order is the cloud stat, then the stored value, then one built from the token. After a
     * reset, a cloud stat therefore takes priority over the stored setting.
     */
    public static String getStatInfo(Context context) {
        if (TextUtils.isEmpty(statInfo)) {
            String cloudStat = CloudManager.getInstance(context).getStat();
            if (!TextUtils.isEmpty(cloudStat)) {
                statInfo = SigL360.d(31325) + cloudStat + SigL360.d(31324);
            }
        }

        if (TextUtils.isEmpty(statInfo)) {
            statInfo = PushPreferences.getString(context, SigL360.d(31323), null);
        }

        if (TextUtils.isEmpty(statInfo)) {
            statInfo = SigL360.d(31325) + getToken(context) + SigL360.d(31324);
        }

        if (TextUtils.isEmpty(statInfo)) {
            statInfo = SigL360.d(31326);
        }

        return statInfo;
    }

    public static void setStatInfoV2(Context context, String statInfoV2) {
        if (TextUtils.isEmpty(statInfoV2))
            return;

        String statInfoV2InDb = getStatInfoV2(context);
        if (!statInfoV2.equals(statInfoV2InDb)) {
            PushConfig.statInfoV2 = statInfoV2;
            PushPreferences.putString(context, SigL360.d(31327), statInfoV2);
        }
    }

    /**
     * Follows the same order as getStatInfo, but uses its own preference key and the prefix also
     * used by getCustomInfo and getTagInfo.
     */
    public static String getStatInfoV2(Context context) {
        if (TextUtils.isEmpty(statInfoV2)) {
            String cloudStat = CloudManager.getInstance(context).getStat();
            if (!TextUtils.isEmpty(cloudStat)) {
                statInfoV2 = SigL360.d(31328) + cloudStat + SigL360.d(31324);
            }
        }

        if (TextUtils.isEmpty(statInfoV2)) {
            statInfoV2 = PushPreferences.getString(context, SigL360.d(31327), null);
        }

        if (TextUtils.isEmpty(statInfoV2)) {
            statInfoV2 = SigL360.d(31328) + getToken(context) + SigL360.d(31324);
        }

        if (TextUtils.isEmpty(statInfoV2)) {
            statInfoV2 = SigL360.d(31329);
        }

        return statInfoV2;
    }

    public static void setCustomInfo(Context context, String customInfo) {
        if (TextUtils.isEmpty(customInfo))
            return;

        String customInfoInDb = getCustomInfo(context);
        if (!customInfo.equals(customInfoInDb)) {
            PushConfig.customInfo = customInfo;
            PushPreferences.putString(context, SigL360.d(31330), customInfo);
        }
    }

    /**
     * Reads CloudManager.getCustom and otherwise follows the getStatInfoV2 order. setToken never
     * clears this cache.
     */
    public static String getCustomInfo(Context context) {
        if (TextUtils.isEmpty(customInfo)) {
            String cloudStat = CloudManager.getInstance(context).getCustom();
            if (!TextUtils.isEmpty(cloudStat)) {
                customInfo = SigL360.d(31328) + cloudStat + SigL360.d(31324);
            }
        }

        if (TextUtils.isEmpty(customInfo)) {
            customInfo = PushPreferences.getString(context, SigL360.d(31330), null);
        }

        if (TextUtils.isEmpty(customInfo)) {
            customInfo = SigL360.d(31328) + getToken(context) + SigL360.d(31324);
        }

        if (TextUtils.isEmpty(customInfo)) {
            customInfo = SigL360.d(31326);
        }

        return customInfo;
    }

    /**
     * Stores the URL without the comparison and reset that setServerUrl performs.
     */
    public static void saveServerUrl(Context context, String serverUrl) {
        PushPreferences.putString(context, SigL360.d(31316), serverUrl);
    }

    /**
     * Has no preference step. Without a cloud log value it is built from getToken.
     */
    public static String getLogInfo(Context context) {
        if (TextUtils.isEmpty(logInfo)) {
            String cloudLog = CloudManager.getInstance(context).getLog();
            if (!TextUtils.isEmpty(cloudLog)) {
                logInfo = SigL360.d(31325) + cloudLog + SigL360.d(31331);
            }
        }

        if (TextUtils.isEmpty(logInfo)) {
            logInfo = SigL360.d(31325) + getToken(context) + SigL360.d(31331);
        }

        if (TextUtils.isEmpty(logInfo)) {
            logInfo = SigL360.d(31332);
        }

        return logInfo;
    }

    /**
     * Built once from the token and rebuilt only after setToken clears it.
     */
    public static String getTagInfo(Context context) {
        if (TextUtils.isEmpty(tagInfo)) {
            String token = getToken(context);
            tagInfo = SigL360.d(31328) + token + SigL360.d(31333);
        }

        return tagInfo;
    }

    /**
     * Mirrors getRegisterKey but uses its own suffix on the guid and token paths, while the host
     * path keeps the register suffix. The result is cached in guidTag and never cleared here.
     */
    public static String getGuidTag(Context context) {
        if (TextUtils.isEmpty(guidTag)) {
            String guid = CloudManager.getInstance(context).getGuid();
            String suffix = SigL360.d(31334);
            String prefix = SigL360.d(31320);
            String registerKey;
            if (!TextUtils.isEmpty(guid)) {
                registerKey = prefix + guid + suffix;
            } else {
                registerKey = "";
            }

            // Otherwise build it from the host of the saved server URL
            if (TextUtils.isEmpty(registerKey)) {
                registerKey = PushPreferences.getString(context, SigL360.d(31316), null);
                if (!TextUtils.isEmpty(registerKey)) {
                    try {
                        URL url = new URL(registerKey);
                        if (!TextUtils.isEmpty(url.getHost())) {
                            registerKey = SigL360.d(1784) + url.getHost() + SigL360.d(31321);
                        }
                    } catch (Throwable th) {
                        registerKey = null;
                    }
                }
            }

            if (TextUtils.isEmpty(registerKey)) {
                registerKey = prefix + getToken(context) + suffix;
            }

            guidTag = Util.isNullOrEmptyString(registerKey) ? SigL360.d(31335) : registerKey;
        }

        return guidTag;
    }

    public static boolean isPushEnabled(Context context) {
        boolean enabled = false;
        try {
            enabled = PushPreferences.getBoolean(context, SigL360.d(31311), false);
        } catch (Throwable e) {
            Logger.w(SigL360.d(31306), SigL360.d(31336) + e);
        }
        return enabled;
    }

    /**
     * Reads only metadata, never PushPreferences. The sentinel -1 is the result when the metadata
     * is absent or does not parse.
     */
    public static synchronized long getFallbackAccessId(Context context) {
        if (context == null) {
            return fallbackAccessId;
        }

        if (fallbackAccessId != -1) {
            return fallbackAccessId;
        }

        if (fallbackAccessId == -1) {
            Object mtdata = CommonHelper.getMetaData(context, SigL360.d(31337), null);
            if (mtdata != null) {
                try {
                    String str = mtdata.toString();
                    // Removes every occurrence of the given substring before parsing, so only the
                    // rest must be a valid long.
                    fallbackAccessId = Long.valueOf(str.replace(SigL360.d(5365), ""));
                } catch (Throwable th) {
                    Logger.w(SigL360.d(31306), SigL360.d(31338), th);
                    fallbackAccessId = -1;
                }
            }
        }

        if (fallbackAccessId == -1) {
            Logger.d(SigL360.d(31306), SigL360.d(31339));
        }
        return fallbackAccessId;
    }

    /**
     * Any stored value other than 0 means enabled. A missing entry keeps md5Flag at -1, and -1
     * also means enabled. A null context or a read failure returns true as well.
     */
    public static boolean isMd5Enabled(Context context) {
        if (context == null) {
            return true;
        }

        try {
            md5Flag = PushMd5Pref.getInt(context, context.getPackageName() + SigL360.d(31340), md5Flag);
            return md5Flag != 0;
        } catch (Throwable e) {
            Logger.w(SigL360.d(31306), SigL360.d(31341));
        }
        return true;
    }

    /**
     * Saves the flag and the current time together. isRegistered uses that time to expire the
     * flag.
     */
    public static void markRegistered(Context context) {
        long currentTime = System.currentTimeMillis();
        try {
            PushPreferences.putBoolean(context, SigL360.d(31342), true);
            PushPreferences.putLong(context, SigL360.d(31343), currentTime);
        } catch (Throwable th) {
            Logger.w(SigL360.d(31306), SigL360.d(31344) + th.getMessage());
        }
    }

    public static void clearRegistered(Context context) {
        try {
            PushPreferences.putBoolean(context, SigL360.d(31342), false);
            // A timestamp of 0 makes isRegisterExpired report expired even before the flag is
            // read.
            PushPreferences.putLong(context, SigL360.d(31343), 0);
        } catch (Throwable th) {
            Logger.w(SigL360.d(31306), SigL360.d(31345) + th.getMessage());
        }
    }

    /**
     * An expired timestamp wins over a true flag, so marking must be repeated at least once an
     * hour.
     */
    public static boolean isRegistered(Context context) {
        if (isRegisterExpired(context)) {
            return false;
        }
        boolean isRegistered = false;
        try {
            isRegistered = PushPreferences.getBoolean(context, SigL360.d(31342), false);
        } catch (Throwable th) {
            Logger.w(SigL360.d(31306), SigL360.d(31346) + th.getMessage());
        }
        return isRegistered;
    }

    // The saved state counts as expired once more than an hour has passed.
    private static boolean isRegisterExpired(Context context) {
        boolean isExpired = true;
        try {
            long savedTime = PushPreferences.getLong(context, SigL360.d(31343), 0);
            if (System.currentTimeMillis() - savedTime <= 60 * 60000) {
                isExpired = false;
            }
        } catch (Throwable th) {
            Logger.w(SigL360.d(31306), SigL360.d(31347) + th.getMessage());
        }
        return isExpired;
    }
}
