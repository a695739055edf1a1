/*
 * Sends SDK requests through one shared instance. Each call merges the cached base parameters with
 * the current channel and a timestamp, encodes them into the query string and posts through
 * HttpClient. It then applies any server config found in a ServerResponse. setEndpoints and
 * setBaseParams must be called before the first request, because the URL builders and the
 * parameter cache use them directly. After a response that reports no success, rotate is called on
 * the endpoint provider.
 */
package io.openinstall.sdk.global;

import android.text.TextUtils;

import com.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求管理器
 */
public class RequestManager {
    private static volatile RequestManager instance;

    /**
     * Double-checked locking on a volatile field creates the instance once; the context passed by
     * any later call is ignored.
     */
    public static RequestManager getInstance(SdkComponents context) {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager(context, new HttpClient());
                }
            }
        }
        return instance;
    }

    private final SdkComponents storage;
    private final HttpClient httpClient;
    private final ParamEncoder encoder = new ParamEncoder();

    private AddressProvider endpoints;
    private BaseParams baseParams;


    /**
     * Built from baseParams on first use and reused for the life of the instance, so a BaseParams
     * set after the first request has no effect.
     */
    private Map<String, String> cachedParams;

    private ApiResponse send(String address, String payload) {
        return request(address, payload, false);
    }

    /**
     * Order matters: the response's config is applied before any endpoint rotation. Every outcome,
     * failures included, is returned to the caller.
     */
    private ApiResponse request(String address, String payload, boolean asBinary) {
        ApiResponse result = doRequest(address, payload, asBinary);
        handleResponse(result);
        if (!result.isSuccess()) {
            endpoints.rotate();
        }
        return result;
    }

    private synchronized Map<String, String> getCachedParams() {
        if (cachedParams == null) {
            cachedParams = baseParams.buildParams();
        }
        return cachedParams;
    }

    public void setEndpoints(AddressProvider endpoints) {
        this.endpoints = endpoints;
    }

    public void setBaseParams(BaseParams baseParams) {
        this.baseParams = baseParams;
    }

    /**
     * Only a ServerResponse with a non-empty message is used, and its message is parsed as a
     * RemoteConfig. The local config is updated and persisted only when the two differ. A
     * non-empty channel is then saved under the app key, which collectParams falls back to when
     * the remote config has none.
     */
    private void handleResponse(ApiResponse result) {
        if (result instanceof ServerResponse) {
            String data = ((ServerResponse) result).getMessage();
            if (TextUtils.isEmpty(data)) {
                return;
            }
            RemoteConfig remote = RemoteConfig.fromJson(data);
            RemoteConfig local = storage.getConfig();
            if (!local.equals(remote)) {
                local.copyFrom(remote);
                storage.getPrefStore().setConfig(local);
            }
            if (!TextUtils.isEmpty(local.getChannel())) {
                storage.getApiService().setValueIfChanged(SdkEnvironment.getInstance().getAppKey(), local.getChannel());
            }
        }
    }

    private RequestManager(SdkComponents storage, HttpClient client) {
        this.storage = storage;
        this.httpClient = client;
    }

    /**
     * Empty data means no body. In binary mode two extra headers are added, one carrying the body
     * length in bytes, for example "12" for a 12-byte body.
     */
    private ApiResponse doRequest(String address, String data, boolean asBinary) {
        Map<String, Object> params = collectParams();
        String query = encodeParams(params);
        byte[] body;
        HashMap<String, String> headers = new HashMap<>();
        if (TextUtils.isEmpty(data)) {
            body = null;
        } else {
            body = data.getBytes(CharsetConstants.charsetThird);
            if (asBinary) {
                headers.put(StringDecoder.d(1022), StringDecoder.d(15552));
                headers.put(StringDecoder.d(15553), String.valueOf(body.length));
            }
        }
        return httpClient.execute(address, query, body, headers);
    }

    private String buildUrl(String endpoint, String action) {
        String appKey = SdkEnvironment.getInstance().getAppKey();
        // Prefixes the action with the same prefix string unless it already begins with it, so
        // both forms give the same URL.
        String path = action.startsWith(StringDecoder.d(2427)) ? action : StringDecoder.d(2427) + action;
        return StringDecoder.d(1784) +
                endpoint +
                StringDecoder.d(15549) +
                StringDecoder.d(15550) +
                StringDecoder.d(15551) +
                appKey +
                path;
    }

    private Map<String, Object> collectParams() {
        // Copies the cached map so that the per-request channel and timestamp never enter the
        // cache.
        Map<String, Object> params = new HashMap<>(getCachedParams());
        RemoteConfig config = storage.getConfig();
        KeyValueStore prefs = storage.getApiService();
        String appKey = SdkEnvironment.getInstance().getAppKey();
        // The channel from the remote config wins; when it is empty, the value stored under the
        // app key is used instead.
        String channel = TextUtils.isEmpty(config.getChannel()) ? prefs.getValue(appKey) : config.getChannel();
        params.put(StringDecoder.d(26141), channel);
        long timestamp = System.currentTimeMillis();
        params.put(StringDecoder.d(11939), String.valueOf(timestamp));
        return params;
    }

    /**
     * Skips fields with a null name or value, no wire name, or an empty encoded value. A String
     * yields one pair, and a List yields one pair per element under the same key; values of any
     * other type are dropped. For {a: "x", b: ["y", "z"], c: 5}, the output holds one a pair, two
     * b pairs and nothing for c.
     */
    private String encodeParams(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                String fieldName = entry.getKey();
                Object fieldValue = entry.getValue();
                if (fieldName != null && fieldValue != null) {
                    String key = encoder.mapKey(fieldName);
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    if (fieldValue instanceof String) {
                        String value = encoder.encodeValue((String) fieldValue);
                        if (TextUtils.isEmpty(value)) {
                            continue;
                        }
                        sb.append(key).append(StringDecoder.d(710)).append(value).append(StringDecoder.d(711));
                    } else if (fieldValue instanceof List) {
                        List<String> values = (List<String>) fieldValue;
                        for (String v : values) {
                            String value = encoder.encodeValue(v);
                            if (TextUtils.isEmpty(value)) {
                                continue;
                            }
                            sb.append(key).append(StringDecoder.d(710)).append(value).append(StringDecoder.d(711));
                        }
                    }
                }
            }
        }
        // Removes the final character, which was appended after the last pair; an empty result
        // stays empty.
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Install data is sent as a binary body to the report address. The other senders encode their
     * map the same way as the query and send it as a plain body.
     */
    public ApiResponse sendInstall(String payload) {
        String address = buildUrl(endpoints.getReportUrl(), StringDecoder.d(15540));
        return request(address, payload, true);
    }

    public ApiResponse sendInit(Map<String, ?> params) {
        String address = buildUrl(endpoints.getApiUrl(), StringDecoder.d(15535));
        return send(address, encodeParams(params));
    }

    public ApiResponse sendWakeup(Map<String, ?> params) {
        String address = buildUrl(endpoints.getApiUrl(), StringDecoder.d(15541));
        return send(address, encodeParams(params));
    }

    public ApiResponse sendEvent(Map<String, ?> params) {
        String address = buildUrl(endpoints.getReportUrl(), StringDecoder.d(15542));
        return send(address, encodeParams(params));
    }

    public ApiResponse sendStat(Map<String, ?> params) {
        String address = buildUrl(endpoints.getReportUrl(), StringDecoder.d(15543));
        return send(address, encodeParams(params));
    }
}
