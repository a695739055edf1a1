/*
 * Decodes UTF-8 byte ranges into Strings and checks ranges through a validator held in zza, which
 * the static block always sets to a zzhl. zzb walks the bytes by lead-byte range, copying
 * single-byte runs directly and handing multi-byte groups to zzhj helpers. It throws zzfa when a
 * group runs past the end. zza packs the bytes of an unfinished trailing group into one int, with
 * -1 for a malformed group.
 */
package com.google.android.gms.internal.auth;

import com.SigL360;

final class zzhm {
    private static final zzhk zza;

    static {
        if (zzhi.zzu() && zzhi.zzv()) {
            int ignored = zzdr.zza;
        }
        zza = new zzhl();
    }

    // Combines the lead byte with the remaining bytes of a truncated sequence, or -1 if they are malformed.
    static int zza(byte[] bytes, int pos, int size) {
        // Requires pos >= 1. size - pos is how many bytes follow the lead, and only 0, 1 or 2 are
        // accepted; any other count reaches the AssertionError below.
        int lead = bytes[pos - 1];
        switch (size - pos) {
            case 0:
                // With no following bytes, the lead alone is returned, provided it is no greater
                // than -12.
                if (lead <= -12) {
                    return lead;
                }
                return -1;
            
            case 1:
                byte b = bytes[pos];
                if (lead <= -12) {
                    if (b <= -65) {
                        // Shift binds tighter than XOR, so this is lead ^ (b << 8). For example,
                        // lead -30 and b -100 give 0xFFFFFFE2 ^ 0xFFFF9C00 = 25570.
                        int mid = lead ^ b << 8;
                        return mid;
                    }
                }
                return -1;

            case 2:
                byte b0 = bytes[pos];
                byte b1 = bytes[pos + 1];
                if (lead <= -12) {
                    // Both following bytes must be at most -65, otherwise -1 is returned.
                    if (b0 <= -65) {
                        if (b1 <= -65) {
                            int mid = lead ^ b0 << 8 ^ b1 << 16;
                            return mid;
                        }
                    }
                }
                return -1;
            
            default:
                throw new AssertionError();
        }
    }

    static boolean zzc(byte[] bytes) {
        return zza.zzb(bytes, 0, bytes.length);
    }

    static boolean zzd(byte[] bytes, int pos, int size) {
        return zza.zzb(bytes, pos, size);
    }

    static String zzb(byte[] bytes, int offset, int byteLength) throws zzfa {
        int length = bytes.length;
        // ORing the three values is negative if any of them is negative. With length 10, offset 4
        // and byteLength 8, 10 - 4 - 8 = -2, so it throws.
        if ((offset | byteLength | length - offset - byteLength) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format(SigL360.d(19486), new Object[]{
                    Integer.valueOf(length), Integer.valueOf(offset), Integer.valueOf(byteLength)}));
        }
        int limit = offset + byteLength;
        // Each byte yields at most one char and four-byte groups yield two, so byteLength chars
        // are enough; the String keeps only the first resultPos.
        char[] resultArr = new char[byteLength];
        int resultPos = 0;
        // Copy the leading run of one-byte characters directly.
        while (offset < limit && zzhj.zzd(bytes[offset])) {
            byte b = bytes[offset];
            offset++;
            resultArr[resultPos] = (char) b;
            resultPos++;
        }
        while (offset < limit) {
            int next = offset + 1;
            byte b = bytes[offset];
            // A single-byte char inside the main loop restarts a fast copy of the run that follows
            // it.
            if (zzhj.zzd(b)) {
                resultArr[resultPos] = (char) b;
                resultPos++;
                offset = next;
                while (offset < limit && zzhj.zzd(bytes[offset])) {
                    byte b2 = bytes[offset];
                    offset++;
                    resultArr[resultPos] = (char) b2;
                    resultPos++;
                }
            } else if (b < -32) {
                // Leads below -32 start two-byte groups, so it throws if no byte remains after the
                // lead.
                if (next >= limit) {
                    throw zzfa.zzb();
                }
                zzhj.zzc(b, bytes[next], resultArr, resultPos);
                offset = next + 1;
                resultPos++;
            } else if (b < -16) {
                // With limit 5 and offset 3, next is 4, which equals limit - 1, so the three-byte
                // group is truncated and zzfa is thrown.
                if (next >= limit - 1) {
                    throw zzfa.zzb();
                }
                zzhj.zzb(b, bytes[next], bytes[next + 1], resultArr, resultPos);
                offset = next + 2;
                resultPos++;
            } else {
                // Leads of -16 or more start four-byte groups, which zzhj.zza writes as two chars;
                // hence resultPos += 2.
                if (next >= limit - 2) {
                    throw zzfa.zzb();
                }
                byte b3 = bytes[next];
                byte b4 = bytes[next + 1];
                byte b5 = bytes[next + 2];
                zzhj.zza(b, b3, b4, b5, resultArr, resultPos);
                resultPos += 2;
                offset = next + 3;
            }
        }
        return new String(resultArr, 0, resultPos);
    }
}
