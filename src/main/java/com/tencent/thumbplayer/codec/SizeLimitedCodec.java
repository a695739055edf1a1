/*
 * Pooled codec reused only when the new format passes CodecDecision.matches, stays within the
 * limit values held by the base codec and fits its maximum buffer size; when only the csd buffers
 * differ from the current format it asks for reconfiguration.
 */
package com.tencent.thumbplayer.codec;

import android.media.MediaCodec;

import androidx.annotation.NonNull;

import com.SigL360;
import com.tencent.thumbplayer.mediacodec.strategy.CodecDecision;
import com.tencent.thumbplayer.codec2.MediaCodecUtils;

/**
 * 只在格式不超过尺寸限制时复用的codec
 */

public final class SizeLimitedCodec extends BaseCodec {

    public SizeLimitedCodec(@NonNull MediaCodec codec, @NonNull FormatInfo info) {
        super(codec, info);
    }

    @NonNull
    @Override
    public final CodecDecision.Decision decide(@NonNull FormatInfo info) {
        // Checks run in a fixed order: a mismatch or limit overrun gives REJECT, then differing
        // csd gives RECONFIGURE, and only otherwise ACCEPT.
        if (!CodecDecision.matches(this, info)) {
            return CodecDecision.Decision.REJECT;
        }

        if (info.profile > limit.maxWidth ||
                info.level > limit.maxHeight ||
                MediaCodecUtils.getFrameSize(this, info) > this.limit.maxBufferSize) {
            return CodecDecision.Decision.REJECT;
        }

        // Compared with the codec's current format; differing buffers keep the codec but require
        // it to be configured again.
        if (!info.hasSameCsd(format)) {
            return CodecDecision.Decision.RECONFIGURE;
        }

        return CodecDecision.Decision.ACCEPT;
    }

    @Override
    public final boolean isIdle() {
        return super.isIdle() && pending != null && format.width == 0;
    }

    @NonNull
    @Override
    public final String toString() {
        return SigL360.d(30319) + this.hashCode() + ']';
    }
}
