/*
 * Persists a five-field LocalRecord as JSON text kept in two copies, a context-bound preference
 * and a context-free value in SecurityStorage, under keys separate from PrimaryRecordStore's.
 * Saving and clearing write both copies with the same text. loadRecord prefers the preference and
 * falls back to the shared value, loadRecordIfPresent reads only the preference, and
 * loadGlobalRecord reads only the shared value. Every public method holds the class lock, and
 * parse failures are logged and returned as null.
 */
package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;

import com.SigL360;
import com.alipay.apmobilesecuritysdk.logging.SecurityLogger;
import com.alipay.apmobilesecuritysdk.storage2.SecurityStorage;

import org.json.JSONObject;

import util.StringUtils;

/**
 * Store for the five-field record, kept in both the context preferences and the shared storage.
 */
public final class SecondaryRecordStore {

    public static synchronized void init() {
    }

    /**
     * The first three JSON keys match PrimaryRecordStore's and two more carry fourth and fifth;
     * any absent key reads as "", while invalid JSON gives null.
     */
    private static LocalRecord parseRecord(String encoded) {
        LocalRecord record = null;
        try {
            if (!StringUtils.isEmpty(encoded)) {
                JSONObject json = new JSONObject(encoded);
                record = new LocalRecord(json.optString(SigL360.decode(1193)), json.optString(SigL360.decode(1194)), json.optString(SigL360.decode(715)), json.optString(SigL360.decode(1072)), json.optString(SigL360.decode(1071)));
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
        // Clearing stores empty strings in both copies, and the load methods treat "" as absent.
        SecurityStorage.savePreference(context, SigL360.decode(1198), SigL360.decode(1199), "");
        SecurityStorage.putValue(SigL360.decode(1068), SigL360.decode(1200), "");
    }

    /**
     * Persists a record to both stores.
     */
    public static synchronized void saveRecord(Context context, LocalRecord record) {
        try {
            JSONObject json = new JSONObject();
            // A null record throws here and the catch logs it, so neither copy is written.
            json.put(SigL360.decode(1193), record.first);
            json.put(SigL360.decode(1194), record.second);
            json.put(SigL360.decode(715), record.third);
            json.put(SigL360.decode(1072), record.fourth);
            json.put(SigL360.decode(1071), record.fifth);
            String encoded = json.toString();
            // The preference is written first; if it throws, the shared copy keeps its old text
            // and the two copies can differ.
            SecurityStorage.savePreference(context, SigL360.decode(1198), SigL360.decode(1199), encoded);
            SecurityStorage.putValue(SigL360.decode(1068), SigL360.decode(1200), encoded);
        } catch (Exception e) {
            SecurityLogger.logError(e);
        }
    }

    /**
     * Reads the record from the shared storage.
     */
    public static LocalRecord loadGlobalRecord() {
        // Takes the same class monitor as the synchronized methods, so this read cannot overlap a
        // save or clear.
        synchronized (SecondaryRecordStore.class) {
            String encoded = SecurityStorage.getValue(SigL360.decode(1068), SigL360.decode(1200));
            if (!StringUtils.isEmpty(encoded)) {
                return parseRecord(encoded);
            }
            return null;
        }
    }

    /**
     * Reads the record, preferring the context preferences over the shared storage.
     */
    public static synchronized LocalRecord loadRecord(Context context) {
        String encoded = SecurityStorage.getPreference(context, SigL360.decode(1198), SigL360.decode(1199));
        // A missing or cleared preference falls back to the shared copy; if both are empty,
        // parseRecord returns null.
        if (StringUtils.isEmpty(encoded)) {
            encoded = SecurityStorage.getValue(SigL360.decode(1068), SigL360.decode(1200));
        }
        return parseRecord(encoded);
    }

    /**
     * Reads the record from the context preferences only.
     */
    public static synchronized LocalRecord loadRecordIfPresent(Context context) {
        String encoded = SecurityStorage.getPreference(context, SigL360.decode(1198), SigL360.decode(1199));
        // Returning null here lets a caller tell that the preference itself is absent, whatever
        // the shared copy holds.
        if (StringUtils.isEmpty(encoded)) {
            return null;
        }
        return parseRecord(encoded);
    }
}
