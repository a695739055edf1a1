/*
 * Turns strings and byte arrays into digests, hex text and Base64, and decodes Base64 back to
 * text; most methods catch Throwable and return an empty string, null or the input instead of
 * throwing. The digest helpers take their algorithm name from SigL360.d and write each digest byte
 * as hex. shortDigest builds on digestCharsHex, and hashStringOrKeep builds on digestBytesHexAlt.
 * Most methods encode text with CharsetHolder.CHARSET, but digestToHex, decodeBase64's result and
 * toUtf8Bytes' fallback use the platform default charset.
 */
package app.util;

import android.text.TextUtils;
import android.util.Base64;

import com.SigL360;
import x2.CharsetHolder;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EncodingUtils {
    /**
     * Takes the 16 hex characters at positions 8 to 23 of digestCharsHex, which are digest bytes 4
     * to 11.
     */
    public static String shortDigest(String content) {
        String digest = digestCharsHex(content);
        String result = digest.substring(8, 24);
        return result;
    }

    public static String hashStringOrKeep(String src){
        try {
            // Null or empty input comes back unchanged, and so does src when encoding or hashing
            // throws.
            if(TextUtils.isEmpty(src)){
                return src;
            }

            byte[] data = src.getBytes(CharsetHolder.CHARSET);
            return digestBytesHexAlt(data);
        }catch (Throwable t){
            return src;
        }
    }


    public static byte[] toUtf8Bytes(String content) {
        try {
            if(TextUtils.isEmpty(content)){
                return new byte[0];
            }
            byte[] result = content.getBytes(CharsetHolder.CHARSET);
            return result;
        } catch (Throwable t) {
        }

        // Reached only when encoding with CharsetHolder.CHARSET threw; it falls back to the
        // platform default charset.
        return content.getBytes();
    }

    public static String decodeBase64(String src) {
        try {
            // A null src or malformed Base64 throws inside the try and yields an empty string; the
            // decoded bytes become text through the platform default charset.
            byte[] input = Base64.decode(src.getBytes(CharsetHolder.CHARSET), Base64.NO_WRAP);
            return new String(input);
        } catch (Throwable t) {
            return "";
        }
    }

    public static String encodeBase64(String src) {
        try{
            return Base64.encodeToString(src.getBytes(CharsetHolder.CHARSET), Base64.NO_WRAP);
        }catch (Throwable t){
            return "";
        }
    }

    public static String stripMatches(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        // The pattern is compiled on every call, and replaceAll removes every match, not just the
        // first.
        Pattern pattern = Pattern.compile(SigL360.d(15277));
        Matcher matcher = pattern.matcher(content);

        String result = matcher.replaceAll("");

        return result;
    }

    public static String digestToHex(String data) {
        try {
            // Unlike the other digest helpers, empty input and any failure give null rather than
            // an empty string.
            if(TextUtils.isEmpty(data)){
                return null;
            }
            MessageDigest md = MessageDigest.getInstance(SigL360.d(1714));
            // Here the bytes come from the platform default charset, not CharsetHolder.CHARSET.
            md.update(data.getBytes());
            byte[] digest = md.digest();
            String hexstr = bytesToHex(digest);
            return hexstr;
        } catch (Throwable t) {
        }

        return null;
    }

    private static final String HEX_CHARS = "0123456789ABCDEF";

    public static String bytesToHex(byte[] bytes) {
        // A null array gives an empty string.
        if (bytes == null) {
            return "";
        }

        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte becomes two characters picked from the SigL360.d(8) string: first by the
            // high nibble, then by the low one. For byte 0xAB (-85), b >> 4 sign-extends, but the
            // 0x0F mask leaves 10, and b & 0x0F gives 11.
            String hexChars = SigL360.d(8);
            hex.append(hexChars.charAt((b >> 4) & 0x0F)).append(hexChars.charAt(b & 0x0F));
        }
        return hex.toString();
    }

    public static String readShortString(ByteBuffer bb) {
        if (bb == null) {
            return "";
        }
        try {
            // getShort is signed, so a prefix above 32767 gives a negative length and
            // NegativeArraySizeException. That case, and a buffer shorter than the length, both
            // end in an empty string with the position already moved past the two prefix bytes.
            int length = bb.getShort();
            byte[] b = new byte[length];
            bb.get(b);
            return new String(b, CharsetHolder.CHARSET);
        } catch (Throwable t) {
            return "";
        }
    }

    public static String digestUtf8Hex(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance(SigL360.d(1714));
            byte[] bytes = md.digest(input.getBytes(CharsetHolder.CHARSET));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                int result = b & 0xff;
                // Masking with 0xff maps the signed byte to 0..255. Values below 16 give a single
                // digit from toHexString (0x0A gives "a"), so the SigL360.d(286) prefix is
                // appended before them.
                if (result < 16)
                    sb.append(SigL360.d(286));
                sb.append(Integer.toHexString(result));
            }
            return sb.toString();
        } catch (Throwable t) {
            return "";
        }
    }

    public static String digestCharsHex(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance(SigL360.d(1714));
            char[] charArray = s.toCharArray();
            byte[] byteArray = new byte[charArray.length];
            for (int i = 0; i < charArray.length; i++) {
                // The cast keeps only the low 8 bits of each char: 'A' (0x41) stays 0x41, while
                // U+4E2D becomes 0x2D.
                byteArray[i] = (byte) charArray[i];
            }
            byte[] digestBytes = md.digest(byteArray);
            StringBuffer hexValue = new StringBuffer();
            for (int i = 0; i < digestBytes.length; i++) {
                int val = ((int) digestBytes[i]) & 0xff;
                if (val < 16)
                    hexValue.append(SigL360.d(286));
                hexValue.append(Integer.toHexString(val));
            }
            return hexValue.toString();
        } catch (Throwable t) {
            return "";
        }
    }

    public static String digestBytesHex(byte[] bytes){
        try {
            MessageDigest md = MessageDigest.getInstance(SigL360.d(1714));
            byte[] enc_bytes = md.digest(bytes);

            StringBuilder sb = new StringBuilder();
            for (byte b : enc_bytes) {
                int result = b & 0xff;
                if (result < 16)
                    sb.append(SigL360.d(286));
                sb.append(Integer.toHexString(result));
            }
            return sb.toString();
        }catch (Throwable t){
            return "";
        }
    }
    public static String digestBytesHexAlt(byte[] bytes) {
        try {
            // Uses the same hex formatting as digestBytesHex, but with the algorithm named by
            // SigL360.d(5010) instead of SigL360.d(1714).
            MessageDigest md = MessageDigest.getInstance(SigL360.d(5010));
            byte[] enc_bytes = md.digest(bytes);

            StringBuilder sb = new StringBuilder();
            for (byte b : enc_bytes) {
                int result = b & 0xff;
                if (result < 16)
                    sb.append(SigL360.d(286));
                sb.append(Integer.toHexString(result));
            }
            return sb.toString();
        } catch (Throwable t) {
            return "";
        }
    }

}
