/*
 * Collects values read once from an Android MediaFormat into a plain holder: mime type, bitrate,
 * frame rate, the csd buffers and, depending on the isSupported check, size, profile, level and
 * maximum size values. fromFormat is the entry point; it builds the instance and fills fields
 * through readInt, which yields -1 for keys the format lacks. hasSameCsd compares the csd buffers
 * of two instances byte for byte. logCsd renders buffers through formatBuffer for debug logs.
 */
package com.tencent.thumbplayer.codec;

import android.media.MediaFormat;

import androidx.annotation.NonNull;

import com.SigL360;
import com.tencent.thumbplayer.codec2.Logger2;
import com.tencent.thumbplayer.codec2.MediaCodecUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 这是一个一次性聚合MediaFormat的数据抽象
 */

public final class FormatInfo {

    @NonNull
    public final String mimeType;

    public int width;
    public int height;
    public int bitRate;

    /**
     * These fields start at -1, the same value readInt returns for a missing key, so -1 means the
     * key was not in the format.
     */
    public int profile = -1;
    public int level = -1;
    public int maxWidth = -1;
    public int maxHeight = -1;
    public int frameRate = -1;

    // format中的csd数据
    @NonNull
    public ArrayList<byte[]> csdBuffers = new ArrayList<>();

    /**
     * configChecked marks that configValid already holds the cached result of the check.
     */
    private boolean configChecked;
    private boolean configValid;

    public static int readInt(@NonNull MediaFormat format, @NonNull String key) {
        return readIntOrDefault(format, key, -1);
    }

    public static int readIntOrDefault(@NonNull MediaFormat format, @NonNull String key, int value) {
        // The containsKey test keeps getInteger from being called on an absent key; for example,
        // with the key missing and value 0, the result is 0.
        return format.containsKey(key) ? format.getInteger(key) : value;
    }


    /**
     * Computed on the first call and cached; mimeType is final, so the cached answer cannot go out
     * of date.
     */
    public final boolean isSupported() {
        if (!configChecked) {
            configChecked = true;
            configValid = MediaCodecUtils.isSoftwareCodecName(mimeType);
        }
        return configValid;
    }

    /**
     * 辨别csd是否相等
     *
     * @param info 另一个格式
     */
    public final boolean hasSameCsd(@NonNull FormatInfo info) {
        // Buffers are compared by position, so the same buffers in a different order count as
        // different.
        if (this.csdBuffers.size() != info.csdBuffers.size()) {
            return false;
        }

        for (int i = 0; i < this.csdBuffers.size(); i++) {
            // Arrays.equals compares contents, so two distinct arrays holding the same bytes are
            // equal.
            if (!Arrays.equals(this.csdBuffers.get(i), info.csdBuffers.get(i))) {
                return false;
            }
        }

        return true;
    }


    public FormatInfo(@NonNull String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * 从mediaformat中返回一个 FormatInfo
     */
    public static FormatInfo fromFormat(@NonNull MediaFormat format) {
        // The mime type is read before the try, so an exception here is not caught by the handler
        // below and reaches the caller.
        final String mimetype = format.getString(SigL360.d(30215));
        final FormatInfo info = new FormatInfo(mimetype);

        // Any Throwable while reading is logged and swallowed; fields set before the failure keep
        // their values, the rest keep their defaults, and an instance is still returned.
        try {
            info.bitRate = readInt(format, SigL360.d(29914));
            info.frameRate = readInt(format, SigL360.d(29946));
            info.csdBuffers = MediaCodecUtils.getCsdBuffers(format);

            if (info.isSupported()) {
                info.width = readInt(format, SigL360.d(29944));
                info.profile = readInt(format, SigL360.d(4275));
                info.level = readInt(format, SigL360.d(4225));

                info.maxWidth = readInt(format, SigL360.d(30301));
                info.maxHeight = readInt(format, SigL360.d(30302));
            } else {

                info.height = readInt(format, SigL360.d(29913));
            }
        } catch (Throwable e) {
            Logger2.errorWithThrowable(SigL360.d(30303), SigL360.d(30304), e);
        }
        return info;
    }


    /**
     * 把buffer的长度和最多前20个字节拼成日志文本
     *
     * @param tag tag
     * @param buffer 要输出的buffer
     */
    private static String formatBuffer(String tag, byte[] buffer) {
        StringBuilder builder = new StringBuilder(tag);
        builder.append(SigL360.d(29055));
        builder.append(buffer.length);
        builder.append(SigL360.d(30305));
        // At most 20 bytes are listed: a 100-byte buffer shows length 100 and bytes 0 to 19, each
        // appended as a signed decimal number.
        for (int i = 0; i < Math.min(buffer.length, 20); i++) {
            if (i != 0) {
                builder.append(SigL360.d(30306));
            }
            builder.append(buffer[i]);
        }
        builder.append(SigL360.d(869));
        return builder.toString();
    }

    /**
     * 日志开启时输出所有csd buffer
     */
    public static void logCsd(ArrayList<byte[]> csds) {

        // A null list logs nothing, while an empty list still logs a count of 0 when logging is
        // on.
        if (csds == null) {
            return;
        }

        if (Logger2.isEnabled()) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < csds.size(); ++i) {
                // csdKeys is indexed by list position, so the list must not hold more buffers than
                // csdKeys has entries.
                builder.append(formatBuffer(MediaCodecUtils.csdKeys[i], csds.get(i)));
                builder.append(SigL360.d(643));
            }
            String content = SigL360.d(30307) + csds.size() + SigL360.d(12273) + builder.toString();
            Logger2.debug(SigL360.d(30303), content);
        }
    }


}
