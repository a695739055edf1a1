/*
 * Builds the device section of a statistics JSON report. It uses one layout for ordinary events
 * and another when a crashing thread is passed in. Construction lazily creates one process-wide
 * DeviceInfoSnapshot, filled once from the app context, and records the network type and stat key
 * for this instance. fillInfo asks that shared snapshot to write its fields, adds the per-instance
 * values, and nests the result into the caller's JSON together with any static extra info. A
 * collector must have been constructed successfully at least once for the snapshot fields to
 * appear.
 */
package com.tencent.android.tpush.stat.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.StringDecoder;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.stat.StatSettings;
import com.tencent.android.tpush.stat.event.Event;
import com.tencent.tpns.dataacquisition.CustomDeviceInfos;
import com.tencent.tpns.dataacquisition.DeviceInfos;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {
    /**
     * Shared by all collectors. getSnapshot sets it once, and fillInfo reads it without locking.
     */
    static DeviceInfoSnapshot snapshot;
    private static StatLogger logger = StatHelper2.getLogger();
    /**
     * Static object that is attached to a report only when it holds at least one entry.
     */
    private static JSONObject extraInfo = new JSONObject();
    String accessKey = null;
    Integer networkType = null;

    /**
     * Any failure while gathering is logged and swallowed. Fields left unset stay null, and
     * fillInfo skips them.
     */
    public DeviceInfoCollector(Context context, long accessId) {
        try {
            getSnapshot(context, accessId);
            this.networkType = DeviceInfos.getTelephonyNetworkType(context.getApplicationContext());
            this.accessKey = StatSettings.getInstance(context).getKey();
        } catch (Throwable th) {
            logger.logException(th);
        }
    }

    /**
     * Creates the snapshot on the first call. Later calls return the same instance and ignore
     * their context and accessId, so the first accessId stays in use for the life of the process.
     */
    static synchronized DeviceInfoSnapshot getSnapshot(Context context, long accessId) {
        DeviceInfoSnapshot deviceInfoSnapshot;
        synchronized (DeviceInfoCollector.class) {
            if (snapshot == null) {
                snapshot = new DeviceInfoSnapshot(context.getApplicationContext(), accessId);
            }
            deviceInfoSnapshot = snapshot;
        }
        return deviceInfoSnapshot;
    }

    /**
     * With crashThread null, the device object is nested as a JSON object. With a thread, its
     * string form is stored under a different key and the snapshot writes its crash field set
     * instead. Errors are logged and may leave json partly filled.
     */
    public void fillInfo(JSONObject json, Thread crashThread) {
        JSONObject deviceInfo = new JSONObject();
        try {
            // Read directly rather than through getSnapshot, so nothing from the snapshot is added
            // if no collector was constructed successfully.
            DeviceInfoSnapshot snapshot = DeviceInfoCollector.snapshot;
            if (snapshot != null) {
                snapshot.fillDetails(deviceInfo, crashThread);
            }
            StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(1413), this.accessKey);
            // networkType stays null when the constructor failed before reading it.
            if (this.networkType != null) {
                deviceInfo.put(StringDecoder.decode(36767), this.networkType);
            }
            if (crashThread == null) {
                json.put(StringDecoder.decode(5357), deviceInfo);
            } else {
                json.put(StringDecoder.decode(36768), deviceInfo.toString());
            }
            if (extraInfo != null && extraInfo.length() > 0) {
                json.put(StringDecoder.decode(36769), extraInfo);
            }
        } catch (Throwable th) {
            logger.logException(th);
        }
    }

    /**
     * Holds values captured once at construction, so later reports reuse them without querying the
     * system again.
     */
    static class DeviceInfoSnapshot {
        Context appContext = null;
        long accessId=0;
        String timeZoneId;
        String externalStorage;
        DisplayMetrics displayMetrics;
        String sdkVersion;
        /**
         * Field initializers run when the snapshot is built, so manufacturer, language and SDK
         * level reflect that moment; a later locale change is not seen.
         */
        String manufacturer = Build.MANUFACTURER;
        String language = Locale.getDefault().getLanguage();
        int deviceFlag = 0;
        String packageName = null;
        String simOperator;
        private String systemMemory = null;
        private String romMemory = null;

        int sdkInt = Build.VERSION.SDK_INT;

        /**
         * Reads everything once from the application context. accessId is kept so fillDetails can
         * look up the registered SDK version when it is positive.
         */
        private DeviceInfoSnapshot(Context context, long accessId) {
            this.appContext = context.getApplicationContext();
            this.displayMetrics = DeviceInfos.getDisplayMetrics(this.appContext);
            this.sdkVersion = StatHelper2.getAccessKey(this.appContext, accessId);
            this.simOperator = CustomDeviceInfos.getSimOperator(this.appContext);
            this.timeZoneId = TimeZone.getDefault().getID();
            this.externalStorage = DeviceInfos.getExternalStorageInfo(this.appContext);
            this.packageName = this.appContext.getPackageName();
            this.systemMemory = DeviceInfos.getSystemMemory(this.appContext);
            this.romMemory = DeviceInfos.getRomMemory();
            this.accessId = accessId;
        }

        /**
         * Writes the mode-specific fields first, then the fields common to both modes.
         * putIfNotEmpty drops null or empty values, while the direct put calls write
         * unconditionally.
         */
        void fillDetails(JSONObject deviceInfo, Thread crashThread) throws JSONException {
            if (crashThread == null) {
                if (this.displayMetrics != null) {
                    // Resolution and density are each written as two numbers joined by a decoded
                    // separator; for example, width 1080 and height 2340 become "1080" plus the
                    // separator plus "2340".
                    deviceInfo.put(StringDecoder.decode(36746), new StringBuilder(String.valueOf(this.displayMetrics.widthPixels)).append(StringDecoder.decode(1708)).append(this.displayMetrics.heightPixels).toString());
                    deviceInfo.put(StringDecoder.decode(36747), new StringBuilder(String.valueOf(this.displayMetrics.xdpi)).append(StringDecoder.decode(1708)).append(this.displayMetrics.ydpi).toString());
                }
                // Wi-Fi identifiers are collected only when the stat settings allow it. The nested
                // object is added, as a string, only if at least one of its two values was
                // present.
                if (StatSettings.getInstance(this.appContext).isWifiCollectEnabled()) {
                    JSONObject wifiInfo = new JSONObject();
                    StatUtils.putIfNotEmpty(wifiInfo, StringDecoder.decode(36748), CustomDeviceInfos.getWiFiBBSID(this.appContext));
                    StatUtils.putIfNotEmpty(wifiInfo, StringDecoder.decode(23147), CustomDeviceInfos.getWiFiSSID(this.appContext));
                    if (wifiInfo.length() > 0) {
                        StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(36749), wifiInfo.toString());
                    }
                }
                // Asks for up to 10 entries; nothing is written when the result is null or empty.
                JSONArray mac = CustomDeviceInfos.getWifiTopN(this.appContext, 10);
                if (mac != null && mac.length() > 0) {
                    StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(36539), mac.toString());
                }
            } else {
                StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(36750), crashThread.getName());
                // Memory strings are split on a decoded separator, and the first piece is reported
                // only when the split yields exactly two pieces. The full strings are still
                // written among the common fields below.
                if (StatHelper2.isNotBlank(this.systemMemory) && this.systemMemory.split(StringDecoder.decode(2427)).length == 2) {
                    StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(36751), this.systemMemory.split(StringDecoder.decode(2427))[0]);
                }
                if (StatHelper2.isNotBlank(this.romMemory) && this.romMemory.split(StringDecoder.decode(2427)).length == 2) {
                    StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(16094), this.romMemory.split(StringDecoder.decode(2427))[0]);
                }
                // Uses put directly rather than putIfNotEmpty, so this value is not filtered for
                // emptiness.
                deviceInfo.put(StringDecoder.decode(12170), CustomDeviceInfos.getFacilityIdentity(this.appContext));
                StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(36752), XGPushConfig.getToken(this.appContext));
            }
            StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(36753), StatHelper2.getProcessName(this.appContext));
            StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(36754), Build.VERSION.RELEASE);
            StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(2606), this.sdkVersion);
            StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(36755), Event.channel);
            StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(36756), this.manufacturer);
            // The registered SDK version is looked up only for a positive accessId.
            if (this.accessId > 0) {
                StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(17022), StatHelper2.getXgSdkVersion(this.appContext, this.accessId));
            }
            StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(36757), Build.DISPLAY);
            StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(36758), Build.PRODUCT);
            StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(4879), Build.TAGS);
            StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(994), Build.ID);
            StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(36759), Build.FINGERPRINT);
            StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(36760), Integer.toString(this.sdkInt));
            // Constant value written on every report.
            deviceInfo.put(StringDecoder.decode(2656), 1);
            StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(16145), this.simOperator);
            StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(36761), this.language);
            StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(36762), this.timeZoneId);
            // Written only when nonzero; it starts at 0 in this class.
            if (this.deviceFlag != 0) {
                deviceInfo.put(StringDecoder.decode(36763), this.deviceFlag);
            }
            StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(36764), this.externalStorage);
            StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(36765), Build.CPU_ABI);
            StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(25025), this.systemMemory);
            StatUtils.putIfNotEmpty(deviceInfo, StringDecoder.decode(36766), this.romMemory);
        }
    }
}
