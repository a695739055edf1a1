/*
 * Formats a byte range as a hex dump with 16 bytes per line. Each line starts with its offset,
 * gets an extra separator before the ninth byte, and can end with a column of printable
 * characters. Invalid ranges give null instead of an exception.
 */
package com.google.android.gms.common.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.StringDecoder;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import sdk.SdkApi;

@SdkApi
public final class o_2 {
    @ResultIgnorabilityUnspecified
    @Nullable
    @SdkApi
    public static String a(@NonNull byte[] data, int offset, int row, boolean ascii) {
        // row is the byte count. A null or empty array, a negative offset, a non-positive count,
        // or a range running past the end all return null.
        if (data == null || data.length == 0 || offset < 0 || row <= 0 || offset + row > data.length) {
            return null;
        }
        // Presizes the buffer at 57 or 75 characters per line, depending on the ascii column,
        // times the number of lines rounded up; for example, row 20 gives 2 lines.
        StringBuilder sb = new StringBuilder((true != ascii ? 57 : 75) * ((row + 15) / 16));
        int remaining = row;
        int column = 0;
        int lineStart = 0;
        while (remaining > 0) {
            if (column == 0) {
                // The format for the line offset is chosen by whether the total byte count is
                // below 65536.
                if (row < 65536) {
                    sb.append(String.format(StringDecoder.decode(18969), Integer.valueOf(offset)));
                } else {
                    sb.append(String.format(StringDecoder.decode(18970), Integer.valueOf(offset)));
                }
                lineStart = offset;
            } else if (column == 8) {
                sb.append(StringDecoder.decode(18971));
            }
            sb.append(String.format(StringDecoder.decode(18972), Integer.valueOf(data[offset] & 255)));
            remaining--;
            column++;
            if (ascii && (column == 16 || remaining == 0)) {
                // A short final line gets one filler per missing byte. It also gets one more
                // separator when 8 or more bytes are missing, because such a line never emitted
                // the gap added at column 8. With 5 bytes, the padding is 11 and the extra
                // separator is added.
                int padding = 16 - column;
                if (padding > 0) {
                    for (int i = 0; i < padding; i++) {
                        sb.append(StringDecoder.decode(4891));
                    }
                }
                String separator = StringDecoder.decode(3433);
                if (padding >= 8) {
                    sb.append(separator);
                }
                sb.append(separator);
                for (int i = 0; i < column; i++) {
                    // Casting a byte to char maps negative bytes to chars above '~'. Those, and
                    // control bytes below space, are printed as '.'.
                    char c = (char) data[lineStart + i];
                    if (c < ' ' || c > '~') {
                        c = '.';
                    }
                    sb.append(c);
                }
            }
            // Ending a line resets column to 0, which makes the next byte write a fresh offset
            // prefix and record a new lineStart.
            if (column == 16 || remaining == 0) {
                sb.append('\n');
                column = 0;
            }
            offset++;
        }
        return sb.toString();
    }
}
