/*
 * Coordinates two buckets: a primary bucket holding at most two codecs and an overflow bucket with
 * no practical limit. Codecs are handed out only from the primary bucket; moving between buckets
 * means release on one, then addCodec on the other. Only the primary bucket has a listener, and it
 * calls recycle on each codec the bucket drops, including by eviction and by the removal in
 * moveToRunningPool. Acquiring bypasses that listener, because the bucket removes the codec
 * directly.
 */
package com.tencent.thumbplayer.pool;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.SigL360;
import com.tencent.thumbplayer.mediacodec.callback.CodecListener;
import com.tencent.thumbplayer.codec.BaseCodec;
import com.tencent.thumbplayer.codec.FormatInfo;
import com.tencent.thumbplayer.codec2.Logger2;
import com.tencent.thumbplayer.codec2.ThreadUtils2;

/**
 * 一个Codec的池子管理
 * 包含两个池子
 */
public final class CodecPoolManager {

    /**
     * 一个 keep 池，主要保持两个 codec 存活，如果超过了，要立刻释放这两个码流中的一个
     */
    private final CodecPoolBucket primaryPool = new CodecPoolBucket(2, SigL360.d(30326));

    /**
     * 一个运行池，主要是没有限制的
     */
    private final CodecPoolBucket overflowPool = new CodecPoolBucket(Integer.MAX_VALUE, SigL360.d(30327));

    /**
     * 这里设置了keep池移出codec时的回调, 被移出的codec会被回收
     */
    public CodecPoolManager() {
        // Only the primary bucket gets a listener; removals from the overflow bucket are not
        // reported.
        this.primaryPool.setListener(new DataReportOutput() {
            @Override
            public void onCodecRemoved(@NonNull BaseCodec unsafeCodec) {

                if (Logger2.isEnabled()) {
                    String info = String.valueOf(unsafeCodec);
                    info = SigL360.d(30324).concat(info);
                    Logger2.debug(SigL360.d(30325), info);
                }


                unsafeCodec.recycle();
            }
        });
    }

    /**
     * 从keep池中拿一个codec
     */
    @Nullable
    public final BaseCodec acquire(@NonNull FormatInfo info) {
        // Only the primary bucket is searched; codecs in the overflow bucket are never handed out
        // here.
        final BaseCodec codec = this.primaryPool.acquire(info);

        if (Logger2.isEnabled()) {
            String log = String.valueOf(codec);
            log = SigL360.d(30328).concat(log);
            Logger2.debug(SigL360.d(30325), log);
        }

        return codec;
    }


    @NonNull
    public final String describe() {
        return SigL360.d(30329) + this.overflowPool + SigL360.d(30330) + this.primaryPool;
    }

    /**
     * 将codec从keep池移到运行池
     *
     * @param codec the codec to move
     */

    public final void moveToRunningPool(@NonNull BaseCodec codec) {
        if (Logger2.isEnabled()) {
            String log = String.valueOf(codec);
            log = SigL360.d(30331).concat(log);
            Logger2.debug(SigL360.d(30325), log);
        }

        // If the codec is not in the primary bucket, release only logs a warning and the codec is
        // still added to the overflow bucket.
        this.primaryPool.release(codec);
        this.overflowPool.addCodec(codec);

        // The move listener runs later on a worker thread, unlike moveToKeepPool, which notifies
        // on the calling thread.
        ThreadUtils2.postToWorker(new Runnable() {
            @Override
            public void run() {
                final CodecListener listener = codec.getListener();
                if (null != listener) {
                    listener.onTransToRunningPool();
                }
            }
        });
    }

    public final void removeFromOverflow(@NonNull BaseCodec codec) {
        if (Logger2.isEnabled()) {
            String log = String.valueOf(codec);
            log = SigL360.d(30332).concat(log);
            Logger2.debug(SigL360.d(30325), log);
        }

        // The overflow bucket has no listener, so the codec is removed without being recycled.
        this.overflowPool.release(codec);
    }

    public final void moveToKeepPool(@NonNull BaseCodec freeCodec) {

        if (Logger2.isEnabled()) {
            final String l = String.valueOf(freeCodec);
            final String log = SigL360.d(30333).concat(l);
            Logger2.debug(SigL360.d(30325), log);
        }

        this.overflowPool.release(freeCodec);

        // When the primary bucket already holds two codecs, addCodec evicts one, and the listener
        // recycles it.
        this.primaryPool.addCodec(freeCodec);

        final CodecListener listener = freeCodec.getListener();
        if (null != listener) {
            listener.onTransToKeepPool();
        }
    }

}
