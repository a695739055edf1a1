/*
 * Turns a raw RPC response body into a result. The bytes are read as text into a JSONObject, and
 * its integer status decides between returning the decoded payload and throwing an RpcException.
 */
package com.alipay.android.phone.mrpc.core.json;

import com.SigL360;
import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.json.JsonReader;

import java.lang.reflect.Type;

import org.json.JSONObject;

public final class JsonResponseParser extends RpcResponse {
    public JsonResponseParser(Type type, byte[] bArr) {
        super(type, bArr);
    }

    @Override
    public final Object parseResult() {
        try {
            String str = new String(this.data);
            Thread.currentThread().getId();
            JSONObject jSONObject = new JSONObject(str);
            int i = jSONObject.getInt(SigL360.d(988));
            // Only status 1000 counts as success; any other value is thrown with the server's
            // message text.
            if (i == 1000) {
                // String targets get the payload text as is, while other types are decoded by
                // JsonReader.parse.
                if (this.type == String.class) {
                    return jSONObject.optString(SigL360.d(989));
                } else {
                    return JsonReader.parse(jSONObject.optString(SigL360.d(989)), this.type);
                }
            }
            str = jSONObject.optString(SigL360.d(990));
            throw new RpcException(Integer.valueOf(i), str);
        } catch (RpcException e) {
            throw e;
        } catch (Exception e) {
            throw new RpcException(Integer.valueOf(10), SigL360.d(991) + new String(this.data) + SigL360.d(34) + (e == null ? "" : e.getMessage()));
        }
    }
}
