/*
 * Holds the parsed fields of a server reply: a numeric code, a message, data and a URI, all read
 * by parse from one JSON object. getLink exposes the URI, and RequestManager reads the message as
 * remote configuration.
 */
package io.openinstall.sdk.global;

import com.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * API服务器返回的响应数据
 */
@SuppressWarnings("all")
public class ServerResponse implements ApiResponse {
    private String uri;
    private String data;
    private String message;
    private int code;

    public int getCode() {
        return code;
    }

    public String getUri() {
        return uri;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setUri(String value) {
        this.uri = value;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Each of the four keys is copied only when present and not JSON null, so a missing key leaves
     * its default of 0 or null. Text that is not a JSON object throws JSONException, which
     * HttpClient turns into an ExceptionResponse.
     */
    public static ServerResponse parse(String message) throws JSONException {
        ServerResponse resp = new ServerResponse();
        JSONObject json = new JSONObject(message);
        String key1 = StringDecoder.d(3057);
        if (json.has(key1) && !json.isNull(key1)) {
            resp.setCode(json.optInt(key1));
        }
        String key2 = StringDecoder.d(5405);
        if (json.has(key2) && !json.isNull(key2)) {
            resp.setMessage(json.optString(key2));
        }
        String key3 = StringDecoder.d(5327);
        if (json.has(key3) && !json.isNull(key3)) {
            resp.setData(json.optString(key3));
        }
        String key4 = StringDecoder.d(5389);
        if (json.has(key4) && !json.isNull(key4)) {
            resp.setUri(json.optString(key4));
        }
        return resp;
    }

    @Override
    public boolean isSuccess() {
        return false;
    }

    @Override
    public String getLink() {
        return uri;
    }
}
