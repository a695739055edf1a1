/*
 * Reads and writes statistics values in SharedPreferences. Every key gets a decoded prefix and
 * then goes through StatHelper2.buildKey, so a value is found again only under the same key form,
 * which can include the process name. Writes use commit, which returns only after the change is
 * saved. getPreferences reopens a named store on every call and falls back to the default
 * preferences.
 */
package com.tencent.android.tpush.stat.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.StringDecoder;

public class StatPrefs {
    /**
     * Holds the store obtained by the most recent getPreferences call; each call overwrites it
     * rather than reusing it.
     */
    private static SharedPreferences prefs;

    public static void putInt(Context context, String key, int value) {
        // Prefix plus buildKey; the matching getter must build the key the same way to read this
        // value back.
        String buildKey = StatHelper2.buildKey(context, StringDecoder.decode(36774) + key);
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(buildKey, value);
        edit.commit();
    }

    public static void putLong(Context context, String key, long value) {
        String buildKey = StatHelper2.buildKey(context, StringDecoder.decode(36774) + key);
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(buildKey, value);
        edit.commit();
    }

    public static void putString(Context context, String key, String value) {
        String buildKey = StatHelper2.buildKey(context, StringDecoder.decode(36774) + key);
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(buildKey, value);
        edit.commit();
    }

    public static String getString2(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(StatHelper2.buildKey(context, StringDecoder.decode(36774) + key), defaultValue);
    }

    public static int getInt2(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(StatHelper2.buildKey(context, StringDecoder.decode(36774) + key), defaultValue);
    }

    public static long getLong2(Context context, String key, long defaultValue) {
        return getPreferences(context).getLong(StatHelper2.buildKey(context, StringDecoder.decode(36774) + key), defaultValue);
    }

    /**
     * Opens the named store. If that returns null or throws, the default shared preferences are
     * used instead, and null is returned only if that also throws.
     */
    static synchronized SharedPreferences getPreferences(Context context) {
        try {
            prefs = context.getSharedPreferences(StringDecoder.decode(36775), 4);
            if (prefs == null) {
                prefs = PreferenceManager.getDefaultSharedPreferences(context);
            }
        } catch (Throwable e) {
            try {
                prefs = PreferenceManager.getDefaultSharedPreferences(context);
                return prefs;
            } catch (Throwable e2) {
                return null;
            }
        }
        return prefs;
    }
}
