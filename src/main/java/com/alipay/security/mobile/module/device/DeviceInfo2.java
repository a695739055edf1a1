/*
 * Collects device facts: Build fields, a system property read through reflection, a check for root
 * files and a check for emulator traits. Every method is static, so getInstance only hands back
 * the one eagerly created object. The probed paths, class and method names and markers all come
 * from SigL360.d with fixed numbers.
 */
package com.alipay.security.mobile.module.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.SigL360;

import java.io.File;

import util.StringUtils;

public final class DeviceInfo2 {
    private static DeviceInfo2 devInfo = new DeviceInfo2();

    private DeviceInfo2() {
    }

    /**
     * Builds five candidate paths by joining each prefix with the same file name, one of them
     * being that name joined to itself; the first path that exists gives true. An exception on any
     * probe stops the search with false instead of trying the remaining paths.
     */
    public static boolean isRooted() {
        String fileName = SigL360.d(1863);
        String[] dirs = new String[]{SigL360.d(1865), SigL360.d(1866), SigL360.d(1867), fileName, SigL360.d(1864)};
        for (int i = 0; i < 5; i++) {
            try {
                if (new File(dirs[i] + fileName).exists()) {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public static DeviceInfo2 getInstance() {
        return devInfo;
    }

    /**
     * Looks up a class and a static method taking two Strings by name, then invokes it with a null
     * receiver. Any failure in the lookup, the access or the call, including a ClassCastException
     * from a non-String result, yields defaultValue.
     */
    private static String getSystemProperty(String key, String defaultValue) {
        try {
            return (String) Class.forName(SigL360.d(592)).getMethod(SigL360.d(593), String.class, String.class).invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String getDefaultValue() {
        return SigL360.d(669);
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getRelease() {
        return Build.VERSION.RELEASE;
    }

    public static String getSdk() {
        return Build.VERSION.SDK;
    }

    public static String getSerial() {
        // Falls back to the SigL360.d(286) value whenever the reflective lookup fails.
        return getSystemProperty(SigL360.d(1825), SigL360.d(286));
    }

    public static String getIncremental() {
        return Build.VERSION.INCREMENTAL;
    }

    public static String getDisplay() {
        return Build.DISPLAY;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getTags() {
        return Build.TAGS;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static String getBoard() {
        return Build.BOARD;
    }

    /**
     * A marker in the hardware, product or fingerprint string returns true at once. Otherwise a
     * blank device id decides, and after that an empty secure setting. A null TelephonyManager
     * skips the id check and goes straight to the setting. Any exception, such as one from
     * getDeviceId, gives false.
     */
    public static boolean isEmulator(Context context) {
        try {
            if (!(Build.HARDWARE.contains(SigL360.d(1804)) || Build.PRODUCT.contains(SigL360.d(345)) || Build.FINGERPRINT.contains(SigL360.d(1815)))) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(SigL360.d(635));
                if (telephonyManager != null) {
                    String deviceId = telephonyManager.getDeviceId();
                    // A missing id or one made only of blanks and zeros counts as blank
                    boolean blankId = true;
                    if (deviceId != null) {
                        int length = deviceId.length();
                        for (int i = 0; i < length; i++) {
                            // For example "000 0" stays blank and gives true, while "0001" finds
                            // '1', so the answer then depends only on the secure setting.
                            if (!Character.isWhitespace(deviceId.charAt(i)) && deviceId.charAt(i) != '0') {
                                blankId = false;
                                break;
                            }
                        }
                    }
                    if (blankId) {
                        return true;
                    }
                }
                return StringUtils.isEmpty(Settings.Secure.getString(context.getContentResolver(), SigL360.d(344)));
            }
        } catch (Exception e) {
            return false;
        }
        // Reached only when one of the three Build markers matched.
        return true;
    }
}
