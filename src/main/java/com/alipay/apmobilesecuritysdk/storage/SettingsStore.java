/*
 * Keeps SDK settings as strings in one PrefStore file named by SigL360.decode(1204): a check
 * interval, a boolean flag, several code values and per-name timestamps whose keys are
 * SigL360.decode(1205) plus the name. Numbers and booleans are stored as text and parsed on read,
 * with 24 hours or 0 used when the text is missing or malformed. getDeviceUuid works apart from
 * the rest, caching an id in a static field and in a separate SharedPreferences file and creating
 * it once from a hashed random UUID.
 */
package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.SigL360;

import crypto.HashUtils;

import prefs.KeyValueStore;
import prefs.PrefStore;

import util.StringUtils;

import java.util.UUID;

/**
 * Stores SDK configuration switches and timestamp caches.
 */
public class SettingsStore {

    /**
     * Empty means not yet loaded; it is read and written only under the class lock inside
     * getDeviceUuid.
     */
    private static String cachedUuid = "";

    /**
     * Reads the configured check interval in milliseconds, defaulting to 24 hours.
     */
    public static long getCheckIntervalMillis(Context context) {
        // Example: a stored "3600000" gives 3600000, while a missing value or "abc" keeps 86400000
        // (24 hours). A negative stored number is returned as it is;
        // RuntimeState.isRecentlyChecked replaces it with 24 hours.
        String interval = PrefStore.getString(context, SigL360.decode(1204), SigL360.decode(1203));
        boolean present = StringUtils.isNotEmpty(interval);
        long millis = 86400000L;
        if (present) {
            try {
                millis = Long.parseLong(interval);
            } catch (Exception ignored) {
            }
        }
        return millis;
    }

    /**
     * Writes the same key getCheckIntervalMillis reads, so the text should be a decimal count of
     * milliseconds or the reader falls back to 24 hours.
     */
    public static void putStringSetting(Context context, String intervalMillis) {
        putSetting(context, SigL360.decode(1203), intervalMillis);
    }

    /**
     * Stores a timestamp under the given logical name.
     */
    public static void putTimestamp(Context context, String logicalName, long timestamp) {
        String key = new StringBuilder(SigL360.decode(1205)).append(logicalName).toString();
        String stringValue = String.valueOf(timestamp);
        // Stored as decimal text, e.g. 5000 becomes "5000", which getTimestamp parses back under
        // the same prefixed key.
        PrefStore.putString(context, SigL360.decode(1204), key, stringValue);
    }

    private static void putSetting(Context context, String key, String value) {
        PrefStore.putString(context, SigL360.decode(1204), key, value);
    }

    public static void putFlag(Context context, boolean enabled) {
        // isFlagSet compares against SigL360.decode(1176), so any other stored text, or none,
        // reads as false.
        String stored = enabled ? SigL360.decode(1176) : SigL360.decode(286);
        putSetting(context, SigL360.decode(1206), stored);
    }

    public static String getStoredCode(Context context) {
        return PrefStore.getString(context, SigL360.decode(1204), SigL360.decode(1207));
    }

    public static void putStoredCode(Context context, String value) {
        putSetting(context, SigL360.decode(1208), value);
    }

    public static void putSecondaryCode(Context context, String value) {
        putSetting(context, SigL360.decode(1207), value);
    }

    public static boolean isFlagSet(Context context) {
        String value = PrefStore.getString(context, SigL360.decode(1204), SigL360.decode(1206));
        return value != null && SigL360.decode(1176).equals(value);
    }

    public static String getTertiaryCode(Context context) {
        return PrefStore.getString(context, SigL360.decode(1204), SigL360.decode(1209));
    }

    public static void putTertiaryCode(Context context, String value) {
        putSetting(context, SigL360.decode(1210), value);
    }

    public static String getQuaternaryCode(Context context) {
        return PrefStore.getString(context, SigL360.decode(1204), SigL360.decode(1211));
    }

    public static void putQuaternaryCode(Context context, String value) {
        putSetting(context, SigL360.decode(1209), value);
    }

    /**
     * Returns the cached device id, creating and storing a hashed random UUID when none exists.
     */
    public static String getDeviceUuid(Context context) {
        synchronized (SettingsStore.class) {
            // Three levels: the in-memory cache, then the persisted value, then a new id generated
            // and stored.
            if (StringUtils.isEmpty(cachedUuid)) {
                cachedUuid = KeyValueStore.getString(context, SigL360.decode(1212), SigL360.decode(1213), "");
                if (StringUtils.isEmpty(cachedUuid)) {
                    String uniqueId = UUID.randomUUID().toString();
                    // Only the hex digest of the random UUID is cached and persisted, never the
                    // UUID itself.
                    String hashed = HashUtils.digestToHex(uniqueId);
                    cachedUuid = hashed;
                    String prefsName = SigL360.decode(1212);
                    String key = SigL360.decode(1213);
                    // A null digest is not persisted and is returned as it is.
                    if (hashed != null) {
                        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, 0).edit();
                        if (editor != null) {
                            editor.putString(key, hashed);
                            // commit writes synchronously, so the new id is on disk before it is
                            // returned.
                            editor.commit();
                        }
                    }
                }
            }
            return cachedUuid;
        }
    }

    public static void putOperationCode(Context context, String value) {
        putSetting(context, SigL360.decode(1214), value);
    }

    public static void putQuinaryCode(Context context, String value) {
        putSetting(context, SigL360.decode(1211), value);
    }

    public static long getTimestamp(Context context, String logicalName) {
        try {
            String key = new StringBuilder(SigL360.decode(1205)).append(logicalName).toString();
            String raw = PrefStore.getString(context, SigL360.decode(1204), key);
            // A missing or empty entry gives 0 and any parse failure is caught and also gives 0,
            // so 0 stands for "never recorded".
            return StringUtils.isEmpty(raw) ? 0 : Long.parseLong(raw);
        } catch (Throwable ignored) {
            return 0;
        }
    }
}
