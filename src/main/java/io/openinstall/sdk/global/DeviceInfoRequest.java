/*
 * Sends a device-info request whose body holds the labeled value's value and its label under two
 * separate keys.
 */
package io.openinstall.sdk.global;

import com.SigL360;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoRequest extends BaseRequest2 {
    private final LabeledValue deviceInfo;

    public DeviceInfoRequest(SdkComponents configFactory, LabeledValue deviceInfo, RequestConfig requestConfig) {
        super(configFactory, requestConfig);
        this.deviceInfo = deviceInfo;
    }

    @Override
    protected String getApiPath() {
        return SigL360.d(15585);
    }

    @Override
    protected Result doRequest() {
        final Map<String, Object> body = new HashMap<>();
        final String deviceId = deviceInfo.getValue();
        body.put(SigL360.d(1863), deviceId);
        final String installSource = deviceInfo.getLabel();
        body.put(SigL360.d(26154), installSource);
        // If the first reply is not a ServerResponse, the request is sent exactly once more, and
        // that second reply is returned whatever its type. A ServerResponse on the first try is
        // returned directly.
        final ApiResponse response = getApiClient().requestDeviceInfo(body);
        if (!(response instanceof ServerResponse)) {
            return Result.of(getApiClient().requestDeviceInfo(body));
        } else {
            return Result.of(response);
        }
    }

}
