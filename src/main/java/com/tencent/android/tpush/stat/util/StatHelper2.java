/*
 * Static helpers for the statistics code: logger setup, time and random utilities, GZIP decoding,
 * version parsing and lookup, proxy detection, and a counter and day start persisted through
 * StatPrefs. Several values are cached in static fields on first use, so later calls skip the
 * system or preference lookup. The counter and day start are written through to preferences
 * whenever they change. Preference keys pass through buildKey, which can make them specific to the
 * current process. Only the Random instance and the logger are created under a lock; the other
 * caches are plain static fields.
 */
package com.tencent.android.tpush.stat.util;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import com.StringDecoder;
import com.tencent.android.tpush.data.RegisterEntity;
import com.tencent.android.tpush.service.cache.CacheManager;
import com.tencent.android.tpush.service.util.AccessIdStore;
import com.tencent.android.tpush.service.util.ResolverUtil;
import com.tencent.android.tpush.stat.StatSwitch;
import com.tencent.tpns.baseapi.base.util.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpHost;
import org.json.JSONArray;

public class StatHelper2 {
    private static Random randomSource = null;
    /**
     * Maps accessId to the SDK version string found for it; only successful lookups are stored.
     */
    private static Map<Long, String> versionCache = new HashMap<>(10);
    /**
     * Starts empty, so the first getVersionName call queries the package manager.
     */
    private static String cachedVersionName = "";
    private static String cachedAccessKey;
    private static String cachedDeviceKey;
    private static String cachedSdkVersion;
    private static StatLogger logger = getLogger();
    private static String processName = null;
    /**
     * -1 means not yet loaded from preferences; isNewDay loads it on first use.
     */
    private static long lastDayTime = -1;
    /**
     * In-memory copy of the persisted counter. refreshCounter reloads it, and saveCounter updates
     * both copies.
     */
    private static int cachedCounter = 0;
    private static String tag = StringDecoder.decode(36770);
    private static int lastValue = -1;


    /**
     * Creates a single shared Random on first use and returns that same instance afterwards.
     */
    private static synchronized Random getRandom() {
        Random random;
        synchronized (StatHelper2.class) {
            if (randomSource == null) {
                randomSource = new Random();
            }
            random = randomSource;
        }
        return random;
    }

    public static String getContextClassName(Context context) {
        if (context == null) {
            return null;
        }
        return context.getClass().getName();
    }

    public static String getProcessName(Context context) {
        return Util.getCurProcessName(context);
    }

    /**
     * Resets the current time to midnight today, clearing the millisecond field too, then adds
     * 86,400,000 ms (one day), giving the next midnight in the default time zone. On any failure
     * it falls back to now plus one day.
     */
    public static long getTomorrowMillis() {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(14, 0);
            return calendar.getTimeInMillis() + 86400000L;
        } catch (Throwable th) {
            logger.logException(th);
            return System.currentTimeMillis() + 86400000L;
        }
    }

    public static int nextRandomInt() {
        // Result lies in 0 to Integer.MAX_VALUE - 1.
        return getRandom().nextInt(Integer.MAX_VALUE);
    }

    // Decompresses GZIP data; returns null when decompression fails.
    public static byte[] gunzip(byte[] bytes) {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] result = null;
        GZIPInputStream gZIPInputStream = null;
        try {
            gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
            // Reads in 1024-byte chunks until end of stream. All three streams are closed in
            // finally, with close failures only logged, and result stays null on any error,
            // including malformed input.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = gZIPInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            result = byteArrayOutputStream.toByteArray();
        } catch (Throwable th) {
            logger.logException(th);
        } finally {
            try {
                byteArrayInputStream.close();
            } catch (IOException e) {
                logger.logException(e);
            }
            if (gZIPInputStream != null) {
                try {
                    gZIPInputStream.close();
                } catch (IOException e) {
                    logger.logException(e);
                }
            }
            try {
                byteArrayOutputStream.close();
            } catch (IOException e) {
                logger.logException(e);
            }
        }
        return result;
    }

    public static String getAccessKey(Context context, long accessId) {
        return AccessIdStore.getInstance(context).getKey(accessId);
    }

    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() != 0;
    }


    /**
     * When refresh is false, the cached value is returned as is; it is 0 until something loads or
     * saves the counter.
     */
    public static int refreshCounter(Context context, boolean refresh) {
        if(refresh){
            cachedCounter=getSavedCounter(context);
        }
        return cachedCounter;
    }

    /**
     * The first element is the throwable's toString, followed by one string per stack frame. A
     * null throwable gives an empty array.
     */
    public static JSONArray stackTraceToJson(Throwable th) {
        JSONArray val = new JSONArray();
        if (th != null) {
            val.put(th.toString());
            appendStackTrace(val, th.getStackTrace());
        }
        return val;
    }

    public static JSONArray appendStackTrace(JSONArray array, StackTraceElement[] elements) {
        if (elements != null) {
            for (StackTraceElement stackTraceElement : elements) {
                array.put(stackTraceElement.toString());
            }
        }
        return array;
    }

    /**
     * Splits text into exactly expectedParts numbers and folds them as total = (total + part) *
     * multiplier. For parts 1, 2, 3 with multiplier 100 this gives (0+1)*100 = 100, then
     * (100+2)*100 = 10200, then (10200+3)*100 = 1020300. Null inputs, a wrong part count or a
     * non-numeric part return defaultValue.
     */
    public static Long parseChecksum(String text, String separator, int multiplier, int expectedParts, Long defaultValue) {
        if (text == null || separator == null) {
            return defaultValue;
        }
        String[] parts;
        // String.split treats its argument as a regular expression; two particular separators are
        // first rewritten through a decoded format pattern before splitting.
        if (separator.equalsIgnoreCase(StringDecoder.decode(897)) || separator.equalsIgnoreCase(StringDecoder.decode(1225))) {
            separator = String.format(StringDecoder.decode(36771), new Object[]{separator});
        }
        parts = text.split(separator);
        if (parts.length != expectedParts) {
            return defaultValue;
        }
        try {
            Long total = Long.valueOf(0);
            for (String part : parts) {
                total = Long.valueOf(((total.longValue() + Long.valueOf(part).longValue()) * ((long) multiplier)));
            }
            return total;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static String getSdkName(Context context) {
        try {
            return StringDecoder.decode(31428);
        } catch (Throwable  th) {
            logger.logException(th);
            return StringDecoder.decode(286);
        }
    }

    /**
     * Returns the cached version for accessId if present. Otherwise it scans the receivers from
     * ResolverUtil, and the first package whose registration info has the same accessId supplies
     * the version, which is then cached. When nothing matches, or on error, a decoded default is
     * returned without caching, so the scan repeats on the next call.
     */
    public static String getXgSdkVersion(Context context, long accessId) {
        try {
            String str;
            RegisterEntity registerInfoByPkgName;
            if (versionCache.containsKey(Long.valueOf(accessId))) {
                return (String) versionCache.get(Long.valueOf(accessId));
            }
            if (context != null) {
                List queryReceivers = ResolverUtil.queryReceivers(context);
                if (queryReceivers != null) {
                    Iterator it = queryReceivers.iterator();
                    while (it.hasNext()) {
                        String packageName = ((ResolveInfo) it.next()).activityInfo.packageName;
                        if (packageName != null && (registerInfoByPkgName = CacheManager.getRegisterInfoByPkgName(packageName)) != null && registerInfoByPkgName.accessId == accessId) {
                            str = registerInfoByPkgName.xgSDKVersion + "";
                            versionCache.put(Long.valueOf(registerInfoByPkgName.accessId), str);
                            return str;
                        }
                    }
                }
            }
        } catch (Throwable th) {
            logger.logException(th);
        }
        return StringDecoder.decode(286);
    }

    /**
     * When StatSwitch is enabled, the current process name is appended after a decoded separator,
     * so each process gets its own keys. The name is looked up once and cached, though a null
     * result is retried on the next call. The combined string is then passed to Util.getKey.
     */
    public static String buildKey(Context context, String str) {
        String key = str;
        if (StatSwitch.isEnabled()) {
            if (processName == null) {
                processName = StatHelper2.getProcessName(context);
            }
            if (processName != null) {
                key = key + StringDecoder.decode(951) + processName;
            }
        }
        return Util.getKey(key);
    }

    /**
     * Hashes the platform-default byte encoding of str with the digest algorithm named by a
     * decoded string and formats each byte in hex. Null input or any failure returns the decoded
     * default string.
     */
    public static String md5Hex(String str) {
        String defaultValue = StringDecoder.decode(286);
        if (str == null) {
            return defaultValue;
        }
        try {
            MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode(1714));
            instance.update(str.getBytes());
            byte[] digest = instance.digest();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 255 turns the signed byte into 0..255, so toHexString produces no
                // sign-extended value. Values below 16 give a single hex digit and get the default
                // string prepended.
                int value = digest[i] & 255;
                if (value < 16) {
                    stringBuffer.append(defaultValue);
                }
                stringBuffer.append(Integer.toHexString(value));
            }
            return stringBuffer.toString();
        } catch (Throwable th) {
            logger.logException(th);
            return defaultValue;
        }
    }






    /**
     * Updates the in-memory counter and persists it under the same key getSavedCounter reads.
     */
    public static void saveCounter(Context context, int i) {
       cachedCounter=i;
        StatPrefs.putInt(context, StringDecoder.decode(36772), i);
    }

    /**
     * Parses text as three parts with multiplier 100 via parseChecksum, returning 0 when the text
     * does not have exactly three numeric parts.
     */
    public static long parseVersionNumber(String str) {
        return parseChecksum(str, StringDecoder.decode(897), 100, 3, Long.valueOf(0)).longValue();
    }

    /**
     * Creates the shared logger, with logging enabled, on the first call. The static logger field
     * itself is initialized through this method.
     */
    public synchronized static StatLogger getLogger() {
        if (logger == null) {
            logger = new StatLogger(StringDecoder.decode(36724));
            logger.setEnabled(true);
        }
        return logger;
    }

    /**
     * Returns null when context is null, the permission check does not return granted (0), there
     * is no active network, the network type name matches a decoded name, or no default proxy host
     * is set. Otherwise it wraps the system default proxy host and port. Exceptions are logged and
     * give null.
     */
    public static HttpHost getProxyHost(Context context) {
        if (context == null) {
            return null;
        }
        try {
            if (context.getPackageManager().checkPermission(StringDecoder.decode(1833), context.getPackageName()) != 0) {
                return null;
            }
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(631)))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return null;
            }

            if (activeNetworkInfo.getTypeName() != null && activeNetworkInfo.getTypeName().equalsIgnoreCase(StringDecoder.decode(1599))) {
                return null;
            }

            String defaultHost = Proxy.getDefaultHost();
            if (defaultHost != null && defaultHost.trim().length() > 0) {
                int defaultPort = Proxy.getDefaultPort();
                return new HttpHost(defaultHost, defaultPort);
            }
        } catch (Throwable th) {
            logger.logException(th);
        }
        return null;
    }

    /**
     * A non-blank cached name is returned directly. A null or empty versionName yields a decoded
     * fallback without caching it, so the lookup repeats next time. After an exception, the
     * current cache, initially empty, is returned.
     */
    public static String getVersionName(Context context) {
        if (isNotBlank(cachedVersionName)) {
            return cachedVersionName;
        }
        try {
            cachedVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (cachedVersionName == null || cachedVersionName.length() == 0) {
                return StringDecoder.decode(176);
            }
        } catch (Throwable th) {
            logger.logException(th);
        }
        return cachedVersionName;
    }

    /**
     * Loads the last day start from preferences once, defaulting to 0, so a fresh install reports
     * a new day. Because the difference is absolute, a clock moved back by more than one day also
     * counts as a new day.
     */
    public static boolean isNewDay(Context context) {
        if (lastDayTime < 0) {
            lastDayTime = StatPrefs.getLong2(context, StringDecoder.decode(36773), 0);
        }
        return Math.abs(System.currentTimeMillis() - lastDayTime) > 86400000L;
    }

    /**
     * Stores the current time both in memory and in preferences, restarting the window that
     * isNewDay measures.
     */
    public static void recordDayStart(Context context) {
        lastDayTime = System.currentTimeMillis();
        StatPrefs.putLong(context, StringDecoder.decode(36773), lastDayTime);
    }

    public static int getSavedCounter(Context context) {
        return StatPrefs.getInt2(context, StringDecoder.decode(36772), 0);
    }

}
