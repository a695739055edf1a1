/*
 * Puts a MediaCodec behind CodecApi. Buffer, configure and lifecycle calls are forwarded directly,
 * with info logs before and after start, flush, stop, release and setOutputSurface. A static
 * counter shared by all instances goes up in the constructor and down in release, so the logs show
 * how many wrappers are live. setListener, pause and evaluateReuse only log a warning.
 * evaluateReuse always answers REJECT, and reset does nothing.
 */
package com.tencent.thumbplayer.codec;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.SigL360;
import com.tencent.thumbplayer.mediacodec.callback.CodecListener;
import com.tencent.thumbplayer.mediacodec.strategy.CodecDecision;
import com.tencent.thumbplayer.codec2.Logger2;

import java.util.concurrent.atomic.AtomicInteger;

public final class MediaCodecWrapper implements CodecApi {

    /**
     * AtomicInteger keeps the count consistent when wrappers are created and released on different
     * threads.
     */
    private static AtomicInteger instanceCount = new AtomicInteger(0);
    @NonNull
    private final MediaCodec codec;

    @Override
    public final int dequeueInputBuffer(long timeout) {
        // The index, or MediaCodec's negative status code, is passed through unchanged.
        return codec.dequeueInputBuffer(timeout);
    }

    @Override
    public final int dequeueOutputBuffer(@NonNull MediaCodec.BufferInfo info, long timeout) {
        // Fills info and returns the index or status code exactly as MediaCodec gives them.
        return codec.dequeueOutputBuffer(info, timeout);
    }

    /**
     * Empty body: the wrapped codec is not reset.
     */
    @Override
    public final void reset() {

    }


    @NonNull
    @Override
    public final MediaCodec getCodec() {
        return this.codec;
    }


    @Override
    public final void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {

        codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    @Override
    public final void releaseOutputBuffer(int index, boolean render) {
        codec.releaseOutputBuffer(index, render);
    }

    @Override
    public final void configure(@NonNull MediaFormat format, @Nullable Surface surface, @Nullable MediaCrypto crypto, int flags) {

        codec.configure(format, surface, crypto, flags);
    }


    public MediaCodecWrapper(@NonNull MediaCodec codec) {
        this.codec = codec;
        // The logged number is the count after the increment; with two wrappers already live, this
        // one logs 3.
        String instance = SigL360.d(30286) + MediaCodecWrapper.instanceCount.incrementAndGet();
        Logger2.info(SigL360.d(30287), instance);
    }

    /**
     * MediaCodec.setOutputSurface exists from API 23; the annotation only silences lint, so
     * callers must check the platform version.
     */
    @TargetApi(23)
    @Override
    public final void setOutputSurface(@NonNull Surface surface) {
        String info = String.valueOf(surface);
        info = SigL360.d(30288).concat(info);
        final String TAG = SigL360.d(30287);
        Logger2.info(TAG, info);
        // Logging on both sides of the native call means an exception or hang shows up as a
        // missing second log line.
        codec.setOutputSurface(surface);
        Logger2.info(TAG, SigL360.d(30289));
    }

    @Override
    public final void setListener(@Nullable final CodecListener listener) {
        // The listener is discarded; nothing is stored or called.
        Logger2.warn(SigL360.d(30287), SigL360.d(30290));
    }

    @NonNull
    @Override
    public final CodecDecision.Decision evaluateReuse(@NonNull FormatInfo format) {
        Logger2.warn(SigL360.d(30287), SigL360.d(30291));
        // Always REJECT, so pool logic consulting this method never reuses the wrapper.
        return CodecDecision.Decision.REJECT;
    }

    @Override
    public final void pause() {
        Logger2.warn(SigL360.d(30287), SigL360.d(30292));
    }

    @Override
    public final void start() {
        String info = SigL360.d(30293);
        final String TAG = SigL360.d(30287);
        Logger2.info(TAG, info);
        // Same before-and-after logging pattern as setOutputSurface.
        codec.start();
        Logger2.info(TAG, SigL360.d(30294));

    }

    @Override
    public final void flush() {
        String info = SigL360.d(30295);
        final String TAG = SigL360.d(30287);
        Logger2.info(TAG, info);
        codec.flush();
        Logger2.info(TAG, SigL360.d(30296));
    }

    @Override
    public final void stop() {
        String info = SigL360.d(30297);
        final String TAG = SigL360.d(30287);
        Logger2.info(TAG, info);
        codec.stop();
        Logger2.info(TAG, SigL360.d(30298));
    }

    @Override
    public final void release() {
        String info = SigL360.d(30299);
        final String TAG = SigL360.d(30287);
        Logger2.info(TAG, info);
        codec.release();
        // The value logged is the count left after this release.
        Logger2.info(TAG, SigL360.d(30300) + MediaCodecWrapper.instanceCount.decrementAndGet());
    }
}
