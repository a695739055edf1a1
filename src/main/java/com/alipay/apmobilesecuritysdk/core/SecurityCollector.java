/*
 * Decides whether to ask a server for a fresh device id and token, sends that request, and caches
 * the answer in memory, in encrypted preferences and in two local record stores. collect() drives
 * the flow: it writes a log entry, fills the in-memory RuntimeState from storage, chooses whether
 * to call the server, and maps the server's code to the int it returns. Id lookups try memory
 * first, then the secondary store, then the primary store, and a store hit is copied into
 * RuntimeState so later calls find it in memory. Since RuntimeState and the stores are shared, the
 * order of loads and saves in collect() matters.
 */
package com.alipay.apmobilesecuritysdk.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.SigL360;
import com.alipay.apmobilesecuritysdk.common.CollectPolicy;
import com.alipay.apmobilesecuritysdk.config.CollectStatus;
import com.alipay.apmobilesecuritysdk.device.DeviceInfoCache;
import com.alipay.apmobilesecuritysdk.logging.LogSession;
import com.alipay.apmobilesecuritysdk.logging.SecurityLogger;
import com.alipay.apmobilesecuritysdk.storage.EncryptedPrefs;
import com.alipay.apmobilesecuritysdk.storage.LocalRecord;
import com.alipay.apmobilesecuritysdk.storage.PrimaryRecord;
import com.alipay.apmobilesecuritysdk.storage.PrimaryRecordStore;
import com.alipay.apmobilesecuritysdk.storage.RuntimeState;
import com.alipay.apmobilesecuritysdk.storage.SecondaryRecordStore;
import com.alipay.apmobilesecuritysdk.storage.SettingsStore;
import com.alipay.apmobilesecuritysdk.otherid.UmidSdkWrapper;
import com.alipay.security.mobile.module.device.DeviceInfo;
import com.alipay.security.mobile.module.http.RequestClientFactory;
import com.alipay.security.mobile.module.log.LogCleaner;

import report.UmidRequest;
import report.UmidResult;

import transport.RequestClient;

import util.StringUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * Core flow for requesting a device token from the server and caching it locally.
 */
public final class SecurityCollector {

    /**
     * The mode label from this holder picks the request client used in sendRequest and collect.
     */
    private CollectStatus status;

    public SecurityCollector(Context context){
        status = CollectStatus.getInstance();
        this.context = context;
    }

    /**
     * Returns the cached device id, or the id kept in settings when no cached id exists.
     */
    public static String getDeviceId(Context context){
        // loadCachedId also copies any stored record it finds into RuntimeState as a side effect.
        String deviceId = loadCachedId(context);
        return StringUtils.isEmpty(deviceId) ? SettingsStore.getDeviceUuid(context) : deviceId;
    }

    /**
     * Returns the token stored under the given key, looked up in memory first and then in encrypted storage.
     */
    public static String loadToken(Context context,String putKey){
        try{
            // Old files on external storage are removed on every lookup, before the token is read.
            deleteLegacyFiles();

            String cachedToken = RuntimeState.getExtra(putKey);
            if (!StringUtils.isEmpty(cachedToken))
                return cachedToken;

            String loadedToken = EncryptedPrefs.getEncryptedValue(context, putKey);
            // The loaded value is cached even when empty; an empty cached value fails the check
            // above, so later calls still go back to encrypted storage.
            RuntimeState.putExtra(putKey, loadedToken);

            if(!StringUtils.isEmpty(loadedToken)){
                return loadedToken;
            }
        }catch (Throwable e){
        }
        // Any exception, including one from file deletion or decryption, gives an empty string
        // instead of propagating; callers treat empty as no token.
        return "";
    }

    // True when now lies inside one of the configured date ranges; each range end is pushed back by a random offset of up to one day.
    private static boolean isInCollectionWindow() {
        DateFormat format;
        long delay = 24;
        // The offset is a random number of seconds in [0, 86400); for example Math.random() = 0.5
        // gives 43200, so each range end moves twelve hours later. One offset is drawn per call
        // and shared by all ranges.
        int offset = (int) (Math.random() * delay * 60 * 60);

        format = new SimpleDateFormat(SigL360.d(772));
        String[] times = new String[]{ SigL360.d(1059), SigL360.d(1057), SigL360.d(1058) };
        for (int i=0;i<times.length;i++) {
            try {
                // Each entry must split into exactly two parts, a start and an end; other entries
                // are skipped.
                String[] raw= times[i].split(SigL360.d(35));
                if (raw == null || raw.length != 2)
                    continue;

                Date now = new Date();
                // Suffixes are added to each part before parsing so the strings fit the format
                // created above.
                Date left_dt = format.parse(raw[0] + SigL360.d(1060));
                Date right_dt = format.parse(raw[1] + SigL360.d(1061));
                Calendar rightTime = Calendar.getInstance();
                rightTime.setTime(right_dt);
                rightTime.add(Calendar.SECOND, offset * 1);
                Date finaldateRight = rightTime.getTime();
                // Both bounds are exclusive: a time equal to the start or to the shifted end is
                // outside the range.
                if (now.after(left_dt) && now.before(finaldateRight))
                    return true;
            } catch (Exception e) {
                // A parse failure stops the loop, so the method returns false even if a later
                // range would have matched.
                break;
            }
        }

        return false;
    }

    /**
     * Builds a request from the config map, stored tokens and local records, sends it, and returns
     * the server result, or null if any step throws.
     */
    private UmidResult sendRequest(Map<String,String> configs) {
        UmidResult result = null;
        try {
            Context context = this.context;
            UmidRequest request = new UmidRequest();

            // The same config key supplies putKey in collect, so both methods read and write the
            // same stored token.
            String reqToken = StringUtils.getValue(configs, SigL360.d(1062), "");
            String configToken = StringUtils.getValue(configs, SigL360.d(1063), "");
            String reqChan = StringUtils.getValue(configs, SigL360.d(1064), "");

            String storedToken = loadToken(context,reqToken);
            String securityToken = UmidSdkWrapper.getSecurityToken(context);
            String operatorKey = SettingsStore.getOperatorKey(context);

            // A token passed in the configs wins over the stored one.
            if(StringUtils.isNotEmpty(configToken)){
                request.token = configToken;
            }else{
                request.token = storedToken;
            }

            request.securityToken = securityToken;
            request.operatorKey = operatorKey;
            request.platform = SigL360.d(669);

            // The local id comes from the secondary store, and from the primary store only when
            // that id is empty; when the primary store returns a record, its key replaces the
            // secondary key.
            LocalRecord recordInstance = SecondaryRecordStore.loadRecordIfPresent(context);
            String historyToken = "";
            String historyKey = "";
            if(recordInstance != null) {
                historyToken = recordInstance.id;
                historyKey = recordInstance.key;
            }

            if(StringUtils.isEmpty(historyToken)){
                PrimaryRecord record = PrimaryRecordStore.loadRecordIfPresent(context);
                if(record != null) {
                    historyToken = record.id;
                    historyKey = record.key;
                }
            }

            // The global id follows the same secondary-then-primary order using the stores' global
            // records, which take no Context.
            LocalRecord fallbackRecord = SecondaryRecordStore.loadGlobalRecord();
            String fallbackToken = "";
            String fallbackKey = "";
            if(fallbackRecord != null) {
                fallbackToken = fallbackRecord.id;
                fallbackKey = fallbackRecord.key;
            }
            if(StringUtils.isEmpty(fallbackToken)){
                PrimaryRecord record = PrimaryRecordStore.loadGlobalRecord();
                if(record != null) {
                    fallbackToken = record.id;
                    fallbackKey = record.key;
                }
            }

            request.localDeviceId = historyToken;
            request.globalDeviceId = fallbackToken;
            request.channel = reqChan;

            // The local pair is preferred; with no local id the global pair is sent, e.g. local id
            // empty and global id X gives deviceId X.
            if (StringUtils.isEmpty(historyToken)) {
                request.deviceId = fallbackToken;
                request.deviceKey = fallbackKey;
            } else {
                request.deviceId = historyToken;
                request.deviceKey = historyKey;
            }

            request.deviceInfo = DeviceInfoCache.getDeviceInfo(context, configs);

            // The client is chosen by the mode label, so a CollectStatus state set before collect
            // changes which client sends.
            RequestClient httpClient = RequestClientFactory.create(this.context, status.describeState());
            result = httpClient.send(request);
        } catch (Throwable e) {
            // Failures are logged and null is returned; collect treats null like a failed
            // response.
            e.printStackTrace();
            SecurityLogger.logError(e);
        }

        return result;
    }

    /**
     * Runs one collection round. It returns 0 when no request is needed, on success, or when a
     * failed request leaves a stored token usable; 1 when the server answers code 3; 4 when the
     * request fails and no token is stored.
     */
    public final int collect(Map<String,String> configs) {
        try {
            String validation = StringUtils.getValue(configs, SigL360.d(1072), "");
            String origin = StringUtils.getValue(configs, SigL360.d(1071), "");
            // The log entry is written first, with whatever device id is known at this point: from
            // memory, the stores, or the settings UUID.
            SecurityLogger.writeLogFile(this.context, validation, origin, getDeviceId(this.context));

            boolean tryCollect = false;
            String putKey = StringUtils.getValue(configs, SigL360.d(1062), "");
            // These calls fill RuntimeState from the stores and encrypted prefs before any
            // decision reads it; their return values are not used.
            deleteLegacyFiles();
            loadCachedId(this.context);
            loadToken(this.context,putKey);
            RuntimeState.init();

            // Decide whether a new request to the server is needed.
            boolean neededInvoke = isInCollectionWindow() || CollectPolicy.isRestricted(this.context);
            // Inside a collection window or under the restricted policy, the server is contacted
            // only when the token or the cached id is missing.
            if(neededInvoke){
                String tk = loadToken(this.context,putKey);
                tryCollect = StringUtils.isEmpty(tk) || StringUtils.isEmpty(loadCachedId(this.context));
            }else{
                // Otherwise the cache is cleared so a fresh device-info sign is computed; a sign
                // that differs from the one saved after the last success forces a request.
                DeviceInfoCache.clearCache();
                String newSign = DeviceInfoCache.getSign(this.context, configs);
                String oldSign = RuntimeState.getSecond();
                if (!StringUtils.isEqual(newSign, oldSign)) {
                    tryCollect = true;
                } else {
                    String validate_in_str = StringUtils.getValue(configs, SigL360.d(1072), "");
                    // An empty validation value in the configs counts as a match, while a
                    // non-empty one must equal the value saved at the last success; origin is
                    // checked the same way just below.
                    if(!StringUtils.isNotEmpty(validate_in_str) || StringUtils.isEqual(validate_in_str,RuntimeState.getFourth())) {
                        String origin_in_str = StringUtils.getValue(configs, SigL360.d(1071), "");
                        if(!StringUtils.isNotEmpty(origin_in_str) || StringUtils.isEqual(origin_in_str,RuntimeState.getFifth())) {
                            boolean overPostCount = false;
                            // With sign, validation and origin all matching, a request is made
                            // only if the key was not checked recently or the token or cached id
                            // is missing.
                            if (!RuntimeState.isRecentlyChecked(this.context,putKey)) {
                                overPostCount = true;
                            } else {
                                String tk = loadToken(this.context,putKey);
                                if (StringUtils.isEmpty(tk) || StringUtils.isEmpty(loadCachedId(this.context))) {
                                    overPostCount = true;
                                }
                            }
                            tryCollect = overPostCount;
                        } else {
                            tryCollect = true;
                        }
                    } else {
                        tryCollect = true;
                    }
                }
            }

            DeviceInfo.getInstance();
            // The boot time is stored on every round, whether or not a request follows.
            SettingsStore.putStoredCode(this.context, String.valueOf(DeviceInfo.getBootTime()));

            int actionLocal = 0;
            if (tryCollect) {
                // actionOnResp starts at 2, so a null response takes the failure branch.
                int actionOnResp = 2;

                new LogSession();
                // This runs before sendRequest, which reads the security token from the same
                // wrapper.
                UmidSdkWrapper.startUmidTaskSync(this.context,CollectStatus.getInstance().getState());
                UmidResult response = this.sendRequest(configs);

                if(response != null)
                    actionOnResp = response.getCode();

                // Code 1 is success, and code 3 gives result 1. Any other code, or no response, is
                // logged and gives 4 when no token is stored, or 0 when an earlier token is still
                // there.
                if (actionOnResp != 1) {
                    if (actionOnResp == 3) {
                        actionLocal = 1;
                    } else {
                        String logText;
                        if (response != null)
                            logText = SigL360.d(1073) + response.message;
                        else
                            logText = SigL360.d(1074);
                        SecurityLogger.logInfo(logText);

                        String storedToken = loadToken(this.context,putKey);
                        if (StringUtils.isEmpty(storedToken))
                            actionLocal = 4;
                        else
                            actionLocal = 0;
                    }
                } else {
                    // The server's settings are persisted before the identity fields below.
                    SettingsStore.putStringSetting(this.context, response.getConfig());
                    SettingsStore.putTertiaryCode(this.context, response.getTertiaryCode());
                    SettingsStore.putQuaternaryCode(this.context, response.quaternaryCode);
                    SettingsStore.putStringSetting(this.context, response.extraConfig);
                    SettingsStore.putOperationCode(this.context, response.operationCode);
                    SettingsStore.putQuinaryCode(this.context, response.quinaryCode);
                    // The current sign is saved so that the next round can compare against it and
                    // detect a device-info change.
                    RuntimeState.setSecond(DeviceInfoCache.getSign(this.context, configs));
                    RuntimeState.putExtra(putKey,response.token);

                    RuntimeState.setFirst(response.deviceId);
                    RuntimeState.setThird(response.deviceKey);
                    // Whichever branch runs, validation ends up as the config value when that is
                    // non-empty and keeps the stored value otherwise; origin is handled the same
                    // way below.
                    String requestValidate = StringUtils.getValue(configs, SigL360.d(1072), "");
                    if(!StringUtils.isNotEmpty(requestValidate)) {
                        requestValidate = RuntimeState.getFourth();
                    } else {
                        if(StringUtils.isEqual(requestValidate,RuntimeState.getFourth())) {
                            requestValidate = RuntimeState.getFourth();
                        } else {
                            RuntimeState.setFourth(requestValidate);
                        }
                    }
                    RuntimeState.setFourth(requestValidate);
                    String requestApdid = StringUtils.getValue(configs, SigL360.d(1071), "");
                    if(!StringUtils.isNotEmpty(requestApdid)) {
                        requestApdid = RuntimeState.getFifth();
                    } else {
                        if(StringUtils.isEqual(requestApdid,RuntimeState.getFifth())) {
                            requestApdid = RuntimeState.getFifth();
                        } else {
                            RuntimeState.setFifth(requestApdid);
                        }
                    }
                    RuntimeState.setFifth(requestApdid);

                    // With RuntimeState updated, the identity is written to the secondary store,
                    // then to the primary store, then the token goes to encrypted prefs; each
                    // store's init follows its save.
                    RuntimeState.init();
                    LocalRecord record = RuntimeState.toRecord();
                    SecondaryRecordStore.saveRecord(this.context, record);
                    SecondaryRecordStore.init();
                    PrimaryRecordStore.saveRecord(this.context, new PrimaryRecord(RuntimeState.getFirst(), RuntimeState.getSecond(), RuntimeState.getThird()));
                    PrimaryRecordStore.init();
                    String newToken = RuntimeState.getExtra(putKey);
                    EncryptedPrefs.putEncryptedValue(this.context, putKey, newToken);
                    EncryptedPrefs.init();
                    // A timestamp is saved under putKey after each successful round.
                    SettingsStore.putTimestamp(this.context, putKey, System.currentTimeMillis());
                    actionLocal = 0;
                }
            }

            // resultCode is set only here, so an exception before this point returns the previous
            // round's code, or 4 on the first round.
            resultCode = actionLocal;

            RequestClient ffp = RequestClientFactory.create(this.context, this.status.describeState());
            Context context = this.context;
            boolean hasWifi;
            ConnectivityManager connectivity = (ConnectivityManager)context.
                    getSystemService(SigL360.d(631));
            NetworkInfo activeNetwork = connectivity != null
                    ? connectivity.getActiveNetworkInfo()
                    : null;
            // Log cleanup runs only on a connected Wi-Fi network while the settings flag is set;
            // with no ConnectivityManager, hasWifi is false.
            hasWifi = activeNetwork != null && activeNetwork.isConnected() && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
            if (hasWifi && SettingsStore.isFlagSet(context)) {
                // This is the same directory that SecurityLogger.writeLogFile builds, so the
                // cleaner works on those log files.
                String LOG_PATH = context.getFilesDir().getAbsolutePath() + SigL360.d(1075);
                LogCleaner delErrCleaner = new LogCleaner(LOG_PATH, ffp);
                delErrCleaner.start2();
            }

        }catch (Exception ex){
            // Errors are logged, and the method still returns resultCode.
            SecurityLogger.logError(ex);
        }

        return resultCode;
    }

    /**
     * Returns the device id from memory, else from the secondary record, else from the primary
     * record, copying a record read from disk into RuntimeState. Any failure gives an empty
     * string.
     */
    private static String loadCachedId(Context context){
        try{
            String localId = RuntimeState.getFirst();
            if(!StringUtils.isEmpty(localId)){
                return localId;
            }else{
                LocalRecord localRecord = SecondaryRecordStore.loadRecord(context);
                if (localRecord != null) {
                    RuntimeState.applySecondaryRecord(localRecord);
                    localId = localRecord.id;
                    if (StringUtils.isNotEmpty(localId))
                        return localId;
                }

                PrimaryRecord record = PrimaryRecordStore.loadRecord(context);
                if (record != null) {
                    RuntimeState.applyPrimaryRecord(record);
                    localId = record.id;
                    if (StringUtils.isNotEmpty(localId))
                        return localId;
                }
            }
        }catch (Throwable e){
        }

        return "";
    }
    /**
     * Deletes a fixed set of five files in one folder on external storage, only those that exist
     * and are writable; all errors are ignored, so callers are never interrupted.
     */
    private static void deleteLegacyFiles() {
        try{
            String file_names[] = {
                    SigL360.d(1065),
                    SigL360.d(1066),
                    SigL360.d(1067),
                    SigL360.d(1068),
                    SigL360.d(1069)
            };

            int max_num = file_names.length;
            for (int i=0;i<max_num;i++) {
                String file_name = file_names[i];
                File file = new File(Environment.getExternalStorageDirectory(), SigL360.d(1070) + file_name);
                if (file.exists()) {
                    if (file.canWrite())
                        file.delete();
                }
            }

        }catch (Throwable e){
        }
    }

    /**
     * Set once in the constructor and used by every instance method.
     */
    private Context context;
    /**
     * Starts at 4, which collect returns if it throws before its first result is set.
     */
    private int resultCode = 4;
}
