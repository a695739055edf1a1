/*
 * Converts between byte arrays and uppercase hexadecimal text, using two characters per byte from
 * the digit table a. d parses such text back into bytes.
 */
package com.google.android.gms.common.util;

import androidx.annotation.NonNull;

import com.StringDecoder;

import sdk.SdkApi;

@com.google.android.gms.common.internal.z_2
@SdkApi
public class n_2 {
    private static final char[] b = {};
    private static final char[] a = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    @SdkApi
    @NonNull
    public static String a(@NonNull byte[] buffer) {
        int length = buffer.length;
        char[] chars = new char[length + length];
        for (int i = 0; i < buffer.length; i++) {
            // Masking with 255 turns a signed byte into 0..255, so a negative byte cannot produce
            // a negative table index; (byte) -1 becomes 255 and encodes as "FF".
            int value = buffer[i] & 255;
            int position = i + i;
            char[] digits = a;
            chars[position] = digits[value >>> 4];
            chars[position + 1] = digits[value & 15];
        }
        return new String(chars);
    }

    @SdkApi
    @NonNull
    public static String b(@NonNull byte[] buffer) {
        return c(buffer, false);
    }

    @SdkApi
    @NonNull
    public static String c(@NonNull byte[] buffer, boolean omitLastZeroByte) {
        int length = buffer.length;
        StringBuilder sb = new StringBuilder(length + length);
        // With omitLastZeroByte set, the loop stops before the final byte only if that byte is
        // zero. {0x12, 0x00} gives "12" with the flag and "1200" without it, and at most one
        // trailing zero is dropped.
        for (int i = 0; i < length && (!omitLastZeroByte || i != length - 1 || (buffer[i] & 255) != 0); i++) {
            char[] digits = a;
            sb.append(digits[(buffer[i] & 240) >>> 4]);
            sb.append(digits[buffer[i] & 15]);
        }
        return sb.toString();
    }

    @SdkApi
    @NonNull
    public static byte[] d(@NonNull String string) throws IllegalArgumentException {
        int length = string.length();
        // Text of odd length is rejected. Each pair is parsed in base 16, which accepts upper or
        // lower case, and then narrowed to a byte, so "ff" gives 255 and is stored as -1. A pair
        // that is not valid hex makes parseInt throw NumberFormatException, a subclass of
        // IllegalArgumentException.
        if (length % 2 == 0) {
            byte[] bytes = new byte[length / 2];
            for (int i = 0; i < length; i += 2) {
                int index = i / 2;
                int end = i + 2;
                bytes[index] = (byte) Integer.parseInt(string.substring(i, end), 16);
            }
            return bytes;
        }
        throw new IllegalArgumentException(StringDecoder.decode(18968));
    }
}
