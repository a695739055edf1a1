/*
 * Rebuilds a ParamBundle from JSON text, reading a context-bound preference first and falling back
 * to a shared value in SecurityStorage. It returns null for a null context, when both sources are
 * empty, or when parsing fails.
 */
package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;

import com.SigL360;
import com.alipay.apmobilesecuritysdk.logging.SecurityLogger;
import com.alipay.apmobilesecuritysdk.storage2.SecurityStorage;

import org.json.JSONObject;

import util.StringUtils;

/**
 * Utility for fetching the cached SDK parameters from persistent storage.
 */
public final class RecordLoader {

    public static ParamBundle loadParams(Context context) {
        if (context == null) {
            return null;
        }
        String payload = SecurityStorage.getPreference(context, SigL360.decode(1132), SigL360.decode(1133));
        if (StringUtils.isEmpty(payload)) {
            payload = SecurityStorage.getValue(SigL360.decode(1065), SigL360.decode(1131));
        }
        if (StringUtils.isEmpty(payload)) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(payload);
            ParamBundle bundle = new ParamBundle();
            // getString, unlike optString, throws when a key is missing, so one absent field makes
            // the whole load log the error and return null.
            bundle.setFirst(root.getString(SigL360.decode(440)));
            bundle.setSecond(root.getString(SigL360.decode(1127)));
            bundle.setThird(root.getString(SigL360.decode(1128)));
            bundle.setFourth(root.getString(SigL360.decode(1129)));
            bundle.setFifth(root.getString(SigL360.decode(1130)));
            return bundle;
        } catch (Exception e) {
            SecurityLogger.logError(e);
        }
        return null;
    }
}
