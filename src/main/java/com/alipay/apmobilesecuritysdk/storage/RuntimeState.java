/*
 * Holds five process-wide string fields and a map of extra values, all static. The apply methods
 * copy a loaded record into the fields, toRecord snapshots them back into a LocalRecord, and reset
 * returns everything to empty. The getters and the bulk methods synchronize on the class, while
 * the single-field setters do not.
 */
package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;

import com.SigL360;
import com.alipay.apmobilesecuritysdk.logging.SecurityLogger;

import util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Static holder for SDK runtime state.
 */
public final class RuntimeState {

    private static String first;
    private static String second;
    private static String third;
    private static String fourth;
    private static String fifth;
    private static Map<String, String> extras;

    static {
        first = "";
        second = "";
        third = "";
        fourth = "";
        fifth = "";
        // HashMap is not thread-safe on its own; each access in this class goes through a method
        // synchronized on the class.
        extras = new HashMap<>();
    }

    public static synchronized String getFirst() {
        return first;
    }

    public static synchronized String getSecond() {
        return second;
    }

    public static synchronized String getFourth() {
        return fourth;
    }

    public static synchronized String getFifth() {
        return fifth;
    }

    public static synchronized String getThird() {
        return third;
    }

    public static synchronized void init() {
    }

    public static void setFirst(String value) {
        first = value;
    }

    public static void setSecond(String value) {
        second = value;
    }

    public static void setThird(String value) {
        third = value;
    }

    public static void setFourth(String value) {
        fourth = value;
    }

    public static void setFifth(String value) {
        fifth = value;
    }

    /**
     * Copies the record's fields into the runtime state.
     */
    public static synchronized void applyPrimaryRecord(PrimaryRecord record) {
        // A null record leaves the state untouched; a primary record carries only three fields, so
        // fourth and fifth keep their current values.
        if (record != null) {
            first = record.first;
            second = record.second;
            third = record.third;
        }
    }

    public static synchronized void applySecondaryRecord(LocalRecord record) {
        if (record != null) {
            first = record.first;
            second = record.second;
            fourth = record.fourth;
            fifth = record.fifth;
            third = record.third;
        }
    }

    /**
     * Returns true when the timestamp stored for key lies within the configured interval of now.
     * Example: with an interval of 86400000 (24 hours) and a timestamp 3600000 ms old, delta
     * 3600000 < 86400000 gives true. A negative or unreadable interval falls back to 24 hours,
     * Math.abs treats a future timestamp like a past one, and a missing timestamp reads as 0, so
     * delta is the full current epoch time.
     */
    public static synchronized boolean isRecentlyChecked(Context context, String key) {
        long interval;
        long interval2 = 86400000L;
        try {
            interval = SettingsStore.getCheckIntervalMillis(context);
        } catch (Throwable ignored) {
            interval = 86400000L;
        }
        if (interval >= 0) {
            interval2 = interval;
        }
        try {
            long delta = Math.abs(System.currentTimeMillis() - SettingsStore.getTimestamp(context, key));
            return delta < interval2;
        } catch (Throwable e) {
            SecurityLogger.logError(e);
        }
        return false;
    }

    /**
     * Reads a cached extra value, or an empty string when absent.
     */
    public static synchronized String getExtra(String key) {
        // Keys carry the SigL360.decode(1215) prefix; putExtra builds it the same way, so the two
        // methods must stay in step.
        String prefixedKey = new StringBuilder(SigL360.decode(1215)).append(key).toString();
        if (extras.containsKey(prefixedKey)) {
            String value = extras.get(prefixedKey);
            // A stored null or empty value is reported the same as a missing key.
            if (StringUtils.isNotEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    public static synchronized void putExtra(String key, String value) {
        String prefixedKey = new StringBuilder(SigL360.decode(1215)).append(key).toString();
        // Replaces any earlier value; a null value is stored, but getExtra reports it as an empty
        // string.
        if (extras.containsKey(prefixedKey)) {
            extras.remove(prefixedKey);
        }
        extras.put(prefixedKey, value);
    }

    public static synchronized LocalRecord toRecord() {
        // Arguments go in the order first, second, third, fourth, fifth, the same order
        // SecondaryRecordStore.parseRecord uses for LocalRecord.
        return new LocalRecord(first, second, third, fourth, fifth);
    }

    public static synchronized void reset() {
        extras.clear();
        first = "";
        second = "";
        fourth = "";
        fifth = "";
        third = "";
    }
}
