package app.network;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.StringDecoder;

import device.DeviceInfo;
import logging.Logger2;

/**
 * Applies start-up options from a Bundle to DeviceInfo.
 */
public class OptionsHandler {
    public static volatile OptionsHandler instance;

    public OptionsHandler() {
    }

    public static OptionsHandler getInstance() {
        if (instance == null) {
            synchronized (OptionsHandler.class) {
                if (instance == null) {
                    instance = new OptionsHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Each option is applied only if its key is present. Text values are logged even when empty
     * but applied only when non-empty, so an empty value keeps the previous setting. A null Bundle
     * is ignored.
     */
    public void applyOptions(Context context, Bundle option) {
        if (option == null) {
            return;
        }
        String deviceNameKey = StringDecoder.decode(15312);
        String TAG = StringDecoder.decode(16207);
        if (option.containsKey(deviceNameKey)) {
            String deviceName = option.getString(deviceNameKey);
            String log = StringDecoder.decode(16208) + deviceName;
            Logger2.info(TAG, log);
            if (!TextUtils.isEmpty(deviceName)) {
                DeviceInfo.setDeviceName(deviceName);
            }
        }
        String deviceIdKey = StringDecoder.decode(15309);
        if (option.containsKey(deviceIdKey)) {
            String deviceId = option.getString(deviceIdKey);
            String message = StringDecoder.decode(16209) + deviceId;
            Logger2.info(TAG, message);
            if (!TextUtils.isEmpty(deviceId)) {
                DeviceInfo.setDeviceId(deviceId);
            }
        }
        String productTagKey = StringDecoder.decode(15315);
        if (option.containsKey(productTagKey)) {
            String productTag = option.getString(productTagKey);
            String message = StringDecoder.decode(16210) + productTag;
            Logger2.info(TAG, message);
            if (!TextUtils.isEmpty(productTag)) {
                DeviceInfo.setPlatformTag(productTag);
            }
        }
        String debugKey = StringDecoder.decode(15329);
        if (option.containsKey(debugKey)) {
            // A present key holding a value of another type reads as false.
            boolean debug = option.getBoolean(debugKey);
            String logMsg = StringDecoder.decode(16211) + debug;
            Logger2.info(TAG, logMsg);
            DeviceInfo.setDebugMode(debug);
        }
        String silentKey = StringDecoder.decode(15316);
        if (option.containsKey(silentKey)) {
            boolean silent = option.getBoolean(silentKey);
            DeviceInfo.setSilentMode(silent);
            String envStr = StringDecoder.decode(16212) + silent;
            Logger2.info(TAG, envStr);
        }
    }

}
