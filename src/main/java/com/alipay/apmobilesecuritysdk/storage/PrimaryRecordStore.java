/*
 * Persists a three-field PrimaryRecord as JSON text kept in two copies: a context-bound preference
 * written through SecurityStorage.savePreference and a context-free value written through
 * SecurityStorage.putValue. Saving and clearing write both copies with the same text. loadRecord
 * prefers the preference and falls back to the shared value, loadRecordIfPresent reads only the
 * preference, and loadGlobalRecord reads only the shared value. Every public method holds the
 * class lock, and parse failures are logged and returned as a null record instead of an exception.
 */
package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;

import com.SigL360;
import com.alipay.apmobilesecuritysdk.logging.SecurityLogger;
import com.alipay.apmobilesecuritysdk.storage2.SecurityStorage;

import org.json.JSONObject;

import util.StringUtils;

/**
 * Store for the three-field record, kept in both the context preferences and the shared storage.
 */
public final class PrimaryRecordStore {

    public static synchronized void init() {
    }

    /**
     * Returns null for empty input and for text that is not valid JSON; optString gives "" for an
     * absent key, so an object missing fields still yields a record with those fields empty.
     */
    private static PrimaryRecord parseRecord(String encoded) {
        PrimaryRecord record = null;
        try {
            if (!StringUtils.isEmpty(encoded)) {
                JSONObject json = new JSONObject(encoded);
                record = new PrimaryRecord(json.optString(SigL360.decode(1193)), json.optString(SigL360.decode(1194)), json.optString(SigL360.decode(715)));
            }
        } catch (Exception e) {
            SecurityLogger.logError(e);
        }
        return record;
    }

    /**
     * Clears the record in both stores.
     */
    public static synchronized void clearRecords(Context context) {
        // Clearing stores empty strings rather than removing the keys, and every reader treats ""
        // as absent.
        SecurityStorage.savePreference(context, SigL360.decode(1195), SigL360.decode(1196), "");
        SecurityStorage.putValue(SigL360.decode(1067), SigL360.decode(1197), "");
    }

    /**
     * Persists a record to both stores.
     */
    public static synchronized void saveRecord(Context context, PrimaryRecord record) {
        try {
            JSONObject json = new JSONObject();
            // A null record throws a NullPointerException here, which the catch logs, so neither
            // store is written.
            json.put(SigL360.decode(1193), record.first);
            json.put(SigL360.decode(1194), record.second);
            json.put(SigL360.decode(715), record.third);
            String encoded = json.toString();
            // The preference is written before the shared value; if that first write throws, the
            // shared copy is not updated.
            SecurityStorage.savePreference(context, SigL360.decode(1195), SigL360.decode(1196), encoded);
            SecurityStorage.putValue(SigL360.decode(1067), SigL360.decode(1197), encoded);
        } catch (Exception e) {
            SecurityLogger.logError(e);
        }
    }

    public static PrimaryRecord loadGlobalRecord() {
        // Takes the same class monitor as the synchronized methods, so a read cannot overlap a
        // concurrent save or clear.
        synchronized (PrimaryRecordStore.class) {
            String encoded = SecurityStorage.getValue(SigL360.decode(1067), SigL360.decode(1197));
            if (!StringUtils.isEmpty(encoded)) {
                return parseRecord(encoded);
            }
            return null;
        }
    }

    /**
     * Reads the record, preferring the context preferences over the shared storage.
     */
    public static synchronized PrimaryRecord loadRecord(Context context) {
        String encoded = SecurityStorage.getPreference(context, SigL360.decode(1195), SigL360.decode(1196));
        // A missing or cleared preference falls back to the shared copy; if both are empty,
        // parseRecord returns null.
        if (StringUtils.isEmpty(encoded)) {
            encoded = SecurityStorage.getValue(SigL360.decode(1067), SigL360.decode(1197));
        }
        return parseRecord(encoded);
    }

    /**
     * Reads the record from the context preferences only.
     */
    public static synchronized PrimaryRecord loadRecordIfPresent(Context context) {
        String encoded = SecurityStorage.getPreference(context, SigL360.decode(1195), SigL360.decode(1196));
        if (StringUtils.isEmpty(encoded)) {
            return null;
        }
        return parseRecord(encoded);
    }
}
