/*
 * Small helpers for context handling, a persisted device identifier, and adding string values to
 * JSON only when they are non-empty. The device id comes from preferences, then the device
 * facility identity, then a random number, and is written back on each call.
 */
package com.tencent.android.tpush.stat.util;

import android.content.Context;
import android.text.TextUtils;

import com.StringDecoder;
import com.tencent.android.tpush.logging.TLogger;
import com.tencent.tpns.dataacquisition.CustomDeviceInfos;

import java.util.Random;

import org.json.JSONObject;

public class StatUtils {
    /**
     * Falls back to the given context when it is null or has no application context.
     */
    public static Context getAppContext(Context context) {
        if (context == null || context.getApplicationContext() == null) {
            return context;
        }
        return context.getApplicationContext();
    }

    /**
     * Lookup order is the stored value, then the facility identity, then a random non-negative int
     * as a string. The result is saved on every call, so the first successful choice becomes the
     * stored value that later calls return.
     */
    public static String getOrCreateDeviceId(Context context) {
        String key = StringDecoder.decode(36776);
        String deviceId = StatPrefs.getString2(context, key, "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = CustomDeviceInfos.getFacilityIdentity(context);
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Integer.toString(new Random().nextInt(Integer.MAX_VALUE));
        }
        StatPrefs.putString(context, key, deviceId);
        return deviceId;
    }

    /**
     * Skips null or empty values. Any JSON error is logged instead of thrown, so callers keep
     * filling the rest of the object.
     */
    public static void putIfNotEmpty(JSONObject json, String key, String value) {
        try {
            if (value != null) {
                if (value.length() > 0) {
                    json.put(key, value);
                }
            }
        } catch (Throwable e) {
            TLogger.e(StringDecoder.decode(36724), StringDecoder.decode(36777), e);
        }
    }
}
