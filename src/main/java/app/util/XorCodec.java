/*
 * XORs byte arrays with a fixed key, turns the result into text, and logs an encode-then-decode
 * round trip. The key index depends only on position and length, so applying xorBytes twice
 * restores the input.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import com.SigL360;

import java.util.Arrays;

/**
 * 使用固定密钥按位异或的编解码工具。
 */
public class XorCodec {
    public static byte[] xorBytes(byte[] data) {
        try {
            byte[] key = {0, 0, 0, 0, 0, 0};

            byte[] decodeByte = new byte[data.length];
            for (int i = 0; i < data.length; i++) {
                // The key index is offset by the array length: with 4 bytes and the 6-byte key,
                // bytes 0 to 3 use key[4], key[5], key[0] and key[1].
                decodeByte[i] = (byte) (data[i] ^ key[(i + data.length) % key.length]);
            }
            return decodeByte;
        } catch (Throwable t) {

        }
        // Null data throws inside the try and yields an empty array.
        return new byte[0];
    }

    public static String xorToString(byte[] data) {
        return new String(xorBytes(data));
    }

    public static void logXorRoundTrip(String s) {
        String TAG = SigL360.d(15264);
        if(TextUtils.isEmpty(s)){
            return;
        }

        try {
            byte[] originalBytes = s.getBytes();

            byte[] xorBytes = XorCodec.xorBytes(originalBytes);
            Log.e(TAG, SigL360.d(15265) + Arrays.toString(xorBytes));

            byte[] decryptedBytes = XorCodec.xorBytes(xorBytes);
            Log.e(TAG, SigL360.d(15266) + new String(decryptedBytes));
        }catch (Throwable t){
            Log.e(TAG, SigL360.d(15267)+t);
        }

    }
}
