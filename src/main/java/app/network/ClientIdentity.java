/*
 * Holds the pair of strings, appKey and token, that MessageDispatcher builds from each incoming
 * message JSON and passes to DuplicateChecker. fromJson reads the key through NotificationUtils
 * and the token from one JSON field. toJson writes both fields into a new object. equals decides
 * when two pairs count as the same message.
 */
package app.network;

import android.text.TextUtils;

import com.StringDecoder;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import app.notification.NotificationUtils;

public class ClientIdentity implements Serializable {
    public String appKey;
    public String token;

    public ClientIdentity(String str, String str2) {
        // Both values are stored as given, so either may be null or empty.
        this.appKey = str;
        this.token = str2;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result;
        boolean isClientIdentity = obj instanceof ClientIdentity;
        result = false;
        if (!isClientIdentity) {
            return false;
        }
        ClientIdentity clientIdentity = (ClientIdentity) obj;
        // Equality requires a non-empty appKey on both sides, so an identity with an empty key is
        // unequal even to itself. With equal keys, ("k", "") equals ("k", null) because both
        // tokens are empty, but ("k", "t") does not equal ("k", "").
        if (!TextUtils.isEmpty(this.appKey) && !TextUtils.isEmpty(clientIdentity.appKey)) {
            if (!TextUtils.equals(this.appKey, clientIdentity.appKey)) {
                return false;
            }
            if (TextUtils.isEmpty(this.token) && TextUtils.isEmpty(clientIdentity.token)) {
                return true;
            }
            if (!TextUtils.isEmpty(this.token) && !TextUtils.isEmpty(clientIdentity.token) && TextUtils.equals(this.token, clientIdentity.token)) {
                result = true;
            }
            return result;
        }
        return false;
    }

    public static ClientIdentity fromJson(JSONObject jSONObject) {
        // optString yields an empty string when the token field is absent, so the token is never
        // null here.
        ClientIdentity clientIdentity = new ClientIdentity(NotificationUtils.getAppKey(jSONObject), jSONObject.optString(StringDecoder.d(16550)));
        return clientIdentity;
    }

    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.d(16543), this.appKey);
            jSONObject.put(StringDecoder.d(16550), this.token);
        } catch (JSONException e) {
            // Returns whatever was filled in so far
        }
        return jSONObject;
    }

    @Override
    public String toString() {
        // Null fields are concatenated as the text "null".
        return StringDecoder.d(16617) + this.appKey + StringDecoder.d(16618) + this.token;
    }
}
