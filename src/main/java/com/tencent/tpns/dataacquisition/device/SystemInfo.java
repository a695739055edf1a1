/*
 * Gathers device and environment facts for reporting: network state, storage and memory figures,
 * CPU data, sensors, display, battery and root or emulator status. Every public method is static
 * and works alone from a Context or from platform calls, and most catch Throwable and return a
 * fallback such as an empty string, null, -1 or false. Static fields cache results that do not
 * change while the process runs, such as the model, display metrics, total memory, emulator flag,
 * brand, a CpuInfo handle and the root result. Literal text such as service names, file paths,
 * permission names and JSON keys is obtained through SigL360.d calls rather than written inline.
 */
package com.tencent.tpns.dataacquisition.device;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.SigL360;
import com.tencent.tpns.dataacquisition.DeviceInfos;
import com.tencent.tpns.dataacquisition.util.CommonUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class SystemInfo {
    /**
     * Filled from Build.MODEL on the first getModel call and reused afterwards; once that call has
     * run it is never null.
     */
    private static String cachedModel;
    /**
     * Fifty-four entries, built by calling SigL360.d once during class initialization; id 31579
     * appears twice, so two slots hold the same result.
     */
    private static final String[] stringTable = {SigL360.d(31537), SigL360.d(31538), SigL360.d(31539), SigL360.d(31540), SigL360.d(31541), SigL360.d(31542), SigL360.d(31543), SigL360.d(31544), SigL360.d(31545), SigL360.d(31546), SigL360.d(31547), SigL360.d(31548), SigL360.d(31549), SigL360.d(31550), SigL360.d(31551), SigL360.d(31552), SigL360.d(31553), SigL360.d(31554), SigL360.d(31555), SigL360.d(31556), SigL360.d(31557), SigL360.d(31558), SigL360.d(31559), SigL360.d(31560), SigL360.d(31561), SigL360.d(31562), SigL360.d(31563), SigL360.d(31564), SigL360.d(31565), SigL360.d(31566), SigL360.d(31567), SigL360.d(31568), SigL360.d(31569), SigL360.d(31570), SigL360.d(31571), SigL360.d(31572), SigL360.d(31573), SigL360.d(31574), SigL360.d(31575), SigL360.d(31576), SigL360.d(31577), SigL360.d(31578), SigL360.d(31579), SigL360.d(31580), SigL360.d(31579), SigL360.d(31581), SigL360.d(31582), SigL360.d(31583), SigL360.d(31584), SigL360.d(31585), SigL360.d(31586), SigL360.d(31587), SigL360.d(31588), SigL360.d(31589)};
    private static final String[] extraStringTable = {SigL360.d(31590), SigL360.d(31591)};
    /**
     * The same mutable object is handed to every caller of getDisplayMetrics, so a caller that
     * changes its fields changes what later callers see.
     */
    private static DisplayMetrics cachedDisplayMetrics = null;
    /**
     * -1 marks the state as not yet known; getRootState treats any value of 0 or more as final.
     */
    private static int cachedRootState = -1;
    /**
     * A Boolean rather than a boolean so that "not yet computed" (null) is distinct from false.
     */
    private static Boolean cachedEmulatorFlag = null;
    private static String cachedBrand = null;
    /**
     * Only a positive value counts as cached, so a read that leaves 0 causes the file to be read
     * again on the next call.
     */
    private static long cachedTotalMemory = -1;
    private static CpuInfo cachedCpuInfo = null;

    /**
     * Bytes on the data partition: block count times block size. Block size is already a long, so
     * the product is computed in long arithmetic and does not wrap for large partitions.
     */
    public static long getDataPartitionTotal() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        return statFs.getBlockCount() * blockSize;
    }

    public static String getBootTime() {
        try {
            // Wall-clock time minus time since boot, in seconds. For example, 10,000,500 ms now
            // and 4,000,000 ms since boot give 6000.5, formatted as "6000.5". Grouping is off, so
            // large values carry no separators.
            double currentTimeMillis = (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000.0d;
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setGroupingUsed(false);
            return numberFormat.format(currentTimeMillis);
        } catch (Throwable unused) {
            return "";
        }
    }

    /**
     * Returns a constant and never reads the context; getPlaceholderString, getReservedTag and
     * getReservedText likewise return fixed empty values.
     */
    public static int getPlaceholderInt(Context context) {
        return 0;
    }

    /**
     * Synchronized so that concurrent first calls fill cachedModel only once; a null Build.MODEL
     * is stored as an empty string.
     */
    public static synchronized String getModel() {
        if (cachedModel == null) {
            cachedModel = Build.MODEL;
        }
        if (cachedModel == null) {
            cachedModel = "";
        }
        return cachedModel;
    }

    public static String getPlaceholderString() {
        return "";
    }

    public static Integer getNetworkType(Context context) {
        try {
            // A missing service gives null, and any throwable from the lookup or from
            // getNetworkType is logged and also gives null, so callers must handle a null result.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(SigL360.d(635));
            if (telephonyManager != null) {
                return Integer.valueOf(telephonyManager.getNetworkType());
            }
            return null;
        } catch (Throwable unused) {
            CommonUtil.logError(SigL360.d(31592));
            return null;
        }
    }

    /**
     * Ignores the context and returns a new empty list; getBrand passes this list to getChipset.
     */
    private static List<String> newEmptyList(Context context) {
        return new ArrayList<>();
    }

    /**
     * Nothing here catches errors, so a failed lookup or a null service surfaces as an exception
     * to the caller of getMemoryInfo.
     */
    private static long getAvailableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(SigL360.d(41));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    /**
     * Maps the manufacturer and the first list entry to a label by ordered substring tests. The
     * first match wins, so moving a check can change results when one pattern contains another.
     */
    private static String getChipset(List<String> list) {
        String str = Build.MANUFACTURER;
        String d11 = SigL360.d(31593);
        String d12 = SigL360.d(410);
        String d13 = SigL360.d(176);
        // The manufacturer test runs before the list is examined, so a matching manufacturer
        // decides the result whatever the list holds.
        if (str.toLowerCase().contains(d12)) {
            return d11;
        }
        // getBrand always passes an empty list, so on that path only this check and the one above
        // are reached, and the result is either d11 or d13.
        if (list.size() == 0) {
            return d13;
        }
        String str2 = list.get(0);
        String d14 = SigL360.d(31594);
        if (str2.contains(d14)) {
            return d14;
        }
        String d15 = SigL360.d(31595);
        String d16 = SigL360.d(31596);
        if (str2.contains(d15)) {
            return d16;
        }
        String d17 = SigL360.d(31597);
        String d18 = SigL360.d(31598);
        if (str2.contains(d17)) {
            return d18;
        }
        String d19 = SigL360.d(31599);
        if (str2.contains(d19) || str2.contains(SigL360.d(31600))) {
            return SigL360.d(31625);
        }
        String d21 = SigL360.d(31601);
        String d22 = SigL360.d(31602);
        if (str2.contains(d21)) {
            return d22;
        }
        String d23 = SigL360.d(31603);
        if (str2.contains(d23)) {
            String dm = DeviceInfos.getDM();
            String d24 = SigL360.d(31604);
            // For this match the result also depends on DeviceInfos.getDM(). Its first pattern
            // returns that pattern, its second returns a third value, and otherwise the matched
            // substring itself is returned.
            return dm.contains(d24) ? d24 : DeviceInfos.getDM().contains(SigL360.d(31605)) ? SigL360.d(31606) : d23;
        }
        String d25 = SigL360.d(31607);
        if (str2.contains(d25)) {
            return d25;
        }
        String d26 = SigL360.d(4042);
        if (str2.contains(d26)) {
            return d26;
        }
        String d27 = SigL360.d(31608);
        String d28 = SigL360.d(31609);
        if (str2.contains(d27)) {
            return d28;
        }
        String d29 = SigL360.d(31610);
        if (str2.contains(d29)) {
            return d29;
        }
        String d31 = SigL360.d(31611);
        String d32 = SigL360.d(31612);
        if (str2.contains(d31)) {
            return d32;
        }
        String d33 = SigL360.d(31613);
        String d34 = SigL360.d(31614);
        if (str2.contains(d33)) {
            return d34;
        }
        String d35 = SigL360.d(31615);
        String d36 = SigL360.d(31616);
        if (str2.contains(d35)) {
            return d36;
        }
        String d37 = SigL360.d(31617);
        if (str2.contains(d37)) {
            return d37;
        }
        String d38 = SigL360.d(31618);
        String d39 = SigL360.d(31619);
        if (str2.contains(d38)) {
            return d39;
        }
        String d41 = SigL360.d(31620);
        if (str2.contains(d41)) {
            return d41;
        }
        String d42 = SigL360.d(31621);
        if (str2.contains(d42)) {
            return d42;
        }
        String d43 = SigL360.d(31622);
        if (str2.contains(d43)) {
            return d43;
        }
        if (str2.contains(SigL360.d(31623))) {
            return SigL360.d(31624);
        }
        // Fallback when no pattern matched the first list entry; the manufacturer is tested again
        // to choose between d11 and d13.
        return Build.MANUFACTURER.toLowerCase().contains(d12) ? d11 : d13;
    }

    /**
     * True only when Build.CPU_ABI is non-empty and, lowercased, contains neither of two encoded
     * substrings. An empty ABI or any exception gives false, which isEmulator then counts as an
     * emulator.
     */
    public static boolean isArmCpu() {
        try {
            String str = Build.CPU_ABI;
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            return (str.toLowerCase().contains(SigL360.d(12618)) || str.toLowerCase().contains(SigL360.d(31626))) ? false : true;
        } catch (Exception unused) {
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            // Without the encoded permission the method returns false before touching
            // ConnectivityManager.
            if (!CommonUtil.checkPermission(context, SigL360.d(1833))) {
                return false;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(SigL360.d(631));
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // An active network only needs isAvailable to be true here, whereas getNetworkClass
            // also requires isConnected.
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                return true;
            }
            CommonUtil.logError(SigL360.d(31627));
            return false;
        } catch (Throwable th2) {
            CommonUtil.logError(SigL360.d(31628), th2);
            return false;
        }
    }

    /**
     * Return codes: -1 for no context, no permission, no active or no connected network, or an
     * error; 0 for a missing manager or an unclassified type; 1 for Wi-Fi; 2 to 4 for mobile
     * classes.
     */
    public static byte getNetworkClass(Context context) {
        try {
            if (context == null) {
                return (byte) -1;
            }
            if (!CommonUtil.checkPermission(context, SigL360.d(1833))) {
                return (byte) -1;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(SigL360.d(631));
            if (connectivityManager == null) {
                return (byte) 0;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return (byte) -1;
            }
            if (!activeNetworkInfo.isAvailable() || !activeNetworkInfo.isConnected()) {
                return (byte) -1;
            }
            // 1 and 0 are ConnectivityManager.TYPE_WIFI and TYPE_MOBILE; any other type falls
            // through to 0.
            if (activeNetworkInfo.getType() == 1) {
                return (byte) 1;
            }
            if (activeNetworkInfo.getType() != 0) {
                return (byte) 0;
            }
            // Subtypes are TelephonyManager network types. GPRS, EDGE, CDMA, 1xRTT and iDEN map to
            // 2. UMTS, EVDO rev 0 and A, HSDPA, HSUPA, HSPA and HSPA+ map to 3. LTE (13) maps to
            // 4. Unlisted codes such as 12 or 14 fall to 0.
            switch (activeNetworkInfo.getSubtype()) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                    return (byte) 2;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 15:
                    return (byte) 3;
                case 13:
                    return (byte) 4;
                default:
                    return (byte) 0;
            }
        } catch (Throwable th2) {
            CommonUtil.logError(SigL360.d(31629), th2);
        }
        // Reached only after an exception has been logged; every other path returns inside the
        // try.
        return (byte) -1;
    }

    public static String readSystemFile() {
        String d11 = SigL360.d(31530);
        // When Build.CPU_ABI equals the encoded value, the file is not read and a fixed encoded
        // string is returned. getCpuArch tests for that same string, so the two must stay in step.
        if (Build.CPU_ABI.equalsIgnoreCase(SigL360.d(12618))) {
            return SigL360.d(31630);
        }
        RandomAccessFile randomAccessFile = null;
        try {
            // A single read fills at most 1024 bytes, so longer content is cut off.
            byte[] bArr = new byte[1024];
            randomAccessFile = new RandomAccessFile(SigL360.d(1805), SigL360.d(2699));
            if (randomAccessFile.read(bArr) < 0) {
                return "";
            }
            String str = new String(bArr);
            // The part of the buffer that was not filled stays zero, so the text is cut at the
            // first NUL and content shorter than the buffer carries no trailing zeros.
            int indexOf = str.indexOf(0);
            return indexOf != -1 ? str.substring(0, indexOf) : str;
        } catch (Throwable th3) {
            CommonUtil.logError(SigL360.d(31631), th3);
            return "";
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (Throwable th4) {
                    CommonUtil.logError(d11 + th4.getMessage());
                }
            }
        }
    }

    public static String getCpuArch() {
        String d11;
        // Builds a label in two steps from readSystemFile's text. The first tests pick a base name
        // and the second tests append one of four encoded suffixes, the last being the default.
        // Text matching no base test returns a fixed value with no suffix.
        String readSystemFile = readSystemFile();
        if (readSystemFile.contains(SigL360.d(31632))) {
            d11 = SigL360.d(31633);
        } else if (readSystemFile.contains(SigL360.d(29814))) {
            d11 = SigL360.d(31634);
        } else if (readSystemFile.contains(SigL360.d(31635))) {
            d11 = SigL360.d(31636);
        } else {
            if (!readSystemFile.contains(SigL360.d(31630))) {
                return SigL360.d(176);
            }
            // The short-circuit result of readSystemFile reaches this branch, so on that path the
            // base name is the same encoded ABI string, followed by a suffix.
            d11 = SigL360.d(12618);
        }
        if (readSystemFile.contains(SigL360.d(29816))) {
            return d11 + SigL360.d(31637);
        } else if (readSystemFile.contains(SigL360.d(31638))) {
            return d11 + SigL360.d(31639);
        } else if (readSystemFile.contains(SigL360.d(31640))) {
            return d11 + SigL360.d(31641);
        } else {
            return d11 + SigL360.d(31642);
        }
    }

    public static boolean isWifi(Context context) {
        try {
            if (!CommonUtil.checkPermission(context, SigL360.d(1833))) {
                return false;
            }
            // The service is used without a null check, so a null service throws, and the catch
            // turns that into false. The network must be connected, and its type name must equal
            // the encoded name, ignoring case.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(SigL360.d(631))).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                return SigL360.d(1599).equalsIgnoreCase(activeNetworkInfo.getTypeName());
            }
            return false;
        } catch (Throwable th2) {
            CommonUtil.logError(SigL360.d(31643), th2);
            return false;
        }
    }

    public static String getDataStorageUsage() {
        // Returns "available" + separator + "total", both in decimal megabytes (divided by
        // 1,000,000). For example, 4096-byte blocks with 2,500,000 free give 10,240,000,000 bytes,
        // shown as 10240.
        long dataPartitionTotal = getDataPartitionTotal() / 1000000;
        File dataDirectory = Environment.getDataDirectory();
        StatFs statFs = new StatFs(dataDirectory.getPath());
        long blockSize = statFs.getBlockSize();
        return String.valueOf((blockSize * statFs.getAvailableBlocks()) / 1000000) + SigL360.d(2427) + String.valueOf(dataPartitionTotal);
    }

    public static String getNetworkTypeName(Context context) {
        String d11 = SigL360.d(2476);
        String d12 = SigL360.d(1599);
        try {
            // Both encoded permissions must be granted; otherwise a warning is logged and null is
            // returned.
            if (!CommonUtil.checkPermission(context, SigL360.d(260)) || !CommonUtil.checkPermission(context, SigL360.d(1833))) {
                CommonUtil.logWarning(SigL360.d(31644));
                return null;
            } else {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(SigL360.d(631))).getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    if (activeNetworkInfo.isConnected()) {
                        String typeName = activeNetworkInfo.getTypeName();
                        // A type name equal to d12 or d11, ignoring case, is returned in that
                        // constant's spelling, and any other name is returned as reported. A null
                        // name, an unconnected network or no active network gives null.
                        return typeName != null ? d12.equalsIgnoreCase(typeName) ? d12 : !d11.equalsIgnoreCase(typeName) ? typeName : d11 : null;
                    }
                    return null;
                }
                return null;
            }
        } catch (Throwable th2) {
            CommonUtil.logWarning(th2);
            return null;
        }
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        // The metrics object is cached before the display is queried, so if the default display is
        // null the cache keeps a DisplayMetrics that was never filled, and later calls do not
        // retry.
        if (cachedDisplayMetrics == null) {
            cachedDisplayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(SigL360.d(1715));
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null) {
                defaultDisplay.getMetrics(cachedDisplayMetrics);
            }
        }
        return cachedDisplayMetrics;
    }

    public static long getTotalMemory() {
        if (cachedTotalMemory > 0) {
            return cachedTotalMemory;
        }
        long totalMemory = 0L;
        String d11 = SigL360.d(1857);
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(d11), 8192);
            String readLine = bufferedReader.readLine();
            if (readLine != null) {
                // Splits the first line on an encoded pattern, parses the token at index 1 and
                // multiplies by 1024 in long arithmetic; 3,900,000 gives 3,993,600,000. A missing
                // or non-numeric token throws an exception that the catch below does not handle.
                totalMemory = Integer.valueOf(readLine.split(SigL360.d(1858))[1]).intValue() * 1024L;
            }
        } catch (IOException e) {
            CommonUtil.logError(SigL360.d(31530) + e.getMessage());
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable unused) {
                }
            }
        }
        cachedTotalMemory = totalMemory;
        return totalMemory;
    }

    public static boolean hasSensor(Context context) {
        // True whenever the sensor service can be obtained; whether any sensor exists is not
        // checked.
        return ((SensorManager) context.getSystemService(SigL360.d(1854))) != null;
    }

    /**
     * A value of 0 or more in cachedRootState is returned as is; otherwise RootDetector decides
     * and keeps its own cache. An error during detection is logged and reported as 0.
     */
    public static int getRootState(Context context) {
        int i11 = cachedRootState;
        if (i11 >= 0) {
            return i11;
        }
        try {
            if (RootDetector.isRooted()) {
                return 1;
            }
            return 0;
        } catch (Throwable th2) {
            CommonUtil.logError(SigL360.d(31645), th2);
            return 0;
        }
    }

    public static boolean isExternalStorageMounted() {
        try {
            return SigL360.d(24).equals(Environment.getExternalStorageState());
        } catch (Throwable th2) {
            CommonUtil.logError(SigL360.d(31123), th2);
            return false;
        }
    }

    /**
     * Always true, so isEmulator depends on isArmCpu alone.
     */
    public static boolean isPermitted(Context context) {
        return true;
    }

    public static String getExternalStorageSize(Context context) {
        try {
            // Null means no permission, storage not in the encoded state, no path, or an error.
            if (!CommonUtil.checkPermission(context, SigL360.d(12762))) {
                CommonUtil.logError(SigL360.d(31646));
                return null;
            }
            String externalStorageState = Environment.getExternalStorageState();
            if (externalStorageState != null && externalStorageState.equals(SigL360.d(24))) {
                String path = Environment.getExternalStorageDirectory().getPath();
                if (path == null) {
                    return null;
                }
                StatFs statFs = new StatFs(path);
                // Counts are cast to long before multiplying, so 1,000,000 blocks of 4096 bytes
                // (4,096,000,000 bytes) stay correct instead of wrapping past the int range.
                // Figures are in decimal megabytes, available first.
                long blockCount = ((long) statFs.getBlockCount() * statFs.getBlockSize()) / 1000000;
                return String.valueOf(((long) statFs.getAvailableBlocks() * statFs.getBlockSize()) / 1000000) + SigL360.d(2427) + String.valueOf(blockCount);
            }
            return null;
        } catch (Throwable th2) {
            CommonUtil.logError(SigL360.d(31647), th2);
            return null;
        }
    }

    public static boolean isEmulator(Context context) {
        if (cachedEmulatorFlag == null) {
            // Computed once: the device counts as an emulator when isArmCpu is false.
            cachedEmulatorFlag = Boolean.valueOf(!isArmCpu() || !isPermitted(context));
        }
        return cachedEmulatorFlag.booleanValue();
    }

    public static String getBrand(Context context) {
        if (cachedBrand == null) {
            // Because newEmptyList supplies no entries, getChipset decides from Build.MANUFACTURER
            // alone, and the result is then kept for all later calls.
            cachedBrand = getChipset(newEmptyList(context));
        }
        return cachedBrand;
    }

    public static String getMemoryInfo(Context context) {
        // Available memory is fetched fresh on each call, while getTotalMemory serves its cached
        // value; both are in decimal megabytes.
        long availableMemory = getAvailableMemory(context) / 1000000;
        long totalMemory = getTotalMemory() / 1000000;
        return String.valueOf(availableMemory) + SigL360.d(2427) + String.valueOf(totalMemory);
    }

    public static JSONObject getCpuDetails(Context context) {
        JSONObject jSONObject = new JSONObject();
        try {
            // The frequency comes back as an int multiplied by 1000, so large values wrap
            // negative, and the mask reads them as unsigned. For example, 2,500,000 gives
            // 2,500,000,000, which wraps to -1,794,967,296; the mask restores 2,500,000,000,
            // stored as 2500.
            long cpuMaxFrequency = getCpuInfoInstance(context).getCpuMaxFrequency() & 0xFFFFFFFFL;
            if (cpuMaxFrequency > 0) {
                jSONObject.put(SigL360.d(4211), cpuMaxFrequency / 1000000);
            }
            // Only a positive minimum is stored. A NumberFormatException from getCpuMinFrequency
            // is not caught there and lands in the catch below, so the object keeps only the
            // entries put before it.
            int cpuMinFrequency = getCpuInfoInstance(context).getCpuMinFrequency();
            if (cpuMinFrequency > 0) {
                jSONObject.put(SigL360.d(31648), cpuMinFrequency / 1000000);
            }
            int cpuCoreCount = getCpuInfoInstance(context).getCpuCoreCount();
            if (cpuCoreCount > 0) {
                jSONObject.put(SigL360.d(2512), cpuCoreCount);
            }
            String cpuModelName = getCpuInfoInstance(context).getCpuModelName();
            if (cpuModelName != null && cpuModelName.length() != 0) {
                jSONObject.put(SigL360.d(2412), getCpuInfoInstance(context).getCpuModelName());
            }
            // Features are always put, as an empty string when no line matched.
            jSONObject.put(SigL360.d(6211), getCpuInfoInstance(context).getCpuFeatures());
        } catch (Throwable th2) {
            CommonUtil.logError(SigL360.d(31649), th2);
        }
        return jSONObject;
    }

    public static String getSensorTypes(Context context) {
        try {
            SensorManager sensorManager = (SensorManager) context.getSystemService(SigL360.d(1854));
            if (sensorManager != null) {
                // -1 is Sensor.TYPE_ALL. Integer type codes are joined with an encoded separator
                // between entries and none after the last, so an empty list gives an empty string.
                List<Sensor> sensorList = sensorManager.getSensorList(-1);
                if (sensorList != null) {
                    StringBuilder sb2 = new StringBuilder();
                    for (int i11 = 0; i11 < sensorList.size(); i11++) {
                        sb2.append(sensorList.get(i11).getType());
                        if (i11 != sensorList.size() - 1) {
                            sb2.append(SigL360.d(868));
                        }
                    }
                    return sb2.toString();
                }
                return "";
            }
            return "";
        } catch (Throwable th2) {
            CommonUtil.logError(SigL360.d(31650), th2);
            return "";
        }
    }

    public static JSONArray getSensorList(Context context) {
        try {
            SensorManager sensorManager = (SensorManager) context.getSystemService(SigL360.d(1854));
            if (sensorManager != null) {
                List<Sensor> sensorList = sensorManager.getSensorList(-1);
                // Null, not an empty array, is returned when there are no sensors, no service or
                // an error; each element holds one sensor's name and vendor under encoded keys.
                if (sensorList != null && sensorList.size() > 0) {
                    JSONArray jSONArray = new JSONArray();
                    for (int i11 = 0; i11 < sensorList.size(); i11++) {
                        Sensor sensor = sensorList.get(i11);
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put(SigL360.d(43), sensor.getName());
                        jSONObject.put(SigL360.d(1856), sensor.getVendor());
                        jSONArray.put(jSONObject);
                    }
                    return jSONArray;
                }
                return null;
            }
            return null;
        } catch (Throwable th2) {
            CommonUtil.logError(SigL360.d(31651) + th2.toString());
            return null;
        }
    }

    public static boolean isScreenOn(Context context) {
        try {
            // A null service or any error is logged and reported as screen off.
            return ((PowerManager) context.getSystemService(SigL360.d(5206))).isScreenOn();
        } catch (Throwable th2) {
            CommonUtil.logError(SigL360.d(31652), th2);
            return false;
        }
    }

    public static int getBatteryTemperature(Context context) {
        int i11 = -1;
        try {
            // Registering for a sticky broadcast returns its last Intent at once; from API 33 the
            // flag 4 (Context.RECEIVER_NOT_EXPORTED) is passed. A null Intent makes the next call
            // throw, and the catch turns that into -1.
            Intent registerReceiver = Build.VERSION.SDK_INT >= 33 ? context.registerReceiver(batteryReceiver, new IntentFilter(SigL360.d(1821)), 4) : context.registerReceiver(batteryReceiver, new IntentFilter(SigL360.d(1821)));
            int intExtra = registerReceiver.getIntExtra(SigL360.d(1823), -1);
            boolean z11 = false;
            // The second extra is read only when the first equals 2 or 5; otherwise -1 is
            // returned.
            if (intExtra == 2 || intExtra == 5) {
                z11 = true;
            }
            if (z11) {
                i11 = registerReceiver.getIntExtra(SigL360.d(2616), -1);
            }
            // The receiver is unregistered straight after reading, on both the normal and the
            // error path; an unregister failure is ignored.
            try {
                context.unregisterReceiver(batteryReceiver);
            } catch (Throwable unused) {
            }
        } catch (Throwable th2) {
            CommonUtil.logError(SigL360.d(31653), th2);
            try {
                context.unregisterReceiver(batteryReceiver);
            } catch (Throwable unused2) {
            }
            return -1;
        }
        return i11;
    }

    // No-op receiver, registered only to read the sticky battery intent.
    static BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    public static String getReservedTag(Context context) {
        return "";
    }

    public static String getReservedText(Context context) {
        return "";
    }

    /**
     * Every method is static and reads files or runs a process on each call; nothing is cached
     * inside this class.
     */
    static class CpuInfo {

        private static class CpuCoreFileFilter implements FileFilter {
            @Override
            public boolean accept(File file) {
                // Pattern.matches needs the whole file name to match the encoded expression, not
                // just part of it.
                if (Pattern.matches(SigL360.d(29655), file.getName())) {
                    return true;
                }
                return false;
            }
        }

        static int getCpuCoreCount() {
            try {
                // Counts matching entries of an encoded directory; a null listing or an error
                // gives 1, never 0.
                File[] listFiles = new File(SigL360.d(1861)).listFiles(new CpuCoreFileFilter());
                if (listFiles != null) {
                    return listFiles.length;
                }
                return 1;
            } catch (Throwable th2) {
                th2.printStackTrace();
                return 1;
            }
        }

        static int getCpuMaxFrequency() {
            String d11 = SigL360.d(31527);
            int frequency = 0;
            InputStream inputStream = null;
            Process process = null;
            try {
                String str = "";
                String[] strArr = {SigL360.d(31528), SigL360.d(1841)};
                // Runs a command made of two encoded strings and parses its standard output as one
                // integer, later multiplied by 1000 in int arithmetic. Empty output leaves 0, and
                // any throwable, including a parse failure, is logged and also leaves 0.
                process = new ProcessBuilder(strArr).start();
                inputStream = process.getInputStream();
                byte[] bArr = new byte[24];
                while (inputStream.read(bArr) != -1) {
                    str = str + new String(bArr);
                }
                String trim = str.trim();
                if (trim.length() > 0) {
                    frequency = Integer.valueOf(trim);
                }
            } catch (Throwable th5) {
                CommonUtil.logError(SigL360.d(31529), th5);
            } finally {
                // On every path the output stream is closed, the error stream closed and the
                // process destroyed, so no child process is left running.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable th6) {
                        CommonUtil.logError(d11 + th6.getMessage());
                    }
                }
                if (process != null) {
                    try {
                        process.getErrorStream().close();
                    } catch (Throwable unused) {
                    }
                    process.destroy();
                }
            }
            return frequency * 1000;
        }

        static int getCpuMinFrequency() {
            String d11 = SigL360.d(31530);
            int frequency = 0;
            InputStream inputStream = null;
            Process process = null;
            try {
                String str = "";
                String[] strArr = {SigL360.d(31528), SigL360.d(31531)};
                process = new ProcessBuilder(strArr).start();
                inputStream = process.getInputStream();
                byte[] bArr = new byte[24];
                while (inputStream.read(bArr) != -1) {
                    str = str + new String(bArr, SigL360.d(3));
                }
                String trim = str.trim();
                if (trim.length() > 0) {
                    // Same flow as getCpuMaxFrequency, with another second argument and an encoded
                    // charset. Only IOException is caught, so non-numeric output throws
                    // NumberFormatException to the caller.
                    frequency = Integer.valueOf(trim);
                }
            } catch (IOException e11) {
                CommonUtil.logError(SigL360.d(31532), e11);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable th6) {
                        CommonUtil.logError(d11 + th6.getMessage());
                    }
                }
                if (process != null) {
                    try {
                        process.getErrorStream().close();
                    } catch (Throwable unused) {
                    }
                    process.destroy();
                }
            }
            return frequency * 1000;
        }

        static String getCpuModelName() {
            String d11 = SigL360.d(31530);
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(SigL360.d(1805)));
                String readLine = bufferedReader.readLine();
                if (TextUtils.isEmpty(readLine)) {
                    return "";
                }
                // Returns the untrimmed text after the first encoded separator on the first line.
                // A line without the separator yields one element, and reading index 1 then
                // throws; the catch turns that into an empty string.
                String[] split = readLine.split(SigL360.d(1855), 2);
                if (split.length <= 0) {
                    return "";
                }
                return split[1];
            } catch (Throwable th4) {
                CommonUtil.logError(SigL360.d(31533), th4);
                return "";
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (Throwable th5) {
                        CommonUtil.logError(d11 + th5.getMessage());
                    }
                }
            }
        }

        static String getCpuFeatures() {
            String d11 = SigL360.d(31534);
            String str2 = "";
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(SigL360.d(1805)));
                do {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    String[] split = readLine.split(SigL360.d(1855), 2);
                    // Returns the untrimmed text after the separator on the first line whose
                    // trimmed, lowercased key starts with an encoded prefix. The loop ends at end
                    // of file or on that match, and an empty string means no match.
                    if (split != null && split[0].trim().toLowerCase().startsWith(SigL360.d(17532))) {
                        str2 = split[1];
                        break;
                    }
                } while (bufferedReader != null);
            } catch (Throwable th3) {
                CommonUtil.logError(SigL360.d(31535), th3);
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (Throwable unused) {
                        CommonUtil.logError(d11);
                    }
                }
            }
            return str2;
        }
    }

    /**
     * Creates the one shared CpuInfo under the class lock; its methods are static, so the instance
     * only serves as the handle that getCpuDetails calls through.
     */
    private static synchronized CpuInfo getCpuInfoInstance(Context context) {
        CpuInfo cpuInfo;
        synchronized (SystemInfo.class) {
            if (cachedCpuInfo == null) {
                cachedCpuInfo = new CpuInfo();
            }
            cpuInfo = cachedCpuInfo;
        }
        return cpuInfo;
    }

    static class RootDetector {
        private static int cachedRootResult = -1;

        /**
         * 1 means rooted, 0 not rooted and -1 unchecked; once set, the file system is not probed
         * again in this process.
         */
        public static boolean isRooted() {
            int i11 = cachedRootResult;
            if (i11 == 1) {
                return true;
            }
            if (i11 == 0) {
                return false;
            }
            String[] strArr = {SigL360.d(31536), SigL360.d(1865), SigL360.d(1866), SigL360.d(1867), SigL360.d(1863), SigL360.d(1864)};
            for (int i12 = 0; i12 < 6; i12++) {
                try {
                    // Each of the six encoded prefixes is joined with the same encoded suffix and
                    // tested for existence; the first hit caches 1 and returns true.
                    if (new File(strArr[i12] + SigL360.d(1863)).exists()) {
                        cachedRootResult = 1;
                        return true;
                    }
                } catch (Throwable th2) {
                    CommonUtil.logError(SigL360.d(31530) + th2.getMessage());
                    // Stop checking after the first failure.
                    break;
                }
            }
            // Cached as 0 both when no path exists and when the loop stops on an exception.
            cachedRootResult = 0;
            return false;
        }
    }
}
