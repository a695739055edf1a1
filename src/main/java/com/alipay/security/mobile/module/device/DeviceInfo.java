/*
 * Gathers device, network, storage, sensor and environment readings and returns each one as a
 * string. Failures inside the try blocks are caught and turned into an empty string, "0" or a
 * decoded default. Most strings come from StringDecoder.decode with a numeric index, so the names,
 * paths and expected values are only known at run time. These include permission and service
 * names, file paths, field and property keys, and flag characters. Several builders emit a decoded
 * prefix and separator, then one flag character per probed file, Build field, class or property,
 * in insertion order. Permission-gated readers call isPermissionDenied first and return empty
 * without touching the service; only getCpuCoreCount needs the singleton.
 */
package com.alipay.security.mobile.module.device;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.StringDecoder;

import util.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeviceInfo
{
    /**
     * Created when the class loads. The constructor is private and the class is final, so
     * getInstance always hands back this one object.
     */
    private static DeviceInfo INSTANCE = new DeviceInfo();

    private DeviceInfo()
    {

    }

    public static DeviceInfo getInstance()
    {
        return INSTANCE;
    }

    // true when the permission has not been granted to this package
    private static boolean isPermissionDenied(Context context, String permission)
    {
        // PackageManager.PERMISSION_GRANTED is 0, so any other result, such as PERMISSION_DENIED
        // (-1), counts as denied. Callers run this check before their try blocks, so the context
        // must be non-null.
        return context.getPackageManager().checkPermission(permission, context.getPackageName()) != 0;
    }

    public static String getImei(Context context)
    {
        String str = "";
        // Returns early when the decoded permission is not granted, so the telephony service is
        // never queried without it.
        if (isPermissionDenied(context, StringDecoder.decode(1843)))
            return str;
        try
        {
            String deviceId = null;

            if (context != null)
            {
                // The service name is decoded at run time; the cast expects the platform's
                // TelephonyManager.
                TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(635));

                if (telephonyManager != null)
                    deviceId = telephonyManager.getDeviceId();
            }

            // A null device id, a null context or any throwable leaves the empty string, so
            // callers never receive null.
            if (deviceId != null)
                str = deviceId;
        }
        catch (Throwable th)
        {

        }

        return str;
    }

    public static String getImsi(Context context)
    {
        String str = "";
        if (isPermissionDenied(context, StringDecoder.decode(1843)))
            return str;
        try
        {
            // Starts as empty rather than null. The null check below keeps the result empty when
            // getSubscriberId returns null.
            String subscriberId = "";

            if (context != null)
            {
                TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(635));

                if (telephonyManager != null)
                    subscriberId = telephonyManager.getSubscriberId();
            }

            if (subscriberId != null)
                str = subscriberId;
        }
        catch (Throwable th)
        {

        }

        return str;
    }

    public static String getSerialNumber(Context context)
    {
        String str = "";
        // This read sits outside the try, so a non-null context is a precondition here.
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;

        try
        {
            // From API 29 on, nothing is read and the result stays empty. Below that, Build.SERIAL
            // is used when the device is under API 26 or the app targets under 28; otherwise
            // Build.getSerial() is called. Example: API 27 with targetSdkVersion 30 calls
            // getSerial(), while API 27 with target 27 reads the field.
            if (Build.VERSION.SDK_INT < 29)
            {
                if ((Build.VERSION.SDK_INT < 26) || (targetSdkVersion < 28))
                    str = Build.SERIAL;
                else
                    str = Build.getSerial();
            }
        }
        catch (Throwable th)
        {

        }

        // Either source may yield null; mapping null to empty keeps the non-null result.
        if (str == null)
            str = "";

        return str;
    }

    public static String getWifiBssid(Context context)
    {
        String str = "";
        if (isPermissionDenied(context, StringDecoder.decode(1792)))
            return str;
        try
        {
            WifiManager wifiManager = (WifiManager)context.getSystemService(StringDecoder.decode(1501));
            // The BSSID is read only while Wi-Fi is enabled. When Wi-Fi is disabled the result
            // stays empty.
            if (wifiManager.isWifiEnabled())
                str = wifiManager.getConnectionInfo().getBSSID();
        }
        catch (Throwable th)
        {
            // Any throwable, such as a null manager or null connection info, resets the result to
            // empty.
            str = "";
        }

        if (str == null)
            str = "";

        return str;
    }

    public static String getWifiMacAddress(Context context)
    {
        boolean permissionDenied = isPermissionDenied(context, StringDecoder.decode(1792));
        String wlanMac = "";
        if (permissionDenied)
            return "";
        try
        {
            WifiManager wifiManager = (WifiManager)context.getSystemService(StringDecoder.decode(1501));
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            wlanMac = wifiInfo.getMacAddress();
            // A null, empty, or decoded-sentinel MAC triggers the interface lookup. That lookup
            // starts from the same decoded value, so it can return it again when no interface
            // matches.
            if ((wlanMac == null) || (wlanMac.length() == 0) || (StringDecoder.decode(1838).equals(wlanMac)))
                return getMacAddressFromInterface();
        }
        catch (Throwable th)
        {

        }

        // If a throwable occurs before getMacAddress assigns, the initial empty string is
        // returned.
        return wlanMac;
    }

    public static String getMountFlags()
    {
        StringBuilder builder = new StringBuilder();
        // LinkedHashMap keeps insertion order, so each file's flag has a fixed position in the
        // output. A duplicate decoded path would overwrite its entry and drop one flag. The second
        // and third paths share one expected value. The third path is the same decoded file read
        // by readCpuInfoValue, getProcVersion and getCpuModel.
        Map map = new LinkedHashMap();
        map.put(StringDecoder.decode(1801), StringDecoder.decode(1802));
        String secondPath = StringDecoder.decode(1803);
        String secondValue = StringDecoder.decode(1804);
        map.put(secondPath, secondValue);
        map.put(StringDecoder.decode(1805), secondValue);
        // Output starts with the decoded prefix and separator shared by the other flag builders.
        // One character per entry follows, so three entries give prefix, separator and three
        // flags.
        builder.append(StringDecoder.decode(1504) + StringDecoder.decode(34));
        Iterator iterator = map.keySet().iterator();

        // one flag per file: '1' if any line contains the expected value
        while (iterator.hasNext())
        {
            String path = (String)iterator.next();
            LineNumberReader reader = null;
            try
            {
                reader = new LineNumberReader(new InputStreamReader(new FileInputStream(path)));
                // 48 and 49 are the char codes of '0' and '1'; the cast below appends the matching
                // character.
                int flag = 48;
                String line;
                while ((line = reader.readLine()) != null)
                {
                    // Only the file line is lower-cased, not the expected value, so a match needs
                    // the expected text in lower case.
                    if (line.toLowerCase().contains((String)map.get(path)))
                    {
                        flag = 49;
                        break;
                    }
                }
                builder.append((char)flag);
            }
            catch (Throwable th)
            {
                // A missing or unreadable file still appends '0', so the output keeps one flag per
                // path.
                builder.append('0');
            }

            // The close runs after the catch, so it also covers a reader that failed partway
            // through reading.
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (Throwable th)
                {

                }
            }
        }

        return builder.toString();
    }

    public static String getHookFlag()
    {
        String[] classNames = { StringDecoder.decode(1800) };
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(1504));
        builder.append(StringDecoder.decode(34));

        // The array holds one class name, so the result is prefix, separator and exactly one flag.
        for (int i = 0; i < classNames.length; i++)
        {
            try
            {
                // Class.forName succeeding means the decoded class can be loaded in this process.
                // The two flag values come from decoded indices 1176 and 286, which
                // getRootFileFlags, getBatteryStatus and isAdbEnabled also use.
                Class.forName(classNames[i]);
                builder.append(StringDecoder.decode(1176));
            }
            catch (Throwable th)
            {
                builder.append(StringDecoder.decode(286));
            }
        }

        return builder.toString();
    }

    public static String getNetworkDescriptor(Context context)
    {
        String str = "";

        try
        {
            String connectionType = getConnectionType(context);
            String ipAddress = getLocalIpAddress();

            // Both parts must pass StringUtils.isNotBlank, otherwise the result stays empty. When
            // both pass, the result is the connection label, the decoded separator and the
            // address.
            if ((StringUtils.isNotBlank(connectionType)) && (StringUtils.isNotBlank(ipAddress)))
                str = connectionType + StringDecoder.decode(34) + getLocalIpAddress();
        }
        catch (Throwable th)
        {

        }

        return str;
    }

    private static String getConnectionType(Context context)
    {
        // Without the decoded permission the label is empty. With no active network, an unlabelled
        // type or any throwable it is null instead.
        if (isPermissionDenied(context, StringDecoder.decode(1833)))
            return "";
        String str = null;
        try
        {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(631));

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if (networkInfo != null)
            {
                // Only Wi-Fi and mobile are labelled; any other active type leaves null.
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                    str = StringDecoder.decode(1599);
                else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                    switch (networkInfo.getSubtype())
                    {
                        // Mobile subtypes follow TelephonyManager NETWORK_TYPE values. GPRS, EDGE,
                        // CDMA, 1xRTT and IDEN (1, 2, 4, 7, 11) share one decoded label.
                        case 4:
                        case 1:
                        case 2:
                        case 7:
                        case 11:
                            str = StringDecoder.decode(1837);
                            break;

                        // UMTS, EVDO_0, EVDO_A, HSDPA, HSUPA, HSPA, EVDO_B, EHRPD and HSPAP (3, 5,
                        // 6, 8, 9, 10, 12, 14, 15) share a second label.
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                            str = StringDecoder.decode(1836);
                            break;
                        // LTE (13) has a label of its own.
                        case 13:
                            str = StringDecoder.decode(1834);
                            break;
                        // Any other subtype, including 0 (unknown) and later values such as 20,
                        // takes the default label.
                        default:
                            str = StringDecoder.decode(1835);
                    }
            }
        }
        catch (Throwable th)
        {

        }

        return str;
    }

    // first non-loopback IPv4 address of any interface
    private static String getLocalIpAddress()
    {
        try
        {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();

            while (networkInterfaces.hasMoreElements())
            {
                Enumeration<InetAddress> addresses = networkInterfaces.nextElement().getInetAddresses();

                while (addresses.hasMoreElements())
                {
                    InetAddress address = addresses.nextElement();

                    if (!address.isLoopbackAddress() && (address instanceof Inet4Address))
                        return address.getHostAddress().toString();
                }
            }
        }
        catch (Throwable th)
        {

        }

        return "";
    }

    public static String getLockScreenInfo(Context context)
    {
        String str = "";
        try
        {
            // If the keyguard is not secure, the decoded constant is returned at once and no file
            // is checked.
            if (!((KeyguardManager)context.getSystemService(StringDecoder.decode(1806))).isKeyguardSecure())
                return StringDecoder.decode(1807);

            String[] paths = new String[5];
            paths[0] = StringDecoder.decode(1808);
            paths[1] = StringDecoder.decode(1809);
            paths[2] = StringDecoder.decode(1810);
            paths[3] = StringDecoder.decode(1811);
            paths[4] = StringDecoder.decode(1812);
            // Tracks the newest modification time among the five paths. File.lastModified gives 0
            // for a missing file and a throwable leaves -1, so both lose to any real time under
            // Math.max. Example: times 0, 1500, 900, 0, -1 give 1500; if no file exists the result
            // ends in 0.
            long latest = 0L;
            for (int i = 0; i < paths.length; i++)
            {
                long modified = -1L;
                try
                {
                    modified = new File(paths[i]).lastModified();
                }
                catch (Throwable th)
                {

                }
                latest = Math.max(modified, latest);
            }

            // The decoded prefix followed by the decimal millisecond value.
            return new StringBuilder(StringDecoder.decode(1813)).append(latest).toString();
        }
        catch (Throwable th)
        {

        }
        // Reached only when the keyguard lookup or string building throws.
        return str;
    }

    public static String getHardwareInfo()
    {
        // The first line of one decoded file is used when present. Only when it is missing,
        // unreadable or empty does the keyed search in readCpuInfoValue run.
        String str = readFirstLine();
        if (StringUtils.isEmpty(str))
            str = readCpuInfoValue();
        return str;
    }

    private static String readCpuInfoValue()
    {
        String str = "";
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;

        try
        {
            fileReader = new FileReader(StringDecoder.decode(1805));
            bufferedReader = new BufferedReader(fileReader, 8192);

            String line;
            while ((line = bufferedReader.readLine()) != null)
            {
                if (!StringUtils.isEmpty(line))
                {
                    // String.split treats the decoded separator as a regular expression and drops
                    // trailing empty parts. A line that ends in the separator therefore gives one
                    // part and is skipped.
                    String[] parts = line.split(StringDecoder.decode(34));

                    // A line counts only when its text before the first separator contains the
                    // decoded key. Its second part, trimmed, becomes the result, and the first
                    // such line ends the search. No matching line leaves empty.
                    if ((parts == null) || (parts.length <= 1) || (!parts[0].contains(StringDecoder.decode(1842))))
                        continue;
                    str = parts[1].trim();
                    break;
                }
            }
        }
        catch (Throwable th)
        {

        }

        // Each reader is closed in its own try, so a failure closing one does not skip the other.
        if (fileReader != null)
        {
            try
            {
                fileReader.close();
            }
            catch (Throwable th)
            {

            }
        }

        if (bufferedReader != null)
        {
            try
            {
                bufferedReader.close();
            }
            catch (Throwable th)
            {

            }
        }

        return str;
    }

    private static String readFirstLine()
    {
        String path = StringDecoder.decode(1841);
        String str = "";
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try
        {
            fileReader = new FileReader(path);
            bufferedReader = new BufferedReader(fileReader, 8192);

            // Only the first line is read. A null or empty line leaves the result empty; otherwise
            // surrounding whitespace is trimmed.
            String line = bufferedReader.readLine();
            if (!StringUtils.isEmpty(line))
                str = line.trim();
        }
        catch (Throwable th)
        {

        }

        if (bufferedReader != null)
        {
            try
            {
                bufferedReader.close();
            }
            catch (Throwable th)
            {

            }
        }

        if (fileReader != null)
        {
            try
            {
                fileReader.close();
            }
            catch (Throwable th)
            {

            }
        }

        return str;
    }

    public static String getRootFileFlags()
    {
        try
        {
            String prefix = StringDecoder.decode(1504);
            StringBuilder builder = new StringBuilder();

            String[] paths = new String[7];
            paths[0] = StringDecoder.decode(1793);
            paths[1] = StringDecoder.decode(1794);
            paths[2] = StringDecoder.decode(1795);
            paths[3] = StringDecoder.decode(1796);
            paths[4] = StringDecoder.decode(1797);
            paths[5] = StringDecoder.decode(1798);
            paths[6] = StringDecoder.decode(1799);

            // Prefix and separator come first, then one decoded flag per path in array order. The
            // first value is written when the file exists and the second when it does not, so
            // seven paths give seven flags.
            builder.append(prefix + StringDecoder.decode(34));

            for (int j = 0; j < paths.length; j++)
            {
                builder.append(new File(paths[j]).exists() ? StringDecoder.decode(1176) : StringDecoder.decode(286));
            }

            return builder.toString();
        }
        catch (Throwable th)
        {
            // Any throwable discards the partial string and returns empty, unlike the per-entry
            // '0' of the other builders.
            return "";
        }
    }

    public static String getBuildPropFlags()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(1504) + StringDecoder.decode(34));
        // The six flags keep insertion order. Entries one and three share one expected value, and
        // five and six share another. The fourth expected value is the same decoded text that
        // getMountFlags compares against.
        Map map = new LinkedHashMap();
        String firstField = StringDecoder.decode(1814);
        String firstValue = StringDecoder.decode(1815);
        map.put(firstField, firstValue);
        map.put(StringDecoder.decode(1816), StringDecoder.decode(176));
        map.put(StringDecoder.decode(1817), firstValue);
        map.put(StringDecoder.decode(1818), StringDecoder.decode(1804));
        String fifthField = StringDecoder.decode(1819);
        String fifthValue = StringDecoder.decode(345);
        map.put(fifthField, fifthValue);
        map.put(StringDecoder.decode(1820), fifthValue);
        Iterator iterator = map.keySet().iterator();

        // one flag per Build field: '1' if its lower-cased value contains the expected text
        while (iterator.hasNext())
        {
            String fieldName = (String)iterator.next();
            int flag = 48;

            try
            {
                // Each key must name a public static field of android.os.Build. getField throws
                // for an unknown name, and get(null) reads the static value. An unknown field, a
                // non-String value or a null value all leave '0'.
                Field field = Build.class.getField(fieldName);

                String lowerValue = null;
                String value = (String)field.get(null);
                String expected = (String)map.get(fieldName);
                if (value != null)
                    lowerValue = value.toLowerCase();
                // The field value is lower-cased but the expected text is not, so expected values
                // must be lower case to match.
                if ((lowerValue != null) && (lowerValue.contains(expected)))
                    flag = 49;
            }
            catch (Throwable th)
            {

            }
            builder.append((char)flag);
        }

        return builder.toString();
    }

    public static String getAudioVolumes(Context context)
    {
        JSONObject jsonObject = new JSONObject();

        try
        {
            AudioManager audioManager = (AudioManager)context.getSystemService(StringDecoder.decode(1847));

            // AudioManager.RINGER_MODE_SILENT is 0, so only silent mode gives 1; vibrate and
            // normal give 0.
            int silent = 0;

            if (audioManager.getRingerMode() == 0)
                silent = 1;
            // Stream types 0 to 4 are STREAM_VOICE_CALL, STREAM_SYSTEM, STREAM_RING, STREAM_MUSIC
            // and STREAM_ALARM, each read as its current volume index.
            int j = audioManager.getStreamVolume(0);
            int k = audioManager.getStreamVolume(1);
            int m = audioManager.getStreamVolume(2);
            int n = audioManager.getStreamVolume(3);
            int i1 = audioManager.getStreamVolume(4);

            // Values are stored as strings under decoded keys. A throwable before or during the
            // puts returns only the keys added so far, possibly just {}.
            jsonObject.put(StringDecoder.decode(1848), String.valueOf(silent));
            jsonObject.put(StringDecoder.decode(1849), String.valueOf(j));
            jsonObject.put(StringDecoder.decode(1850), String.valueOf(k));
            jsonObject.put(StringDecoder.decode(1851), String.valueOf(m));
            jsonObject.put(StringDecoder.decode(1852), String.valueOf(n));
            jsonObject.put(StringDecoder.decode(1853), String.valueOf(i1));
        }
        catch (Throwable th)
        {

        }

        return jsonObject.toString();
    }

    public static String getEmulatorFlags()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(1504) + StringDecoder.decode(34));
        // Eight property entries are kept in insertion order, and several expected values are
        // reused; for example, the third and fifth share one.
        Map map = new LinkedHashMap();
        map.put(StringDecoder.decode(1824), StringDecoder.decode(1804));
        map.put(StringDecoder.decode(1825), StringDecoder.decode(1176));
        String thirdKey = StringDecoder.decode(1826);
        String thirdValue = StringDecoder.decode(1815);
        map.put(thirdKey, thirdValue);
        String fourthKey = StringDecoder.decode(1827);
        String fourthValue = StringDecoder.decode(345);
        map.put(fourthKey, fourthValue);
        map.put(StringDecoder.decode(1828), thirdValue);
        map.put(StringDecoder.decode(1829), fourthValue);
        map.put(StringDecoder.decode(1722), StringDecoder.decode(1830));
        map.put(StringDecoder.decode(1831), StringDecoder.decode(1832));
        Iterator iterator = map.keySet().iterator();

        // one flag per property: '1' if its value contains the expected text
        while (iterator.hasNext())
        {
            String key = (String)iterator.next();

            String expected = (String)map.get(key);

            // StringUtils.getProperty gets an empty default; the null check below still guards its
            // result before contains is called.
            String property = StringUtils.getProperty(key, "");

            // Unlike getBuildPropFlags, the value is not lower-cased, so matching is
            // case-sensitive. Literal '1' and '0' are written here instead of decoded flags.
            builder.append((property != null) && (property.contains(expected)) ? '1' : '0');
        }

        return builder.toString();
    }

    public static String getElapsedRealtime()
    {
        try
        {
            // Milliseconds since boot, including time in deep sleep, as decimal text.
            return "" + SystemClock.elapsedRealtime();
        }
        catch (Throwable th)
        {
            return "";
        }
    }

    public static String getBootTime()
    {
        try
        {
            // Boot time is the current wall-clock time minus time since boot, rounded down to a
            // whole second. Example: now 5,000,750 ms and 2,000,000 ms since boot give 3,000,750,
            // which becomes 3,000,000.
            long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            return "" + (bootTime - bootTime % 1000L);
        }
        catch (Throwable th)
        {
            return "";
        }
    }

    public static String getBatteryStatus(Context context)
    {
        try
        {
            // With a null receiver, registerReceiver registers nothing and returns the current
            // sticky intent for the decoded action. That intent may be null, in which case
            // getIntExtra throws and the result is empty.
            Intent intent = context.registerReceiver(null, new IntentFilter(StringDecoder.decode(1821)));
            int level = intent.getIntExtra(StringDecoder.decode(1822), -1);
            int status = intent.getIntExtra(StringDecoder.decode(1823), -1);
            // A status of 2 or 5 selects the first decoded flag. Any other value, including the -1
            // default for a missing extra, selects the second. The result is flag, separator, then
            // level, with level -1 when the extra is absent.
            boolean charging = (status == 2) || (status == 5);
            return new StringBuilder().append(charging ? StringDecoder.decode(1176) : StringDecoder.decode(286))
                    .append(StringDecoder.decode(34)).append(level).toString();
        }
        catch (Throwable th)
        {
            return "";
        }
    }

    public static String getAndroidId(Context context)
    {
        String str = "";
        try
        {
            // A null from the secure-settings lookup keeps the result empty.
            String androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(344));
            if (androidId != null)
                str = androidId;
        }
        catch (Throwable th)
        {

        }

        return str;
    }

    private static String getMacAddressFromInterface()
    {
        // Starts as the same decoded value that getWifiMacAddress rejects. It is returned
        // unchanged when no interface has the decoded name.
        String str = StringDecoder.decode(1838);

        try
        {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            if (interfaces != null)
            {
                for (NetworkInterface networkInterface : interfaces)
                {
                    // Only an interface whose name equals the decoded name, ignoring case, is
                    // used, and the loop stops at the first one.
                    if ((networkInterface == null) || (networkInterface.getName() == null)
                            || (!networkInterface.getName().equalsIgnoreCase(StringDecoder.decode(1839))))
                        continue;

                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    // An interface with no hardware address returns the decoded default at once.
                    if (hardwareAddress == null)
                        return str;
                    StringBuilder builder = new StringBuilder();

                    for (byte b : hardwareAddress)
                    {
                        // b & 0xFF turns the signed byte into 0 to 255, so a byte of -1 is
                        // formatted as 255 rather than -1.
                        builder.append(String.format(StringDecoder.decode(1840), Integer.valueOf(b & 0xFF)));
                    }

                    // drop the trailing separator
                    if (builder.length() > 0)
                        builder.deleteCharAt(builder.length() - 1);

                    str = builder.toString();
                    break;
                }
            }
        }
        catch (Throwable th)
        {

        }

        return str;
    }

    public static String getProcVersion()
    {
        String str = "";
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try
        {
            fileReader = new FileReader(StringDecoder.decode(1805));
            bufferedReader = new BufferedReader(fileReader);
            // The first line is split on a decoded regular expression with limit 2, so only the
            // first match divides it and the rest stays intact. The part after that match is
            // returned. An empty file makes readLine return null and the call throw; a line with
            // no match gives one part. Both cases return empty.
            String[] parts = bufferedReader.readLine().split(StringDecoder.decode(1855), 2);
            if ((parts != null) && (parts.length > 1))
                str = parts[1];
        }
        catch (Throwable th)
        {

        }

        if (fileReader != null)
        {
            try
            {
                fileReader.close();
            }
            catch (Throwable th)
            {

            }
        }

        if (bufferedReader != null)
        {
            try
            {
                bufferedReader.close();
            }
            catch (Throwable th)
            {

            }
        }

        return str;
    }

    public static String getAvailableStorage()
    {
        long size = 0L;
        try
        {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = statFs.getBlockSize();
            // blockSize is a long, so the product is computed in 64 bits. Blocks available to apps
            // times block size gives free bytes; any throwable returns "0".
            size = statFs.getAvailableBlocks() * blockSize;
        }
        catch (Throwable th)
        {

        }
        return String.valueOf(size);
    }

    public static String getExternalAvailableStorage()
    {
        long size = 0L;
        try
        {
            String state = Environment.getExternalStorageState();
            // Storage is measured only when the external storage state equals the decoded value;
            // otherwise the result is "0".
            if (StringDecoder.decode(24).equals(state))
            {
                // The directory comes from StringUtils here, while getExternalTotalStorage uses
                // Environment.getExternalStorageDirectory.
                File storageDir = StringUtils.getStorageDirectory();
                StatFs statFs = new StatFs(storageDir.getPath());
                // The cast comes before the multiplication to avoid int overflow. Example:
                // 4096-byte blocks times 1,000,000 blocks is 4,096,000,000, above
                // Integer.MAX_VALUE of 2,147,483,647.
                size = (long)statFs.getBlockSize() * statFs.getAvailableBlocks();
            }
        }
        catch (Throwable th)
        {

        }
        return String.valueOf(size);
    }

    public static String getTotalStorage()
    {
        long size = 0L;
        try
        {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = statFs.getBlockSize();
            // Total block count, not free blocks, times block size, in long arithmetic as in
            // getAvailableStorage.
            size = statFs.getBlockCount() * blockSize;
        }
        catch (Throwable th)
        {

        }
        return String.valueOf(size);
    }

    public static String getExternalTotalStorage()
    {
        long size = 0L;

        try
        {
            String state = Environment.getExternalStorageState();
            if (StringDecoder.decode(24).equals(state))
            {
                File storageDir = Environment.getExternalStorageDirectory();
                StatFs statFs = new StatFs(storageDir.getPath());
                // Same cast-before-multiply as getExternalAvailableStorage, using the total block
                // count.
                size = (long)statFs.getBlockSize() * statFs.getBlockCount();
            }
        }
        catch (Throwable th)
        {

        }

        return String.valueOf(size);
    }

    public static String getOperatorName(Context context)
    {
        String str = "";

        String operatorName = null;
        try
        {
            if (context != null)
            {
                TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(635));

                if (telephonyManager != null)
                    operatorName = telephonyManager.getNetworkOperatorName();
            }
        }
        catch (Throwable th)
        {

        }
        // A null name, or one equal to the decoded value, yields empty.
        if ((operatorName != null) && (!StringDecoder.decode(32).equals(operatorName)))
            str = operatorName;

        return str;
    }

    public final String getCpuCoreCount()
    {
        try
        {
            // This is an instance method, so callers go through getInstance(). It counts the
            // entries in the decoded directory that LogFileFilter accepts. If listFiles returns
            // null, reading .length throws and the decoded fallback is returned.
            return String.valueOf(new File(StringDecoder.decode(1861)).listFiles(new LogFileFilter(this)).length);
        }
        catch (Throwable th)
        {
            return StringDecoder.decode(1176);
        }
    }

    public static String getCpuModel()
    {
        // The decoded default is kept when no line matches or reading fails.
        String str = StringDecoder.decode(1845);

        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        LineNumberReader lineNumberReader = null;
        try
        {
            fileInputStream = new FileInputStream(new File(StringDecoder.decode(1805)));
            inputStreamReader = new InputStreamReader(fileInputStream);
            lineNumberReader = new LineNumberReader(inputStreamReader);

            // look at no more than 99 lines for the wanted entry
            for (int i = 1; i < 100; i++)
            {
                String line = lineNumberReader.readLine();

                if (line == null)
                    break;

                // The first line containing the decoded key supplies the value: the text after its
                // first separator, trimmed. If the separator is absent, indexOf gives -1, so the
                // substring starts at 0 and the whole trimmed line is used.
                if (line.indexOf(StringDecoder.decode(1846)) >= 0)
                {
                    str = line.substring(line.indexOf(StringDecoder.decode(34)) + 1, line.length()).trim();
                    break;
                }
            }
        }
        catch (Throwable th)
        {

        }

        // The line reader is closed first, then the stream reader, then the stream, each guarded
        // by its own try.
        if (lineNumberReader != null)
        {
            try
            {
                lineNumberReader.close();
            }
            catch (Throwable th)
            {

            }
        }

        if (inputStreamReader != null)
        {
            try
            {
                inputStreamReader.close();
            }
            catch (Throwable th)
            {

            }
        }

        if (fileInputStream != null)
        {
            try
            {
                fileInputStream.close();
            }
            catch (Throwable th)
            {

            }
        }

        if (str == null)
            str = "";

        return str;
    }

    public static String getCpuFrequency()
    {
        long frequency = 0L;
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try
        {
            fileReader = new FileReader(StringDecoder.decode(1857));
            bufferedReader = new BufferedReader(fileReader, 8192);
            String line = bufferedReader.readLine();
            if (line != null)
            {
                // The first line is split on a decoded regular expression and the second part is
                // parsed as an int. A missing second part or non-numeric text throws and leaves 0.
                String[] parts = line.split(StringDecoder.decode(1858));
                frequency = Integer.parseInt(parts[1]);
            }
        }
        catch (Throwable th)
        {

        }
        if (fileReader != null)
        {
            try
            {
                fileReader.close();
            }
            catch (Throwable th)
            {

            }
        }
        if (bufferedReader != null)
        {
            try
            {
                bufferedReader.close();
            }
            catch (Throwable th)
            {

            }
        }

        return String.valueOf(frequency);
    }

    public static String getRadioNetworkType(Context context)
    {
        String str = "";
        try
        {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(635));

            if (telephonyManager != null)
            {
                int networkType = telephonyManager.getNetworkType();
                // The TelephonyManager network type constant as decimal text, e.g. "13" for LTE.
                // The result is empty when the manager is null or on any throwable.
                str += networkType;
            }
        }
        catch (Throwable th)
        {

        }
        return str;
    }

    public static String getSimSerialNumber(Context context)
    {
        String str = "";
        // Same permission gate as getImei. The manager is not null-checked here, so a null service
        // throws into the catch and leaves empty.
        if (isPermissionDenied(context, StringDecoder.decode(1843)))
            return str;
        try
        {
            String simSerialNumber = ((TelephonyManager)context.getSystemService(StringDecoder.decode(635))).getSimSerialNumber();
            if (simSerialNumber != null)
            {
                // An empty serial is treated like null and leaves the empty result.
                if (simSerialNumber.length() != 0)
                    str = simSerialNumber;
            }
        }
        catch (Throwable th)
        {

        }

        return str;
    }

    public static String getLocale()
    {
        String str = "";
        try
        {
            // Locale.toString joins language and country with an underscore, e.g. en_US.
            str = Locale.getDefault().toString();
        }
        catch (Throwable th)
        {

        }

        if (str == null)
            str = "";
        return str;
    }

    public static String getTimeZone()
    {
        String str = "";
        try
        {
            // 0 is TimeZone.SHORT, and false asks for the standard-time name, so daylight saving
            // does not change the result.
            str = TimeZone.getDefault().getDisplayName(false, 0);
        }
        catch (Throwable th)
        {

        }

        if (str == null)
            str = "";
        return str;
    }

    public static String getSystemProperty()
    {
        String str = "";
        String value = null;
        try
        {
            // Loads the decoded class by reflection and creates an instance through its
            // no-argument constructor. It then calls the decoded method that takes two Strings,
            // passing two decoded arguments. A non-String result fails the cast and leaves the
            // empty result.
            Class<?> clazz = Class.forName(StringDecoder.decode(592));
            Object instance = clazz.newInstance();
            value = (String)clazz.getMethod(StringDecoder.decode(593), String.class, String.class)
                    .invoke(instance, StringDecoder.decode(1859), StringDecoder.decode(1860));
        }
        catch (Throwable th)
        {

        }

        if (value != null)
            str = value;
        return str;
    }

    public static String getSensorsInfo(Context context)
    {
        JSONArray jsonArray = new JSONArray();
        if (context == null)
            return jsonArray.toString();
        try
        {
            SensorManager sensorManager = (SensorManager)context.getSystemService(StringDecoder.decode(1854));
            if (sensorManager == null)
                return jsonArray.toString();
            // -1 is Sensor.TYPE_ALL, so every sensor is listed; a null or empty list returns [].
            List<Sensor> sensorList = sensorManager.getSensorList(-1);
            if ((sensorList == null) || (sensorList.size() <= 0))
                return jsonArray.toString();

            for (Sensor sensor : sensorList)
            {
                // Null entries are skipped. Every other sensor adds one object with name, version
                // and vendor under decoded keys. A throwable partway returns the objects added so
                // far.
                if (sensor == null)
                    continue;
                JSONObject sensorJsonObj = new JSONObject();
                sensorJsonObj.put(StringDecoder.decode(43), sensor.getName());
                sensorJsonObj.put(StringDecoder.decode(1252), sensor.getVersion());
                sensorJsonObj.put(StringDecoder.decode(1856), sensor.getVendor());
                jsonArray.put(sensorJsonObj);
            }
        }
        catch (Throwable th)
        {

        }

        return jsonArray.toString();
    }

    public static String getSensorsHash(Context context)
    {
        String str = null;
        if (context != null)
        {
            try
            {
                SensorManager sensorManager = (SensorManager)context.getSystemService(StringDecoder.decode(1854));

                if (sensorManager != null)
                {
                    List<Sensor> sensorList = sensorManager.getSensorList(-1);

                    if ((sensorList != null) && (sensorList.size() > 0))
                    {
                        // Name, version and vendor of each sensor are concatenated in list order
                        // with no separator, then passed to StringUtils.digest. Null entries are
                        // not skipped here, so a null sensor makes the call throw and the result
                        // empty.
                        StringBuilder builder = new StringBuilder();
                        for (Sensor sensor : sensorList)
                        {
                            builder.append(sensor.getName());
                            builder.append(sensor.getVersion());
                            builder.append(sensor.getVendor());
                        }

                        str = StringUtils.digest(builder.toString());
                    }
                }
            }
            catch (Throwable th)
            {

            }
        }

        // A null context, no manager, no sensors or any throwable all end as the empty string.
        if (str == null)
            str = "";
        return str;
    }

    public static String isAdbEnabled(Context context)
    {
        int value = 0;
        try
        {
            // Reads the decoded system setting with a default of 0. Only the value 1 returns the
            // first decoded flag; a missing setting, 0 or any other value returns the second.
            value = Settings.System.getInt(context.getContentResolver(), StringDecoder.decode(1844), 0);
        }
        catch (Throwable th)
        {

        }

        if (value == 1)
            return StringDecoder.decode(1176);

        return StringDecoder.decode(286);
    }

    public static String getScreenResolution(Context context)
    {
        try
        {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Pixel width, the decoded separator, then pixel height from the resources'
            // DisplayMetrics; any throwable returns empty.
            return Integer.toString(displayMetrics.widthPixels) + StringDecoder.decode(1708)
                    + Integer.toString(displayMetrics.heightPixels);
        }
        catch (Throwable th)
        {
            return "";
        }
    }

    public static String getScreenWidth(Context context)
    {
        String str = "";
        try
        {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            // Appending the int to an empty string gives its decimal text, e.g. "1080"; any
            // throwable leaves the result empty.
            str += width;
        }
        catch (Throwable th)
        {

        }
        return str;
    }

    public static String getScreenHeight(Context context)
    {
        String str = "";
        try
        {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int height = displayMetrics.heightPixels;
            // Same as getScreenWidth, using heightPixels.
            str += height;
        }
        catch (Throwable th)
        {

        }
        return str;
    }
}
