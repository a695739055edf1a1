/*
 * Ascending integer version constants, plus a threshold test: a(version) is true from 3200000
 * upward, so 3199999 gives false and 4100000 gives true. The test does not refer to the named
 * constants.
 */
package com.google.android.gms.common.util;

import sdk.SdkApi;

@SdkApi
public final class m_2 {
    @SdkApi
    public static final int a = 4100000;
    @SdkApi
    public static final int b = 4300000;
    @SdkApi
    public static final int c = 4400000;
    @SdkApi
    public static final int d = 5000000;
    @SdkApi
    public static final int e = 6000000;
    @SdkApi
    public static final int f = 7000000;
    @SdkApi
    public static final int g = 7200000;
    @SdkApi
    public static final int h = 7500000;
    @SdkApi
    public static final int i = 7800000;
    @SdkApi
    public static final int j = 8000000;

    @SdkApi
    public static boolean a(int version) {
        return version >= 3200000;
    }

    private m_2() {
    }
}
