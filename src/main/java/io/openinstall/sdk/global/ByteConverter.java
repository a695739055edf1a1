/*
 * Converts byte sequences into big- or little-endian integers without bounds checks. readInt,
 * readShort and readLong reorder the bytes by the requested order. They then pass them most
 * significant first to the matching pack method, so each pack method treats its first argument as
 * the top byte.
 */
package io.openinstall.sdk.global;

import java.nio.ByteOrder;

/**
 * 字节转换工具类
 */
public class ByteConverter {
    /**
     * Each byte is masked with 255 to stop sign extension; packInt(0x12, 0x34, 0x56, 0x78) gives
     * 0x12345678.
     */
    public static int packInt(byte ch1, byte ch2, byte ch3, byte ch4) {
        return (ch1 & 255) << 24 | (ch2 & 255) << 16 | (ch3 & 255) << 8 | ch4 & 255;
    }

    /**
     * Needs indexes offset through offset + 3 inside buf. Little-endian bytes {0x78, 0x56, 0x34,
     * 0x12} at offset 0 also give 0x12345678.
     */
    public static int readInt(byte[] buf, int offset, ByteOrder order) {
        byte ch1;
        byte ch2;
        byte ch3;
        byte ch4;
        if (order == ByteOrder.LITTLE_ENDIAN) {
            ch1 = buf[(offset + 3)];
            ch2 = buf[(offset + 2)];
            ch3 = buf[(offset + 1)];
            ch4 = buf[offset];
        } else {
            ch1 = buf[offset];
            ch2 = buf[(offset + 1)];
            ch3 = buf[(offset + 2)];
            ch4 = buf[(offset + 3)];
        }
        return packInt(ch1, ch2, ch3, ch4);
    }

    /**
     * The low half is masked with 0xFFFFFFFFL so that a negative packInt result does not fill the
     * top 32 bits with ones.
     */
    public static long packLong(byte ch1, byte ch2, byte ch3, byte ch4, byte ch5, byte ch6, byte ch7, byte ch8) {
        return (packInt(ch1, ch2, ch3, ch4) & 0xFFFFFFFFL) << 32 | packInt(ch5, ch6, ch7, ch8) & 0xFFFFFFFFL;
    }

    /**
     * The high byte is left unmasked, and its sign bits are cut off by the short cast; 0xFF, 0x01
     * gives 0xFF01, which is -255.
     */
    public static short packShort(byte ch1, byte ch2) {
        return (short) (ch1 << 8 | ch2 & 255);
    }

    public static short readShort(byte[] buf, int offset, ByteOrder order) {
        byte ch1;
        byte ch2;
        if (order == ByteOrder.LITTLE_ENDIAN) {
            ch1 = buf[(offset + 1)];
            ch2 = buf[offset];
        } else {
            ch1 = buf[offset];
            ch2 = buf[(offset + 1)];
        }
        return (short) packShort(ch1, ch2);
    }

    public static long readLong(byte[] buf, int offset, ByteOrder order) {
        byte ch1;
        byte ch2;
        byte ch3;
        byte ch4;
        byte ch5;
        byte ch6;
        byte ch7;
        byte ch8;
        if (order == ByteOrder.LITTLE_ENDIAN) {
            ch1 = buf[(offset + 7)];
            ch2 = buf[(offset + 6)];
            ch3 = buf[(offset + 5)];
            ch4 = buf[(offset + 4)];
            ch5 = buf[(offset + 3)];
            ch6 = buf[(offset + 2)];
            ch7 = buf[(offset + 1)];
            ch8 = buf[offset];
        } else {
            ch1 = buf[offset];
            ch2 = buf[(offset + 1)];
            ch3 = buf[(offset + 2)];
            ch4 = buf[(offset + 3)];
            ch5 = buf[(offset + 4)];
            ch6 = buf[(offset + 5)];
            ch7 = buf[(offset + 6)];
            ch8 = buf[(offset + 7)];
        }
        return packLong(ch1, ch2, ch3, ch4, ch5, ch6, ch7, ch8);
    }
}
