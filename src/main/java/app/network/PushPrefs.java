package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.SigL360;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * PushPrefs - Push-related preferences manager.
 */
public class PushPrefs {

    /**
     * Cached after the first call for the life of the process. It is built from the application
     * context so no shorter-lived context is kept.
     */
    public static SharedPreferences preferences;

    public static SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            preferences = context.getApplicationContext()
                    .getSharedPreferences(SigL360.d(16162), Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public static Set<String> getTagsOfType(Context context, byte tagType) {
        // Each tag type has its own key: the prefix followed by the type in decimal, for example
        // prefix + "3" for type 3. When nothing is stored, a new empty set is returned. A set
        // returned from SharedPreferences must not be modified in place.
        return getPreferences(context).getStringSet(SigL360.d(16153) + tagType, new LinkedHashSet<String>());
    }

    public static String getAlias(Context context) {
        return getPreferences(context).getString(SigL360.d(16151), "");
    }

    public static String getTag(Context context, int index) {
        // The key is the prefix followed by the index in decimal, so each index is stored
        // separately.
        return getPreferences(context).getString(SigL360.d(16152) + index, "");
    }

    public static void setTagValue(Context context, byte tagType, String value) {
        // commit() writes synchronously and blocks the caller until the write finishes. Its
        // boolean result is ignored throughout this class.
        getPreferences(context).edit().putString(SigL360.d(16154) + tagType, value).commit();
    }

    public static void setTagSet(Context context, byte tagType, Set<String> tags) {
        getPreferences(context).edit().putStringSet(SigL360.d(16153) + tagType, tags).commit();
    }

    public static void setIndexedTag(Context context, int index, String value) {
        getPreferences(context).edit().putString(SigL360.d(16152) + index, value).commit();
    }

    public static void setTimestamp(Context context, long timestamp) {
        getPreferences(context).edit().putLong(SigL360.d(16155), timestamp).commit();
    }

    public static void setAlias(Context context, String alias) {
        getPreferences(context).edit().putString(SigL360.d(16151), alias).commit();
    }

    public static void setTags(Context context, Set<String> tags) {
        getPreferences(context).edit().putStringSet(SigL360.d(16156), tags).commit();
    }

    public static String getSessionId(Context context) {
        return getPreferences(context).getString(SigL360.d(16157), "");
    }

    public static String getTagValue(Context context, byte tagType) {
        return getPreferences(context).getString(SigL360.d(16154) + tagType, "");
    }

    public static void setCounter(Context context, int value) {
        getPreferences(context).edit().putInt(SigL360.d(15934), value).commit();
    }

    public static void setSessionTime(Context context, long sessionTime) {
        getPreferences(context).edit().putLong(SigL360.d(16158), sessionTime).commit();
    }

    public static void setSessionId(Context context, String sessionId) {
        getPreferences(context).edit().putString(SigL360.d(16157), sessionId).commit();
    }

    public static void setPendingTags(Context context, Set<String> tags) {
        getPreferences(context).edit().putStringSet(SigL360.d(16159), tags).commit();
    }

    public static long getTimestamp(Context context) {
        // Returns 0 when no timestamp has been stored.
        return getPreferences(context).getLong(SigL360.d(16155), 0);
    }

    public static void setRetryLimit(Context context, int limit) {
        getPreferences(context).edit().putInt(SigL360.d(15938), limit).commit();
    }

    public static void setMobile(Context context, String mobile) {
        getPreferences(context).edit().putString(SigL360.d(16160), mobile).commit();
    }

    public static int getCounter(Context context) {
        return getPreferences(context).getInt(SigL360.d(15934), 0);
    }

    public static void setTopic(Context context, String topic) {
        getPreferences(context).edit().putString(SigL360.d(16161), topic).commit();
    }

    public static int getRetryLimit(Context context) {
        // Falls back to 5 when no limit has been stored.
        return getPreferences(context).getInt(SigL360.d(15938), 5);
    }

    public static String getMobile(Context context) {
        return getPreferences(context).getString(SigL360.d(16160), "");
    }

    public static String getTopic(Context context) {
        return getPreferences(context).getString(SigL360.d(16161), "");
    }

    public static Set<String> getTagSet(Context context) {
        return getPreferences(context).getStringSet(SigL360.d(16156), new LinkedHashSet<String>());
    }

    public static Set<String> getPendingTags(Context context) {
        return getPreferences(context).getStringSet(SigL360.d(16159), new LinkedHashSet<String>());
    }
}
