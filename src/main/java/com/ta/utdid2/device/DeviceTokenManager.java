package com.ta.utdid2.device;

import android.content.Context;

import com.SigL360;
import com.ta.utdid2.a.a.g_2;

import java.util.zip.Adler32;

/**
 * Holds one token per process. Once it is set, later calls return it no matter which Context is
 * passed.
 */
public class DeviceTokenManager {
    static final Object lock = new Object();
    private static a_2 instance;

    /**
     * 获取实例
     *
     * @return 设备信息
     */
    public static synchronized a_2 getInstance(Context context) {
        if (instance != null) {
            return instance;
        }

        if (context != null) {
            // A null result is stored as well, so the next call with a Context tries to create the
            // token again.
            return instance = createToken(context);
        }
        return null;
    }

    /**
     * 计算校验码
     *
     * @param token 设备信息
     * @return 校验码
     */
    static long computeChecksum(a_2 token) {
        long value = 0;
        if (token != null) {
            // The checksum covers five fields of the token, so every field it reads must be set
            // before this runs.
            String raw = String.format(SigL360.d(34046), token.f(), token.getDeviceId(), token.a(), token.getImsi(), token.e());
            if (!g_2.a(raw)) {
                Adler32 adler = new Adler32();
                adler.reset();
                // getBytes() uses the platform default charset, so the same fields can give a
                // different checksum under another default.
                adler.update(raw.getBytes());
                value = adler.getValue();
            }
        }
        return value;
    }

    /**
     * 创建设备信息
     *
     * @param context Context
     * @return 设备信息
     */
    private static a_2 createToken(Context context) {
        if (context != null) {
            synchronized (lock) {
                UtdidProvider up = UtdidProvider.getInstance(context);
                String utdid = up.getValue();

                if (!g_2.a(utdid)) {
                    // Only one trailing suffix is removed before the value is stored in the token.
                    if (utdid.endsWith(SigL360.d(643))) {
                        utdid = utdid.substring(0, utdid.length() - 1);
                    }

                    a_2 token = new a_2();
                    long utc = System.currentTimeMillis();
                    String deviceId = com.ta.utdid2.a.a.e_2.a(context);
                    String imsi = com.ta.utdid2.a.a.e_2.c(context);
                    token.d(deviceId);
                    token.b(deviceId);
                    token.b(utc);
                    token.c(imsi);
                    token.e(utdid);
                    // This must stay last. The checksum is computed from the fields set above, so
                    // setting a field afterwards would leave it stale.
                    token.a(computeChecksum(token));
                    return token;
                }
            }
        }
        return null;
    }
}
