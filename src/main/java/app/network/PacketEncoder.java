package app.network;

import android.text.TextUtils;

import com.StringDecoder;

import app.sdk.PacketWriter;
import encoding.CharsetHolder;
import logging.Logger2;

public class PacketEncoder {

    /**
     * 11 bytes: a zero short (2), deviceId cut to its low 8 bits (1) and the connection id (8).
     */
    public static byte[] buildStatusPacket(int deviceId, long conntionId) {
        PacketWriter writer = new PacketWriter(11);
        writer.writeShort(0);
        writer.writeByte((byte) deviceId);
        writer.writeLong(conntionId);
        return writer.toByteArray();
    }

    /**
     * Layout: identifier bytes, then the indicator byte, then metadata bytes only when metadata is
     * non-empty. Null or empty metadata leaves no field at all. Returns null on any failure.
     */
    public static byte[] buildMessagePacket(byte indicator, String identifier, String metadata) {
        try {
            byte[] md5 = identifier.getBytes(CharsetHolder.CHARSET);
            byte[] sdkInfo = null;
            if (!TextUtils.isEmpty(metadata)) {
                sdkInfo = metadata.getBytes(CharsetHolder.CHARSET);
            }
            int length = md5.length + 1;
            if (sdkInfo != null && sdkInfo.length > 0) {
                length += sdkInfo.length;
            }
            PacketWriter writer = new PacketWriter(length);
            writer.writeVarBytes(md5);
            writer.writeByte(indicator);
            if (sdkInfo != null && sdkInfo.length > 0) {
                writer.writeVarBytes(sdkInfo);
            }
            return writer.toByteArray();
        } catch (Throwable t) {
            String errMsg = StringDecoder.decode(16203) + t.getMessage();
            Logger2.error(StringDecoder.decode(16204), errMsg);
            return null;
        }
    }

    /**
     * Writes two fixed leading bytes, 7 then 1, before the alias bytes. Returns null on failure.
     */
    public static byte[] buildAliasPacket(String alias) {
        try {
            byte[] bytes = alias.getBytes(CharsetHolder.CHARSET);
            int len = 1 + 1 + bytes.length;
            PacketWriter writer = new PacketWriter(len);
            writer.writeByte(7);
            writer.writeByte(1);
            writer.writeVarBytes(bytes);
            return writer.toByteArray();
        } catch (Throwable t) {
            String errMsg = StringDecoder.decode(16205) + t.getMessage();
            Logger2.error(StringDecoder.decode(16204), errMsg);
            return null;
        }
    }

    /**
     * The JSON text is written as one length-prefixed byte field. Returns null on failure, so
     * callers must check.
     */
    public static byte[] buildRawPacket(String jsonStr) {
        try {
            byte[] bytes = jsonStr.getBytes(CharsetHolder.CHARSET);
            int len = bytes.length;
            PacketWriter writer = new PacketWriter(len);
            writer.writeVarBytes(bytes);
            return writer.toByteArray();
        } catch (Throwable t) {
            String errMsg = StringDecoder.decode(16206) + t.getMessage();
            Logger2.error(StringDecoder.decode(16204), errMsg);
            return null;
        }
    }

}
