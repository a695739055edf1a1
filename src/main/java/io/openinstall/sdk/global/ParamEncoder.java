/*
 * Translates request field names into wire names and encodes values before they go into a query
 * string. RequestManager calls mapKey for each field and drops fields that map to null. It then
 * passes each string value through encodeValue, which XORs the value's bytes with a repeating key
 * and hands the result to the encoder from EncoderFactory.
 */
package io.openinstall.sdk.global;

import android.text.TextUtils;

import com.StringDecoder;

import java.util.HashMap;

/**
 * 参数编码类
 */
public class ParamEncoder {
    private final HashMap<String, String> keyMap;
    private final byte[] xorKey;

    /**
     * Returns null for a null or empty name and for a name absent from the table; in both cases
     * RequestManager skips the field.
     */
    public String mapKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return keyMap.get(key);
    }

    public ParamEncoder() {
        keyMap = new HashMap<String, String>();
        xorKey = new byte[]{};
        initKeyMap();
    }

    /**
     * Each entry maps an internal field name to the name sent to the server. A field that request
     * code uses but that is not listed here is silently left out of requests.
     */
    private void initKeyMap() {
        keyMap.put(StringDecoder.d(26139), StringDecoder.d(15528));
        keyMap.put(StringDecoder.d(15614), StringDecoder.d(15615));
        keyMap.put(StringDecoder.d(15611), StringDecoder.d(15610));
        keyMap.put(StringDecoder.d(15612), StringDecoder.d(15583));
        keyMap.put(StringDecoder.d(15613), StringDecoder.d(15584));
        keyMap.put(StringDecoder.d(15696), StringDecoder.d(15697));
        keyMap.put(StringDecoder.d(26138), StringDecoder.d(15527));
        keyMap.put(StringDecoder.d(12174), StringDecoder.d(15590));
        keyMap.put(StringDecoder.d(11939), StringDecoder.d(15533));
        keyMap.put(StringDecoder.d(26141), StringDecoder.d(15532));
        keyMap.put(StringDecoder.d(26142), StringDecoder.d(15699));
        keyMap.put(StringDecoder.d(2453), StringDecoder.d(15658));
        keyMap.put(StringDecoder.d(26143), StringDecoder.d(15659));
        keyMap.put(StringDecoder.d(26144), StringDecoder.d(15601));
        keyMap.put(StringDecoder.d(26145), StringDecoder.d(15602));
        keyMap.put(StringDecoder.d(26146), StringDecoder.d(15604));
        keyMap.put(StringDecoder.d(26147), StringDecoder.d(15603));
        keyMap.put(StringDecoder.d(2691), StringDecoder.d(15529));
        keyMap.put(StringDecoder.d(26140), StringDecoder.d(15530));
        keyMap.put(StringDecoder.d(26148), StringDecoder.d(15656));
        keyMap.put(StringDecoder.d(15694), StringDecoder.d(15695));
        keyMap.put(StringDecoder.d(15700), StringDecoder.d(15701));
        keyMap.put(StringDecoder.d(15692), StringDecoder.d(15693));
        keyMap.put(StringDecoder.d(26149), StringDecoder.d(15608));
        keyMap.put(StringDecoder.d(26150), StringDecoder.d(26151));
        keyMap.put(StringDecoder.d(11134), StringDecoder.d(15703));
        keyMap.put(StringDecoder.d(26152), StringDecoder.d(15581));
        keyMap.put(StringDecoder.d(26153), StringDecoder.d(15531));
        keyMap.put(StringDecoder.d(1863), StringDecoder.d(15586));
        keyMap.put(StringDecoder.d(26154), StringDecoder.d(15587));
        keyMap.put(StringDecoder.d(26155), StringDecoder.d(15605));
        keyMap.put(StringDecoder.d(26156), StringDecoder.d(26157));
        keyMap.put(StringDecoder.d(2575), StringDecoder.d(15691));
    }

    /**
     * Null or empty input returns null so the caller can skip the value. Byte i is XORed with key
     * byte i modulo the key length, so the key repeats across the whole value. The XOR is applied
     * in place to the array returned by getBytes, before the bytes are encoded.
     */
    public String encodeValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        byte[] buf = value.getBytes(CharsetConstants.charsetThird);
        for (int i = 0, n = buf.length; i < n; ++i) {
            buf[i] = (byte) (buf[i] ^ xorKey[i % xorKey.length]);
        }
        return EncoderFactory.getInstance().getEncoder().encode(buf);
    }

}
