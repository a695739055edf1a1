/*
 * Collects app and device identifiers behind one instance that getInstance creates under a static
 * lock. The constructor reads the package name, the version code and name, and several Build
 * fields once. getDeviceId and getSignatureHash compute their value on the first call and cache it
 * in a field, and getDeviceId also persists its result through the shared PrefStore.
 * getApkSignatureBase64 and getLocalIpAddresses recompute on every call and swallow failures, so
 * they return an empty, null or partial result.
 */
package io.openinstall.sdk.global;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.StringDecoder;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class DeviceInfo {

    private static final Object lock = new Object();
    private static DeviceInfo instance;

    private final Context context;
    private final String packageName;
    private final String osVersion;
    private final Integer versionCode;
    private final String versionName;
    private final String model;
    private final String buildId;
    private final String displayVersion;
    private final String brand;
    private final PrefStore prefStore;

    /**
     * Empty ids count as unusable, as do the two ConfigKeys values, which are compared ignoring
     * case.
     */
    private boolean isInvalidId(String id) {
        return TextUtils.isEmpty(id) || id.equalsIgnoreCase(ConfigKeys.badAndroidId) || id.equalsIgnoreCase(ConfigKeys.invalidIdMarker);
    }

    @SuppressLint("HardwareIds")
    private DeviceInfo(Context context, PrefStore prefStore) {
        this.context = context;
        this.prefStore = prefStore;
        this.packageName = context.getPackageName();
        this.osVersion = Build.VERSION.RELEASE;
        String vn = null;
        // Boxed so it stays null if the package lookup fails.
        Integer versionCode = null;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
            vn = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        this.versionCode = versionCode;
        this.versionName = vn;
        this.model = Build.MODEL;
        this.buildId = Build.ID;
        this.displayVersion = Build.DISPLAY;
        this.brand = Build.BRAND;
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        // Any non-null cache skips all lookups, including the empty string kept for an unusable
        // id.
        if (cachedDeviceId != null) {
            return cachedDeviceId;
        }
        // A stored value wins over the live setting. A stored invalid marker is non-empty, so it
        // is reused and then rejected by isInvalidId, and the setting is not read again.
        String id = prefStore.getInstallReferrer();
        if (TextUtils.isEmpty(id)) {
            try {
                // The key comes from StringDecoder. Any exception leaves id empty or null, which
                // the next check rejects.
                id = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(344));
            } catch (Throwable e) {
            }
        }
        // Callers get an empty string while the marker is persisted. A stored marker therefore
        // means the id was checked and is unusable, whereas null means it was never checked.
        if (isInvalidId(id)) {
            id = "";
            prefStore.setInstallReferrer(ConfigKeys.invalidIdMarker);
        } else {
            prefStore.setInstallReferrer(id);
        }
        this.cachedDeviceId = id;
        return this.cachedDeviceId;
    }
    private String cachedDeviceId;

    public String getSignatureHash() {
        if (cachedSignatureHash != null) {
            return cachedSignatureHash;
        }
        try {
            // Only the first signer is hashed. An empty array throws into the catch and leaves the
            // cache null, so the next call retries.
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            byte[] cert = signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(5010));
            byte[] publicKey = md.digest(cert);
            StringBuilder hexString = new StringBuilder();
            // Each byte becomes uppercase hex. For example 0x0A gives "A", which gets the decoded
            // prefix first, while 0xFF stays "FF". A decoded separator follows every byte.
            for (byte b : publicKey) {
                String h = Integer.toHexString(0xFF & b).toUpperCase(Locale.US);
                if (h.length() == 1)
                    hexString.append(StringDecoder.decode(286));
                hexString.append(h).append(StringDecoder.decode(34));
            }
            String hex = hexString.toString();
            // Removes the final character, which is the end of the separator written after the
            // last byte.
            this.cachedSignatureHash = hex.substring(0, hex.length() - 1);
        } catch (Throwable e) {
        }
        return cachedSignatureHash;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getModel() {
        return model;
    }

    public String getBuildId() {
        return buildId;
    }

    public String getDisplayVersion() {
        return displayVersion;
    }

    public String getBrand() {
        return brand;
    }

    private String cachedSignatureHash;

    /**
     * Only the first call's arguments are used. Storing the application context keeps the instance
     * from holding an Activity.
     */
    public static DeviceInfo getInstance(Context context, PrefStore prefStore) {
        synchronized (lock) {
            if (instance == null) {
                Context ctx = context.getApplicationContext();
                instance = new DeviceInfo(ctx, prefStore);
            }
        }
        return instance;
    }

    public String getApkSignatureBase64() {
        String sourceDir = context.getApplicationInfo().sourceDir;
        FileChannel channel = null;
        try {
            channel = new RandomAccessFile(sourceDir, StringDecoder.decode(2699)).getChannel();
            // A missing block, or one without bytes, returns "", while read errors return null.
            SignatureBlock block = ApkSignatureReader.findSigningBlock(channel);
            if (block == null) {
                return "";
            }
            byte[] bytes = block.getBytes();
            if (bytes == null) {
                return "";
            }
            // Uses the URL-safe alphabet with no line wrapping, so the text contains no '+', '/'
            // or newline.
            byte[] base64 = Base64.encode(bytes, Base64.NO_WRAP | Base64.URL_SAFE);
            return new String(base64, CharsetConstants.defaultCharset);
        } catch (IOException e) {
            return null;
        } catch (Throwable e) {
            return null;
        } finally {
            try {
                if (channel != null) {
                    channel.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Gathers IPv4 addresses of interfaces that are up, not loopback, and whose names lack a
     * decoded prefix. An exception part-way returns what was gathered so far.
     */
    public List<String> getLocalIpAddresses() {
        List<String> list = new ArrayList<String>();
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces returns null when the device has no interfaces.
            if (nis == null) {
                return list;
            }
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                if (ni.isLoopback())
                    continue;
                boolean up = ni.isUp();
                // 仅收集处于启用状态的接口地址
                if (up && !ni.getName().startsWith(StringDecoder.decode(15466))) {
                    Enumeration<InetAddress> addrs = ni.getInetAddresses();
                    while (addrs.hasMoreElements()) {
                        InetAddress addr = addrs.nextElement();
                        if (addr instanceof Inet4Address) {
                            String ip4 = addr.getHostAddress();
                            list.add(ip4);
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
        return list;
    }
}
