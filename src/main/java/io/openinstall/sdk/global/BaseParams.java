/*
 * Assembles the parameters shared by every request. Four values read from the device info are
 * stored under fixed encoded keys, and the subclass's extraParams are then merged on top.
 * RequestManager builds this map once and copies it into each request.
 */
package io.openinstall.sdk.global;

import androidx.annotation.NonNull;

import com.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数基类
 */
@SuppressWarnings("WeakerAccess")
abstract public class BaseParams implements ParamsProvider {
    protected final DeviceInfo appInfo;
    protected final SdkEnvironment settings;

    protected BaseParams(DeviceInfo appInfo) {
        this.appInfo = appInfo;
        settings = SdkEnvironment.getInstance();
    }


    @Override
    public Object getParams() {
        return buildParams();
    }

    @NonNull
    abstract protected Map<String, String> extraParams();

    /**
     * Builds a new map on each call. extraParams is merged last, so a subclass key equal to a base
     * key replaces the base value. The version code is stored as its decimal string, so 42 becomes
     * "42".
     */
    public Map<String, String> buildParams() {
        Map<String, String> p = new HashMap<>();
        String value;
        value = appInfo.getPackageName();
        p.put(StringDecoder.d(26138), value);
        value = appInfo.getSignatureHash();
        p.put(StringDecoder.d(26139), value);
        value = appInfo.getOsVersion();
        p.put(StringDecoder.d(2691), value);
        value = String.valueOf(appInfo.getVersionCode());
        p.put(StringDecoder.d(26140), value);
        p.putAll(extraParams());
        return p;
    }
}
