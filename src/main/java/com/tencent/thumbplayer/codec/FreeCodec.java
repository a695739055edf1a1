/*
 * Pooled codec that allows reuse exactly when CodecDecision.matches holds for the new format, and
 * never asks for reconfiguration.
 */
package com.tencent.thumbplayer.codec;

import android.media.MediaCodec;

import androidx.annotation.NonNull;

import com.SigL360;
import com.tencent.thumbplayer.mediacodec.strategy.CodecDecision;

public final class FreeCodec extends BaseCodec {

    public FreeCodec(@NonNull MediaCodec codec, @NonNull FormatInfo format) {
        super(codec, format);
    }

    @NonNull
    @Override
    public final CodecDecision.Decision decide(@NonNull FormatInfo format) {
        // Only ACCEPT or REJECT is returned, so differing csd buffers never lead to RECONFIGURE
        // here.
        return CodecDecision.matches(this, format) ? CodecDecision.Decision.ACCEPT : CodecDecision.Decision.REJECT;
    }

    @NonNull
    @Override
    public final String toString() {
        return SigL360.d(30285) + this.hashCode() + ']';
    }
}
