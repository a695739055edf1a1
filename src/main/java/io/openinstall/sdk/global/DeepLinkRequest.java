/*
 * Reports a deep link through the API client, sending the Uri as a string when one is present. It
 * does this only when the remote config has reporting enabled; otherwise it fails locally without
 * a network call.
 */
package io.openinstall.sdk.global;

import android.net.Uri;

import com.SigL360;

import java.util.HashMap;
import java.util.Map;

public class DeepLinkRequest extends BaseRequest2 {
    private final Uri uri;

    public DeepLinkRequest(SdkComponents configFactory, Uri uri) {
        // The base request receives a null RequestConfig.
        super(configFactory, (RequestConfig)null);
        this.uri = uri;
    }

    @Override
    protected String getApiPath() {
        return SigL360.d(15588);
    }

    @Override
    protected Result doRequest() {
        if (getRemoteConfig().isReportEnabled()) {
            final Map<String, Object> body = new HashMap<>();
            // A null uri still sends the request, with an empty body.
            if (uri != null) {
                body.put(SigL360.d(12174), uri.toString());
            }
            return Result.of(getApiClient().requestDeepLink(body));
        } else {
            // With reporting off, the message is logged when logging is on and is also returned as
            // a generic failure.
            final String message = SigL360.d(15589);
            if (Logger2.enabled) {
                Logger2.debug(message);
            }
            return Result.errors.generic.fail(message);
        }
    }


}
