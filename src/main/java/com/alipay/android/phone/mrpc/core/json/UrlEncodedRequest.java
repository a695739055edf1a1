/*
 * Builds a form-encoded request body from name/value pairs and returns it as bytes. The pairs are
 * an optional JSON payload, the request name from the superclass, the version given at
 * construction and the JSON form of data. URLEncodedUtils formats them in that order. For the
 * payload pair to appear, setPayload must be called before encodeBody.
 */
package com.alipay.android.phone.mrpc.core.json;

import com.SigL360;
import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.json.JsonWriter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public final class UrlEncodedRequest extends RpcRequest {
    private Object payload;
    private int version;

    @Override
    public final void setPayload(Object obj) {
        this.payload = obj;
    }

    public UrlEncodedRequest(int i, String str, Object obj) {
        super(str, obj);
        this.version = i;
    }

    @Override
    public final byte[] encodeBody() {
        try {
            List arrayList = new ArrayList();
            // A null payload drops its pair entirely, while null data still sends a pair holding a
            // fixed fallback string.
            if (this.payload != null) {
                arrayList.add(new BasicNameValuePair(SigL360.d(992), JsonWriter.toJsonString(this.payload)));
            }
            arrayList.add(new BasicNameValuePair(SigL360.d(993), this.name));
            arrayList.add(new BasicNameValuePair(SigL360.d(994), this.version + ""));
            Objects.toString(this.data);
            String key = SigL360.d(995);
            String jsonString = this.data == null ? SigL360.d(926) : JsonWriter.toJsonString(this.data);
            arrayList.add(new BasicNameValuePair(key, jsonString));
            return URLEncodedUtils.format(arrayList, SigL360.d(996)).getBytes();
        } catch (Exception e) {
            throw new RpcException(Integer.valueOf(9), SigL360.d(997) + this.data + SigL360.d(34) + (e == null ? "" : e.getMessage()), e);
        }
    }
}
