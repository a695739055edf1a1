/*
 * Adds extra request headers on top of BaseParams. They are a fixed pair, an id taken from the
 * settings' custom id or else from the device id, and a source value when one is available.
 */
package io.openinstall.sdk.global;

import android.text.TextUtils;

import androidx.annotation.o0_2;

import com.SigL360;

import java.util.HashMap;
import java.util.Map;

public class RequestHeaderBuilder extends BaseParams {
    private final PrefStore config;

    public RequestHeaderBuilder(DeviceInfo deviceInfo, PrefStore config) {
        super(deviceInfo);
        this.config = config;
    }

    @Override
    protected @o0_2 Map<String, String> extraParams() {
        final Map<String, String> headers = new HashMap<>();
        headers.put(SigL360.d(26148), SigL360.d(1562));
        if (!TextUtils.isEmpty(settings.getCustomId())) {
            headers.put(SigL360.d(26143), settings.getCustomId());
        } else if (!settings.hasCustomId()) {
            final String deviceId = appInfo.getDeviceId();
            headers.put(SigL360.d(26143), deviceId);
        }
        // The SdkEnvironment value takes priority, and the PrefStore install source is used only
        // when it is null. An empty result adds no header.
        String source = SdkEnvironment.getInstance().getDeviceId();
        if (source == null) {
            source = config.getInstallSource();
        }
        if (!TextUtils.isEmpty(source)) {
            headers.put(SigL360.d(26156), source);
        }
        return headers;
    }
}
