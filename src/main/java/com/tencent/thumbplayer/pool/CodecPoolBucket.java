/*
 * Holds a bounded set of pooled codecs. acquire scans for a codec not in use whose decide does not
 * answer REJECT, then removes and returns it; each codec passed over has its state updated, and
 * stale ones are released. addCodec first evicts one codec when the bucket is full, chosen by
 * pickReplacement. release removes a codec and reports it to the optional listener, or only logs a
 * warning when the codec is absent. The CopyOnWriteArraySet lets iteration run on a snapshot, so
 * releases during a scan do not break it.
 */
package com.tencent.thumbplayer.pool;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.SigL360;
import com.tencent.thumbplayer.mediacodec.ThumbPlayerCore;
import com.tencent.thumbplayer.codec.BaseCodec;
import com.tencent.thumbplayer.codec.FormatInfo;
import com.tencent.thumbplayer.mediacodec.strategy.CodecDecision;
import com.tencent.thumbplayer.mediacodec.strategy.PoolConfig.PoolMode;
import com.tencent.thumbplayer.codec2.Logger2;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 容量有限的codec集合
 */
public final class CodecPoolBucket {


    /**
     * @return the first codec in the pool if there is one
     */

    private BaseCodec firstCodec() {
        // CopyOnWriteArraySet iterates in insertion order, so this is the oldest codec still
        // present, or null when the set is empty.
        final Iterator<BaseCodec> i = this.codecs.iterator();
        return i.hasNext() ? i.next() : null;
    }

    /**
     * 在codec池子中找到同样名字的codec
     *
     * @param f       参考的codec
     * @param useable 池子中codec的迭代器
     * @return 一个同名的codec 或者 null
     */
    private BaseCodec findSameNameCodec(BaseCodec f, Iterator<BaseCodec> useable) {
        // Advances the given iterator, so the first same-name codec in insertion order wins;
        // TextUtils.equals also counts two null names as equal.
        while (useable.hasNext()) {
            final BaseCodec codec = useable.next();
            if (TextUtils.equals(f.getName(), codec.getName())) {
                return codec;
            }
        }
        // 没有同名的codec时返回null
        return null;
    }


    @Nullable
    private final BaseCodec findAvailableCodec(FormatInfo info) {
        final Iterator<BaseCodec> codecs = this.codecs.iterator();
        BaseCodec codec;
        while (codecs.hasNext()) {
            codec = codecs.next();
            // 具有一个空闲的codec
            if (!codec.isUse && codec.decide(info) != CodecDecision.Decision.REJECT) {
                // 提供一个在池子里面的codec来满足匹配
                return codec;
            }
            // 更新状态，失效的codec从池中移除
            codec.updateState();
            // Only codecs that were not returned reach here; updateState runs first so that
            // isStale sees current state, and releasing inside the loop is allowed because the
            // iterator works on a snapshot.
            if (codec.isStale()) {
                release(codec);
            }
        }
        return null;
    }

    /**
     * Eviction starts when the size equals this value; with Integer.MAX_VALUE that does not happen
     * in practice.
     */
    private final int capacity;

    @NonNull
    private final String name;

    private final CopyOnWriteArraySet<BaseCodec> codecs = new CopyOnWriteArraySet<>();

    @Nullable
    private DataReportOutput listener;

    /**
     * 设置codec被移出池子时的回调
     */
    public final void setListener(@NonNull DataReportOutput listener) {
        this.listener = listener;
    }

    /**
     * 池子是否已满
     *
     * @return true if can not hold more codecs
     */
    public final boolean isFull() {
        // Uses equality rather than >= because addCodec evicts before adding, which keeps the size
        // from passing capacity.
        return this.codecs.size() == this.capacity;
    }

    public CodecPoolBucket(int capacity, @NonNull String name) {
        this.capacity = capacity;
        this.name = name;
    }

    /**
     * 找到一个最合格的 codec 去移除
     *
     * @return 被移出的 codec
     */
    private BaseCodec pickReplacement(BaseCodec unsafeCodec) {
        final Iterator<BaseCodec> codecs = this.codecs.iterator();
        // The mode is read from the global config on every call, so a config change applies to the
        // next eviction.
        if (ThumbPlayerCore.getInstance().getConfig().poolMode == PoolMode.PREFER_SAME_NAME) {
            final BaseCodec codec = findSameNameCodec(unsafeCodec, codecs);
            if (codec != null) {
                return codec;
            }
        }
        // Fallback when the mode is different or no codec shares the name: the oldest codec is
        // evicted.
        return firstCodec();
    }

    /**
     * 给一个stream 获取一个可用的codec，并将它移出池子
     *
     * @return a usable, non used, codec for the stream
     */
    @Nullable
    public final BaseCodec acquire(@NonNull FormatInfo info) {
        // The search may release stale codecs as a side effect, even when it finds nothing.
        final BaseCodec codec = findAvailableCodec(info);
        if (Logger2.isEnabled()) {
            String log = String.valueOf(codec);
            log = SigL360.d(30334).concat(log);
            Logger2.debug(SigL360.d(30335), log);
        }
        if (codec != null) {
            // Removed without calling the listener, so an acquired codec is not reported as
            // removed and the caller now holds it.
            this.codecs.remove(codec);
            return codec;
        }
        return null;
    }

    /**
     * 将codec 移出pool，并通知回调
     *
     * @param unsafeCodec the codec
     */
    public final void release(@NonNull BaseCodec unsafeCodec) {
        // remove returns false for an absent codec, so the listener fires at most once for each
        // stored codec.
        if (this.codecs.remove(unsafeCodec)) {
            if (null != this.listener) {
                this.listener.onCodecRemoved(unsafeCodec);
            }
        } else {
            String log = SigL360.d(30336) + this.name + SigL360.d(30337) + unsafeCodec + SigL360.d(3038);
            Logger2.warn(SigL360.d(30335), log);
        }
    }

    /**
     * 这里主要是将这个 codec 放置到 set中
     */
    public final void addCodec(@NonNull BaseCodec unsafeCodec) {
        if (this.isFull()) {
            // Example: at capacity 2 holding A and B, adding C evicts A, or a codec named like C
            // under PREFER_SAME_NAME; the listener is told, then C is added.
            final BaseCodec victim = pickReplacement(unsafeCodec);
            this.release(victim);
        }
        this.codecs.add(unsafeCodec);
    }

    /**
     * @return a useful string for summarizing the content of this pool bucket
     */
    @NonNull
    @Override
    public final String toString() {
        return SigL360.d(30338) + this.codecs.size() + SigL360.d(30339) + this.codecs;
    }
}
