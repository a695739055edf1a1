package com.ta.utdid2.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.provider.Settings;
import android.text.TextUtils;

import com.SigL360;
import com.ta.utdid2.a.a.b_2;
import com.ta.utdid2.a.a.f_2;
import com.ta.utdid2.a.a.g_2;
import com.ta.utdid2.b.a.c_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Random;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps the ID in four places: a plain settings key, an encoded settings key, a file store and a
 * prefs store. loadUtdid reads them in order and copies the first valid value back into the
 * others.
 */
public class UtdidProvider {
    private static final Object lock = new Object();
    private static final String storagePath = SigL360.d(34047) + File.separator + SigL360.d(10981);
    private static volatile UtdidProvider instance;
    private Context mContext = null;
    private String cachedUtdid = null;
    private d_2 codec = null;
    private String settingsNameKey = SigL360.d(34048);
    private String fallbackKey = SigL360.d(34049);
    private c_2 prefsStore = null;
    private c_2 fileStore = null;
    private Pattern invalidPattern = null;

    private UtdidProvider(Context context) {
        invalidPattern = Pattern.compile(SigL360.d(34050));
        mContext = context;
        fileStore = new c_2(context, storagePath, SigL360.d(34051), false, true);
        prefsStore = new c_2(context, SigL360.d(34052), SigL360.d(34053), false, true);
        codec = new d_2();
        // setup key
        settingsNameKey = String.format(SigL360.d(34054), g_2.a_6(settingsNameKey));
        fallbackKey = String.format(SigL360.d(34055), g_2.a_6(fallbackKey));
    }

    /**
     * 获取实例
     *
     * @param context Context
     * @return UtdidProvider
     */
    public static UtdidProvider getInstance(Context context) {
        // The instance is built with the first non-null Context. Until then a null Context returns
        // null.
        if (context != null && instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new UtdidProvider(context);
                    // 清理历史所有keys
                    instance.cleanupLegacyKeys();
                }
            }
        }
        return instance;
    }

    /**
     * Public API
     *
     * @return The Device Token
     */
    public synchronized String getValue() {
        // Only getValue serves the cache. fetchOrCreate always re-reads storage and overwrites it.
        if (cachedUtdid != null) {
            return cachedUtdid;
        }

        return fetchOrCreate();
    }

    public synchronized String fetchOrCreate() {
        // 检测是否已经产生
        cachedUtdid = loadUtdid();
        // An existing valid value always wins. A new ID is generated only when no store holds one.
        if (!TextUtils.isEmpty(cachedUtdid)) {
            return cachedUtdid;
        }

        byte[] input = null;
        try {
            // 生成 utdid
            input = generateRawId();
            if (input != null) {
                // saveToFile keeps this value only if it passes isValid: 24 characters after the
                // optional suffix.
                cachedUtdid = b_2.encodeToString(input, 2);
                saveToFile(cachedUtdid);

                // The encoded form goes to the settings key and prefs. If encoding gives null,
                // only the file copy is written.
                String raw = codec.c(input);
                if (raw != null) {
                    // write it
                    saveIfPermitted(raw);
                    saveToPrefs(raw);
                }
                // Returned even when none of the stores accepted it.
                return cachedUtdid;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void saveToPrefs(String in) {
        if (in != null && prefsStore != null) {
            // Skips the write and commit when prefs already holds the same value.
            if (!in.equals(prefsStore.getString(settingsNameKey))) {
                prefsStore.putString(settingsNameKey, in);
                prefsStore.commit();
            }
        }
    }

    private void saveIfPermitted(String in) {
        if (hasPermission() && in != null) {
            writeSettings(in);
        }
    }

    public static String computeHmac(byte[] data) throws Exception {
        Mac mac = Mac.getInstance(SigL360.d(5224));
        // 编码后的 HMAC 密钥（占位值）
        SecretKeySpec spec = new SecretKeySpec(f_2.a(new byte[] { 0 }), mac.getAlgorithm());
        mac.init(spec);
        byte[] signed = mac.doFinal(data);
        return b_2.encodeToString(signed, 2);
    }

    private boolean isValid(String in) {
        if (in != null) {
            String data = in;
            if (data.endsWith(SigL360.d(643))) {
                data = data.substring(0, data.length() - 1);
            }
            // Valid means exactly 24 characters once a single trailing suffix is removed, and no
            // match for invalidPattern.
            if (24 == data.length() && !invalidPattern.matcher(data).find()) {
                return true;
            }
        }
        return false;
    }

    private void cleanupLegacyKeys() {
        boolean flush = false;
        if (fileStore != null) {
            // The old value is migrated first, before the removals below could touch other keys.
            if (g_2.a(fileStore.getString(SigL360.d(34056)))) {
                // 如果new key为空 读取old key 迁移
                String oldKeyVal = fileStore.getString(SigL360.d(34057));
                if (!g_2.a(oldKeyVal)) {
                    // 写入new key
                    saveToFile(oldKeyVal);
                }
            }

            if (!g_2.a(fileStore.getString(SigL360.d(34058)))) {
                fileStore.remove(SigL360.d(34058));
                flush = true;
            }

            if (!g_2.a(fileStore.getString(SigL360.d(17203)))) {
                fileStore.remove(SigL360.d(17203));
                flush = true;
            }

            if (!g_2.a(fileStore.getString(SigL360.d(9652)))) {
                fileStore.remove(SigL360.d(9652));
                flush = true;
            }

            // All removals share one commit.
            if (flush) {
                fileStore.commit();
            }
        }
    }

    private byte[] generateRawId() throws Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // 组成: 时间戳(4字节) + 随机数(4字节) + 两个固定字节 + 设备标识哈希(4字节) + HMAC 哈希

        // 生成时间撮
        int now = (int) (System.currentTimeMillis() / 1000);
        // 生成随机数
        int random = new Random().nextInt();

        byte[] data = com.ta.utdid2.a.a.d_2.getBytes(now);
        byte[] data1 = com.ta.utdid2.a.a.d_2.getBytes(random);
        os.write(data, 0, 4);
        os.write(data1, 0, 4);
        os.write(3);
        os.write(0);

        String raw = null;
        try {
            raw = com.ta.utdid2.a.a.e_2.a(mContext);
        } catch (Exception e) {
            // If the device lookup throws, a random number is hashed in its place so generation
            // still completes.
            raw = "" + new Random().nextInt();
        }

        os.write(com.ta.utdid2.a.a.d_2.getBytes(g_2.a_6(raw)), 0, 4);

        // The HMAC covers only the 14 bytes written so far: 4 time, 4 random, 2 fixed and 4 hash.
        String hmac = computeHmac(os.toByteArray());
        os.write(com.ta.utdid2.a.a.d_2.getBytes(g_2.a_6(hmac)));

        return os.toByteArray();
    }

    private void saveToFile(String in) {
        if (isValid(in)) {
            String res = in;
            if (res.endsWith(SigL360.d(643))) {
                res = res.substring(0, res.length() - 1);
            }

            if (res.length() == 24) {
                if (fileStore != null) {
                    fileStore.putString(SigL360.d(34056), res);
                    fileStore.commit();
                }
            }
        }
    }

    private boolean hasPermission() {
        // Outside an incoming binder call, these return this process's own pid and uid.
        int pid = Binder.getCallingPid();
        int uid = Binder.getCallingUid();
        return mContext.checkPermission(SigL360.d(28180), pid, uid) == PackageManager.PERMISSION_GRANTED;
    }

    private String readFromFile() {
        String res = null;
        if (fileStore != null) {
            res = fileStore.getString(SigL360.d(34056));
            if (!g_2.a(res)) {
                // A stored value that codec.c rejects is treated as absent.
                if (codec.c(res) == null) {
                    // 说明加密失败
                    res = null;
                }
            } else {
                res = null;
            }
        }
        return res;
    }

    private void saveToSettings(String in) {
        String data = in;
        String key = SigL360.d(34059);
        if (hasPermission() && isValid(in)) {
            if (data.endsWith(SigL360.d(643))) {
                data = data.substring(0, data.length() - 1);
            }
            if (24 == data.length()) {
                String val_utdid = null;
                try {
                    val_utdid = Settings.System.getString(mContext.getContentResolver(), key);
                } catch (Exception e) {
                }
                // 判断是否已存在
                if (!isValid(val_utdid)) {
                    try {
                        Settings.System.putString(mContext.getContentResolver(), key, data);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    private void writeSettings(String in) {
        String key = SigL360.d(34060);
        String out = null;
        try {
            out = Settings.System.getString(mContext.getContentResolver(), key);
        } catch (Exception e) {
        }
        // Writes only when the stored value differs.
        if (!in.equals(out)) {
            try {
                Settings.System.putString(mContext.getContentResolver(), key, in);
            } catch (Exception e) {
            }
        }
    }

    public String loadUtdid() {
        synchronized (this) {
            // 先从 Settings.System 读取
            String out = "";
            try {
                out = Settings.System.getString(mContext.getContentResolver(), SigL360.d(34059));
            } catch (Exception e) {
            }
            if (isValid(out)) {
                return out;
            }

            // settings 中的编码值是否为空
            boolean blankSettings = true;

            // 从 settings 读取编码后的值
            e_2 reader = new e_2();
            String SettingsUtdid = null;
            try {
                SettingsUtdid = Settings.System.getString(mContext.getContentResolver(), SigL360.d(34060));
            } catch (Exception e) {

            }

            if (!g_2.a(SettingsUtdid)) {
                blankSettings = false;
                String tmpRes = reader.e(SettingsUtdid);
                if (isValid(tmpRes)) {
                    // 已经合法->回写 settings
                    saveToSettings(tmpRes);
                    return tmpRes;
                } else {
                    // Second decoding path. The value is re-encoded with codec and written back,
                    // then the key is re-read so codec.d below sees the new form.
                    String ret = reader.d(SettingsUtdid);
                    if (isValid(ret)) {
                        String tmpout = codec.c(ret);
                        if (!g_2.a(tmpout)) {
                            saveIfPermitted(tmpout);
                            try {
                                SettingsUtdid = Settings.System.getString(mContext.getContentResolver(), SigL360.d(34060));
                            } catch (Exception e) {
                            }
                        }
                    }

                    // If the rewrite did not happen, SettingsUtdid still holds the old form, and
                    // this may fail and fall through to the file.
                    tmpRes = codec.d(SettingsUtdid);
                    if (isValid(tmpRes)) {
                        cachedUtdid = tmpRes;

                        // save it
                        saveToFile(cachedUtdid);
                        saveToPrefs(SettingsUtdid);
                        saveToSettings(cachedUtdid);
                        return cachedUtdid;
                    }
                }
            }

            String tmp = readFromFile();
            // 如果存在，判断是否合法
            if (isValid(tmp)) {
                // codecRes may be null. saveIfPermitted and saveToPrefs both ignore null.
                String codecRes = codec.c(tmp); // 校验是否真合法 如果合法 回存到系统目录
                if (blankSettings) {
                    // setting 目录如果为空 填充回去
                    saveIfPermitted(codecRes);
                }
                saveToSettings(tmp);
                saveToPrefs(codecRes);
                cachedUtdid = tmp;
                return tmp;
            }

            // Read from Prefs
            tmp = prefsStore.getString(settingsNameKey);
            if (!g_2.a(tmp)) {
                // Prefs may hold either encoding, so reader.d is tried first and codec.d second.
                String ret = reader.d(tmp);
                if (!isValid(ret)) {
                    // 换用另一种解码
                    ret = codec.d(tmp);
                }

                if (isValid(ret)) {
                    String codecRes = codec.c(ret);
                    if (!g_2.a(ret)) {
                        cachedUtdid = ret;
                        if (blankSettings) {
                            // setting 目录如果为空 填充回去
                            saveIfPermitted(codecRes);
                        }
                        saveToFile(cachedUtdid);
                        return cachedUtdid;
                    }
                }
            }

            // Null means no store held a valid value. fetchOrCreate then generates one.
            return null;
        }

    }
}
