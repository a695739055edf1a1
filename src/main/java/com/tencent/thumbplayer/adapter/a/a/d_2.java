/*
 * Plays a list of clips as one timeline by giving the current clip to a freshly built inner
 * player, e_2, and translating positions between the global timeline and the clip. Setting an
 * asset runs b(ITPMediaAsset) to fill k and give each clip its start position; f() or g() then
 * builds the inner player through e(), which replays the saved source, options, surface and the
 * a_2 relay into it. Callbacks from the inner player come back through a_2: on completion b()
 * moves to the next clip through d(int, long), and the prepared callback a() either finishes the
 * first prepare or resumes after a switch. Many calls first pass a check on i, which is built over
 * the state e, and settings are both sent to d and saved in h so that every new inner player
 * receives them again.
 */
package com.tencent.thumbplayer.adapter.a.a;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.SigL360;
import com.tencent.thumbplayer.adapter.i_2;
import com.tencent.thumbplayer.api.TPAudioFrameBuffer;
import com.tencent.thumbplayer.api.TPCaptureCallBack;
import com.tencent.thumbplayer.api.TPCaptureParams;
import com.tencent.thumbplayer.api.TPCommonEnum;
import com.tencent.thumbplayer.api.TPOptionalParam;
import com.tencent.thumbplayer.api.TPPlayerState;
import com.tencent.thumbplayer.api.TPPostProcessFrameBuffer;
import com.tencent.thumbplayer.api.TPProgramInfo;
import com.tencent.thumbplayer.api.TPSubtitleData;
import com.tencent.thumbplayer.api.TPTrackInfo;
import com.tencent.thumbplayer.api.TPVideoFrameBuffer;
import com.tencent.thumbplayer.api.composition.ITPMediaAsset;
import com.tencent.thumbplayer.api.composition.ITPMediaTrack;
import com.tencent.thumbplayer.api.composition.ITPMediaTrackClip;
import com.tencent.thumbplayer.b.h_2;
import com.tencent.thumbplayer.core.player.TPDynamicStatisticParams;
import com.tencent.thumbplayer.core.player.TPGeneralPlayFlowParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 把多个片段串成一条时间线播放，每个片段交给一个内部播放器，位置在全局时间与片段时间之间换算。
 */
public class d_2 implements com.tencent.thumbplayer.adapter.a.b_2 {
    /** 当前片段的内部播放器。 */
    private com.tencent.thumbplayer.adapter.a.b_2 d;
    /**
     * Created on the first e() call and kept across clip switches; a(long, long) writes its two
     * values here, and p() and q() read them back, asking the inner player only when a stored
     * value is zero or below.
     */
    private com.tencent.thumbplayer.adapter.b_2 j;
    /** 正在切换片段。 */
    private boolean m;
    /** 切换完成后需要投递一条排队的位置。 */
    private boolean n;
    /** 排队的位置。 */
    private LinkedList<Long> o;
    /** 当前片段的下标。 */
    private int l = 0;
    private com.tencent.thumbplayer.e.b_2 b;
    private com.tencent.thumbplayer.e.a_2 a;
    private Context c;
    /**
     * State object that i checks against; changeState calls across this class move it.
     */
    private TPPlayerState e;
    /**
     * Holds the source, options, surface and other settings, so that a(player) can replay them
     * into each new inner player; k() and l() call h.a() on it.
     */
    private com.tencent.thumbplayer.adapter.c_2 h;
    /**
     * Single relay handed to every inner player, so their callbacks reach this object's private
     * handlers.
     */
    private a_2 g;
    /**
     * Receives the listeners registered on this object and the events forwarded outward.
     */
    private com.tencent.thumbplayer.adapter.g_2 f;
    /**
     * Built over e; its a(n) and b(n) results gate calls and callbacks before they act.
     */
    private i_2 i;
    /** 片段列表，起始位置为其在整条时间线上的位置。 */
    private List<ITPMediaTrackClip> k;

    /**
     * Throws IndexOutOfBoundsException while k is empty, as it is from the constructor until an
     * asset is set.
     */
    private ITPMediaTrackClip c() {
        return k.get(l);
    }

    /**
     * State 7 is the state b() sets after the last clip ends, so in that case h() is called before
     * f is told.
     */
    private void d() {
        if (!i.b(5)) {
            return;
        }
        if (e.is(7)) {
            h();
        }
        f.c();
    }

    /**
     * Returns -1 while no inner player exists, before f() or g() and after l() clears d.
     */
    @Override
    public long b(int key) {
        com.tencent.thumbplayer.adapter.a.b_2 player = d;
        if (player != null) {
            return player.b(key);
        }
        return -1L;
    }

    /**
     * Returns null when the check on i fails; otherwise f's result for the buffer is passed back
     * to the inner player.
     */
    private TPPostProcessFrameBuffer a(TPPostProcessFrameBuffer buffer) {
        if (!i.b(7)) {
            return null;
        }
        return f.a(buffer);
    }

    @Override
    public TPDynamicStatisticParams c(boolean flag) {
        return null;
    }

    /**
     * Prepared callback. It first reports event 152 with the clip index l to f. During a clip
     * switch (m set by d(int, long)) the first-prepare path is skipped; otherwise e moves to 4, f
     * is told, and b(d) re-applies track selections.
     */
    private void a() {
        com.tencent.thumbplayer.adapter.g_2 callback = this.f;
        if (callback != null) {
            callback.a(152, this.l, 0L, null);
        }
        if (m) {
            // 切换片段时不再走首次准备的流程，直接 h()，并投递一条排队的位置
            h();
            // n is cleared only once a non-empty queue is seen, so when o is empty or f is null
            // the queued position stays pending for the next switch.
            if (n && this.f != null && !com.tencent.thumbplayer.utils.b_2.a(o)) {
                Long position = o.poll();
                if (position != null) {
                    this.f.a(3, position.longValue(), 0L, null);
                }
                n = false;
            }
            return;
        }
        if (!i.b(1)) {
            return;
        }
        e.changeState(4);
        com.tencent.thumbplayer.adapter.g_2 currentCallback = this.f;
        if (currentCallback != null) {
            currentCallback.a();
        }
        // r() in this class returns an empty array, so this call selects no tracks.
        b(d);
    }

    private TPPostProcessFrameBuffer b(TPPostProcessFrameBuffer buffer) {
        if (!i.b(7)) {
            return null;
        }
        return f.b(buffer);
    }

    /**
     * Sent to the live inner player if there is one and stored in h, so the next clip's player
     * receives it from a(player).
     */
    @Override
    public void a(float ratio) {
        if (!i.a(3)) {
            return;
        }
        com.tencent.thumbplayer.adapter.a.b_2 player = d;
        if (player != null) {
            player.a(ratio);
        }
        h.a(ratio);
    }

    @Override
    public void b(float ratio) {
        if (!i.a(3)) {
            return;
        }
        com.tencent.thumbplayer.adapter.a.b_2 player = d;
        if (player != null) {
            player.b(ratio);
        }
        h.b(ratio);
    }

    /**
     * Error-style callback with two ints and two longs, forwarded to f when the check passes.
     */
    private void a(int type, int code, long arg1, long arg2) {
        if (!i.b(4)) {
            return;
        }
        f.a(type, code, arg1, arg2);
    }

    /**
     * Info callback, forwarded to f unchanged when the check passes; a() also uses f.a(what, ...)
     * directly for events 152 and 3.
     */
    private void a(int what, long arg1, long arg2, Object extra) {
        if (!i.b(3)) {
            return;
        }
        f.a(what, arg1, arg2, extra);
    }

    /**
     * For each track from r(), selects it on player by its index when it equals the track h holds
     * for the same type, so earlier selections carry over to a new player.
     */
    private void b(com.tencent.thumbplayer.adapter.a.b_2 player) {
        TPTrackInfo[] tracks = r();
        if (tracks == null) {
            return;
        }
        for (int index = 0; index < tracks.length; index++) {
            int trackType = tracks[index].getTrackType();
            TPTrackInfo current = h.a(trackType);
            if (tracks[index].equals(current)) {
                player.a(index, -1L);
            }
        }
    }

    /**
     * The two values are stored in j before f is told; p() reads arg1 and q() reads arg2 back from
     * j.
     */
    private void a(long arg1, long arg2) {
        if (!i.b(6)) {
            return;
        }
        j.b(arg2);
        j.a(arg1);
        f.a(arg1, arg2);
    }

    @Override
    public void b(boolean enabled) {
        if (!i.a(3)) {
            return;
        }
        com.tencent.thumbplayer.adapter.a.b_2 player = d;
        if (player != null) {
            player.b(enabled);
        }
        h.b(enabled);
    }

    /**
     * Source setters store the source in h and move e to 2; no inner player exists until f() or
     * g() runs.
     */
    @Override
    public void a(AssetFileDescriptor descriptor) {
        h.a(descriptor);
        e.changeState(2);
    }

    @Override
    public void a(ParcelFileDescriptor descriptor) {
        h.a(descriptor);
        e.changeState(2);
    }

    // 把保存的数据源、选项、画面和回调交给新建的内部播放器
    private void a(com.tencent.thumbplayer.adapter.a.b_2 player) throws IOException {
        // The source kind from h.e().g() picks the setter: 1 and 4 each pass one stored value, 0
        // passes two, and any other value passes none.
        if (1 == h.e().g()) {
            player.a(h.e().c());
        } else if (4 == h.e().g()) {
            player.a(h.e().d());
        }
        if (h.e().g() == 0) {
            player.a(h.e().a(), h.e().b());
        }
        for (TPOptionalParam param : h.o()) {
            player.a(param);
        }
        for (com.tencent.thumbplayer.adapter.c_2.d_2 param : h.m()) {
            player.a(param.a, param.d, param.b, param.c);
        }
        for (com.tencent.thumbplayer.adapter.c_2.a_2 param : h.n()) {
            player.a(param.a, param.d, param.b, param.c);
        }
        if (h.k() != null) {
            player.a(h.k().a, h.k().b, h.k().c);
        }
        // This value is passed unconditionally, while the two float values below are skipped at
        // 0.0F, so the new player keeps its own default for those.
        player.a(h.g());
        if (h.h() != 0.0F) {
            player.a(h.h());
        }
        if (h.j() != 0.0F) {
            player.b(h.j());
        }
        // Only a SurfaceHolder or a Surface is replayed; when h holds neither, no surface is set.
        if (h.d() instanceof SurfaceHolder) {
            player.a((SurfaceHolder) h.d());
        } else if (h.d() instanceof Surface) {
            player.a((Surface) h.d());
        }
        // The same relay g is registered for each listener type, so every inner player reports
        // into this object.
        player.a((com.tencent.thumbplayer.adapter.a.c_2.h_2) g);
        player.a((com.tencent.thumbplayer.adapter.a.c_2.i_2) g);
        player.a((com.tencent.thumbplayer.adapter.a.c_2.c_3) g);
        player.a((com.tencent.thumbplayer.adapter.a.c_2.f_2) g);
        player.a((com.tencent.thumbplayer.adapter.a.c_2.j_2) g);
        player.a((com.tencent.thumbplayer.adapter.a.c_2.p_2) g);
        player.a((com.tencent.thumbplayer.adapter.a.c_2.l_2) g);
    }

    @Override
    public void a(com.tencent.thumbplayer.adapter.a.c_2.c_3 listener) {
        f.a(listener);
    }

    /**
     * Listeners of this type, and of e_2, g_2 and m_2 below, are not stored anywhere.
     */
    @Override
    public void a(com.tencent.thumbplayer.adapter.a.c_2.d_2 listener) {}

    @Override
    public void a(com.tencent.thumbplayer.adapter.a.c_2.e_2 listener) {}

    @Override
    public void a(com.tencent.thumbplayer.adapter.a.c_2.f_2 listener) {
        f.a(listener);
    }

    @Override
    public void a(com.tencent.thumbplayer.adapter.a.c_2.g_2 listener) {}

    @Override
    public void a(com.tencent.thumbplayer.adapter.a.c_2.h_2 listener) {
        f.a(listener);
    }

    @Override
    public void a(com.tencent.thumbplayer.adapter.a.c_2.i_2 listener) {
        f.a(listener);
    }

    @Override
    public void a(com.tencent.thumbplayer.adapter.a.c_2.j_2 listener) {
        f.a(listener);
    }

    @Override
    public void a(com.tencent.thumbplayer.adapter.a.c_2.l_2 listener) {
        f.a(listener);
    }

    @Override
    public void a(com.tencent.thumbplayer.adapter.a.c_2.m_2 listener) {}

    @Override
    public void a(com.tencent.thumbplayer.adapter.a.c_2.p_2 listener) {
        f.a(listener);
    }

    private void a(TPAudioFrameBuffer buffer) {
        if (!i.b(7)) {
            return;
        }
        f.a(buffer);
    }

    /**
     * Capture reaches only the current inner player; with none, the request is dropped and
     * callBack is not called here.
     */
    @Override
    public void a(TPCaptureParams params, TPCaptureCallBack callBack) {
        com.tencent.thumbplayer.adapter.a.b_2 player = d;
        if (player != null) {
            player.a(params, callBack);
        }
    }

    private void a(TPSubtitleData data) {
        if (!i.b(7)) {
            return;
        }
        f.a(data);
    }

    private void a(TPVideoFrameBuffer buffer) {
        if (!i.b(7)) {
            return;
        }
        f.a(buffer);
    }

    /**
     * Not handled here.
     */
    @Override
    public void a(String value) {}

    @Override
    public void a(String url, @TPCommonEnum.TPSwitchDefMode int mode, long id) {}

    @Override
    public void a(String url, Map<String, String> headers) {
        h.a(url, headers);
        e.changeState(2);
    }

    /**
     * Switching by URL does nothing; only the asset form a(ITPMediaAsset, int, long) switches
     * content.
     */
    @Override
    public void a(String url, Map<String, String> headers, @TPCommonEnum.TPSwitchDefMode int mode, long id) {}

    /**
     * Sent to the live player if any and stored in h for the players of later clips.
     */
    @Override
    public void a(boolean enabled) {
        if (!i.a(3)) {
            return;
        }
        com.tencent.thumbplayer.adapter.a.b_2 player = d;
        if (player != null) {
            player.a(enabled);
        }
        h.a(enabled);
    }

    @Override
    public void a(boolean enabled, long start, long end) {
        if (!i.a(3)) {
            return;
        }
        com.tencent.thumbplayer.adapter.a.b_2 player = d;
        if (player != null) {
            player.a(enabled, start, end);
        }
        h.a(enabled, start, end);
    }

    /**
     * Builds every helper up front; k starts empty, so an asset has to be set before c(), seeks or
     * prepare can find a clip.
     */
    public d_2(Context context, com.tencent.thumbplayer.e.b_2 tag) {
        b = new com.tencent.thumbplayer.e.b_2(tag, SigL360.d(25562));
        a = new com.tencent.thumbplayer.e.a_2(b);
        c = context;
        e = new TPPlayerState();
        h = new com.tencent.thumbplayer.adapter.c_2();
        g = new a_2();
        f = new com.tencent.thumbplayer.adapter.g_2(a.b());
        i = new i_2(e);
        k = new ArrayList<>();
    }

    // 取出资源里的片段，并依次算出每个片段在整条时间线上的起始位置
    private List<ITPMediaTrackClip> b(ITPMediaAsset asset) {
        // Only the three asset kinds are accepted and any other throws; a multi-track asset
        // contributes its first track's clips, and an h_2 asset is treated as a single clip in a
        // one-item list.
        boolean hasTracks = asset instanceof com.tencent.thumbplayer.b.e_2;
        if (!hasTracks && !(asset instanceof com.tencent.thumbplayer.b.g_2) && !(asset instanceof h_2)) {
            throw new IllegalStateException(SigL360.d(25563));
        }
        List<ITPMediaTrackClip> list = new ArrayList<>();
        int index = 0;
        if (hasTracks) {
            List<ITPMediaTrack> allAVTracks = ((com.tencent.thumbplayer.b.e_2) asset).getAllAVTracks();
            // An empty track list or a null first track throws.
            if (com.tencent.thumbplayer.utils.b_2.a(allAVTracks) || allAVTracks.get(0) == null) {
                throw new IllegalStateException(SigL360.d(25564));
            }
            list = allAVTracks.get(0).getAllTrackClips();
        } else if (asset instanceof com.tencent.thumbplayer.b.g_2) {
            list = ((com.tencent.thumbplayer.b.g_2) asset).getAllTrackClips();
        } else {
            list.add((ITPMediaTrackClip) asset);
        }
        // Start positions accumulate the durations of earlier clips: clips of 3000, 5000 and 2000
        // ms get starts 0, 3000 and 8000. The clip objects themselves are changed.
        long startMs = 0L;
        for (; index < list.size(); index++) {
            list.get(index).setStartPositionMs(startMs);
            startMs += list.get(index).getOriginalDurationMs();
        }
        return list;
    }

    // 当前片段播完：还有下一个片段就切过去，否则整条列表播完
    private void b() {
        if (!i.b(2)) {
            return;
        }
        // Index l at size - 1 is the last clip; an empty k also lands here, since size - 1 is then
        // -1.
        if (l >= k.size() - 1) {
            this.e.changeState(7);
            f.b();
            return;
        }
        try {
            // The next clip starts at offset 0. An IOException while building its player ends
            // playback as if the last clip had finished.
            d(l + 1, 0L);
            return;
        } catch (IOException e) {
            a.c(new StringBuilder(SigL360.d(25565)).append(e.toString()).toString());
            this.e.changeState(7);
            f.b();
            return;
        }
    }

    // 找到包含该全局位置的片段，并切到它的对应位置
    private void d(int position) {
        for (int index = 0; index < k.size(); index++) {
            long startPositionMs = k.get(index).getStartPositionMs();
            long target = position;
            // Both bounds are inclusive and every matching clip triggers a switch in index order:
            // with clips of 3000 and 5000 ms, position 3000 matches both, and the later switch to
            // clip 1 at offset 0 is the one left active. A position outside every range switches
            // nothing.
            if (startPositionMs <= target && target <= k.get(index).getStartPositionMs() + k.get(index).getOriginalDurationMs()) {
                try {
                    d(index, target - k.get(index).getStartPositionMs());
                } catch (IOException e) {
                    // Failure is only logged here; the caller is not told.
                    a.c(new StringBuilder(SigL360.d(25566)).append(e.toString()).toString());
                }
            }
        }
    }

    // 释放旧的内部播放器，为片段新建一个，并从片段内的位置开始准备
    private void d(int index, long offset) throws IOException {
        a.b(new StringBuilder(SigL360.d(25567)).append(index).append(SigL360.d(25568)).append(offset).toString());
        com.tencent.thumbplayer.adapter.a.b_2 player = d;
        if (player != null) {
            // The old player is released before the new one is built, so the two do not overlap
            // here.
            player.l();
        }
        // m marks the switch, so a() resumes with h() instead of taking the first-prepare path.
        m = true;
        this.l = index;
        // h gets this clip's file path before e() replays h into the new player.
        h.b(k.get(index).getFilePath());
        if ((d = e()) == null) {
            throw new RuntimeException(SigL360.d(25569));
        }
        // Option 100 carries the clip-local start offset; it goes straight to the new player, not
        // through this class's a(TPOptionalParam), so it is not mapped a second time.
        TPOptionalParam param = new TPOptionalParam().buildLong(100, offset);
        d.a(param);
        d.f();
    }

    /**
     * Makes a new e_2 for the saved context and tag, creates j on first use only, replays saved
     * settings, and returns the new player, which is never null.
     */
    private com.tencent.thumbplayer.adapter.a.b_2 e() throws IOException {
        e_2 player = new e_2(c, b);
        if (j == null) {
            j = new com.tencent.thumbplayer.adapter.b_2();
        }
        a(player);
        return player;
    }

    @Override
    public void a(int positionMs) {
        if (!i.a(9)) {
            return;
        }
        long target = positionMs;
        // Inclusive range check on the current clip: if clip 1 starts at 3000 and lasts 5000,
        // seeking to 4500 becomes 1500 on the inner player.
        if (target >= c().getStartPositionMs() && target <= c().getStartPositionMs() + c().getOriginalDurationMs()) {
            // 位置在当前片段内，换算成片段内的位置
            if (d != null) {
                a.b(SigL360.d(25570).concat(String.valueOf(positionMs)));
                d.a((int) (target - c().getStartPositionMs()));
                return;
            }
        } else {
            // Outside the current clip, d(int) builds a player for the matching clip at the mapped
            // offset.
            d(positionMs);
        }
    }

    @Override
    public void a(int positionMs, @TPCommonEnum.TPSeekMode int mode) {
        if (!i.a(9)) {
            return;
        }
        long target = positionMs;
        if (target >= c().getStartPositionMs() && target <= c().getStartPositionMs() + c().getOriginalDurationMs()) {
            if (d != null) {
                a.b(new StringBuilder(SigL360.d(25570)).append(positionMs).append(SigL360.d(25571)).append(mode).toString());
                d.a((int) (target - c().getStartPositionMs()), mode);
                return;
            }
        } else {
            // The switch path starts the new clip through option 100, so the seek mode is not
            // passed on.
            d(positionMs);
        }
    }

    /**
     * Only logs; selecting a track by index is not supported here.
     */
    @Override
    public void a(int index, long opaque) {
        a.e(SigL360.d(25572));
    }

    @Override
    public void a(Surface surface) {
        // Here a failed check throws instead of returning quietly.
        if (!i.a(4)) {
            throw new IllegalStateException(SigL360.d(25573));
        }
        com.tencent.thumbplayer.adapter.a.b_2 player = d;
        if (player != null) {
            player.a(surface);
        }
        h.a(surface);
    }

    @Override
    public void a(SurfaceHolder holder) {
        if (!i.a(4)) {
            throw new IllegalStateException(SigL360.d(25574));
        }
        com.tencent.thumbplayer.adapter.a.b_2 player = d;
        if (player != null) {
            player.a(holder);
        }
        h.a(holder);
    }

    @Override
    public void a(com.tencent.thumbplayer.adapter.a.c_2.a_2 listener) {
        // Listeners of this type and the three below are refused with an exception, although a_2
        // implements their interfaces.
        throw new IllegalStateException(SigL360.d(25575));
    }

    @Override
    public void a(com.tencent.thumbplayer.adapter.a.c_2.b_2 listener) {
        throw new IllegalStateException(SigL360.d(25576));
    }

    @Override
    public void a(com.tencent.thumbplayer.adapter.a.c_2.n_2 listener) {
        throw new IllegalStateException(SigL360.d(25577));
    }

    @Override
    public void a(com.tencent.thumbplayer.adapter.a.c_2.o_2 listener) {
        throw new IllegalStateException(SigL360.d(25578));
    }

    @Override
    public void a(TPOptionalParam param) {
        // 选项 100 带的是全局位置：选中对应片段，并改写成片段内的位置
        if (param.getKey() == 100) {
            int position = (int) param.getParamLong().value;
            a.b(SigL360.d(25579).concat(String.valueOf(position)));
            // Every comparison uses the original global position: for 9000 with clips starting at
            // 0, 3000 and 8000, each 2000 ms long apart from a 5000 ms second clip, clip 2
            // matches, l becomes 2 and the value becomes 1000.
            for (int index = 0; index < k.size(); index++) {
                long startPositionMs = k.get(index).getStartPositionMs();
                long target = position;
                if (startPositionMs <= target && target <= k.get(index).getStartPositionMs() + k.get(index).getOriginalDurationMs()) {
                    this.l = index;
                    h.b(k.get(index).getFilePath());
                    // The caller's param object is changed, and this clip-local value is what both
                    // d and h receive.
                    param.getParamLong().value = target - k.get(index).getStartPositionMs();
                }
            }
        }
        // Options reach a live player and are saved in h, so the players of later clips get them
        // from a(player).
        com.tencent.thumbplayer.adapter.a.b_2 player = d;
        if (player != null) {
            player.a(param);
        }
        h.a(param);
    }

    @Override
    public void a(ITPMediaAsset asset) {
        // Clip l is used, which is 0 on a fresh object. k is replaced before the get, so it holds
        // the new list even if get throws; any failure is logged and rethrown as
        // IllegalStateException.
        List<ITPMediaTrackClip> list = b(asset);
        try {
            k = list;
            h.b(list.get(l).getFilePath());
            this.e.changeState(2);
            return;
        } catch (Exception e) {
            a.a(e);
            throw new IllegalStateException(SigL360.d(25580));
        }
    }

    @Override
    public void a(ITPMediaAsset asset, @TPCommonEnum.TPSwitchDefMode int mode, long position) {
        List<ITPMediaTrackClip> list = b(asset);
        if (com.tencent.thumbplayer.utils.b_2.a(list)) {
            throw new IllegalStateException(SigL360.d(25583));
        }
        // The global position is read from the old list before k is replaced, so playback
        // continues at the same timeline point in the new list.
        long currentPosition = n();
        try {
            // 换上新的片段列表，从当前位置继续，切换完成后再投递排队的位置
            k = list;
            this.n = true;
            if (com.tencent.thumbplayer.utils.b_2.a(o)) {
                o = new LinkedList<>();
            }
            // The position argument is queued in o for a() to send as event 3 after the switch's
            // prepare; it is not the resume point.
            o.offer(position);
            a.c(new StringBuilder(SigL360.d(25581)).append(this.l).toString());
            // The cast limits the resume point to the int range, and d(int) maps it onto the new
            // clips.
            d((int) currentPosition);
            return;
        } catch (Exception e) {
            a.a(e);
            throw new IllegalStateException(SigL360.d(25582));
        }
    }

    @Override
    public void a(com.tencent.thumbplayer.e.b_2 tag) {
        // a gets a new tag built over the given one, while f is given a's tag only when tag is
        // non-null.
        a.a(new com.tencent.thumbplayer.e.b_2(tag, SigL360.d(25562)));
        com.tencent.thumbplayer.adapter.g_2 callback = this.f;
        if (callback != null && tag != null) {
            callback.a(a.a().a());
        }
    }

    /**
     * These two source forms only log and do not store anything in h.
     */
    @Override
    public void a(String url, Map<String, String> headers, String arg, String extra) {
        a.e(SigL360.d(25584));
    }

    @Override
    public void a(String url, Map<String, String> headers, String arg, List<TPOptionalParam> params) {
        a.e(SigL360.d(25585));
    }

    @Override
    public void b(int index, long opaque) {
        a.e(SigL360.d(25586));
    }

    /**
     * Empty string while no inner player exists.
     */
    @Override
    public String c(int key) {
        com.tencent.thumbplayer.adapter.a.b_2 player = d;
        if (player != null) {
            return player.c(key);
        }
        return "";
    }

    @Override
    public void c(int index, long opaque) {
        a.e(SigL360.d(25587));
    }

    @Override
    public void f() throws IOException {
        // Needs a source saved in h; it creates the first inner player for clip l, moves e to 3
        // and prepares it. A missing source throws IOException here, but IllegalStateException in
        // g().
        if (!i.a(1)) {
            return;
        }
        if (!h.f()) {
            throw new IOException(SigL360.d(25588));
        }
        if ((d = e()) == null) {
            throw new RuntimeException(SigL360.d(25569));
        }
        e.changeState(3);
        d.f();
    }

    @Override
    public void g() throws IOException {
        if (!i.a(1)) {
            return;
        }
        if (!h.f()) {
            throw new IllegalStateException(SigL360.d(25589));
        }
        if ((d = e()) == null) {
            throw new RuntimeException(SigL360.d(25569));
        }
        e.changeState(3);
        d.g();
    }

    @Override
    public void h() {
        // e moves to 5 only after d returns; an IllegalStateException from d is replaced by one
        // carrying this class's message.
        if (!i.a(5)) {
            return;
        }
        com.tencent.thumbplayer.adapter.a.b_2 player = d;
        if (player == null) {
            throw new IllegalStateException(SigL360.d(25591));
        }
        try {
            player.h();
            this.e.changeState(5);
            return;
        } catch (IllegalStateException e) {
            throw new IllegalStateException(SigL360.d(25590));
        }
    }

    @Override
    public void i() {
        // Same pattern as h(): e moves to 6 only after d succeeds.
        if (!i.a(6)) {
            return;
        }
        com.tencent.thumbplayer.adapter.a.b_2 player = d;
        if (player == null) {
            throw new IllegalStateException(SigL360.d(25593));
        }
        try {
            player.i();
            this.e.changeState(6);
            return;
        } catch (IllegalStateException e) {
            throw new IllegalStateException(SigL360.d(25592));
        }
    }

    @Override
    public void j() {
        if (!i.a(7)) {
            return;
        }
        if (d == null) {
            throw new IllegalStateException(SigL360.d(25594));
        }
        try {
            // e moves to 8 before delegating and to 9 in finally, so it ends at 9 even when d
            // throws.
            this.e.changeState(8);
            d.j();
        } catch (IllegalStateException e) {
            throw new IllegalStateException(SigL360.d(25592));
        } finally {
            this.e.changeState(9);
        }
    }

    @Override
    public void k() {
        // Unlike l(), d keeps its reference after its own k(); both clear h and f.
        a.c(new StringBuilder(SigL360.d(25595)).append(e).toString());
        com.tencent.thumbplayer.adapter.a.b_2 player = d;
        if (player != null) {
            player.k();
        }
        h.a();
        f.d();
        e.changeState(1);
    }

    @Override
    public void l() {
        a.c(new StringBuilder(SigL360.d(25596)).append(e).toString());
        com.tencent.thumbplayer.adapter.a.b_2 player = d;
        if (player != null) {
            player.l();
            d = null;
        }
        h.a();
        f.d();
        // d is nulled, so b(int) returns -1 and c(int) returns an empty string afterwards.
        e.changeState(11);
    }

    // 所有片段的总时长
    @Override
    public long m() {
        // Sum of the clips' original durations, 0 for an empty k: clips of 3000, 5000 and 2000 ms
        // give 10000.
        long total = 0L;
        for (ITPMediaTrackClip clip : k) {
            total += clip.getOriginalDurationMs();
        }
        return total;
    }

    // 前面片段的时长之和加上当前片段内的位置
    @Override
    public long n() {
        long position = 0L;
        // With l = 2, earlier clips of 3000 and 5000 ms and the inner player at 1200, the result
        // is 9200; when the check fails, only the 8000 sum of earlier clips is returned.
        for (int index = 0; index < k.size() && index < this.l; index++) {
            position += k.get(index).getOriginalDurationMs();
        }
        if (!i.a(12)) {
            return position;
        }
        return position + d.n();
    }

    @Override
    public long o() {
        // When the check fails, the value comes from j.k(), or 0 before e() has ever created j.
        if (!i.a(15)) {
            com.tencent.thumbplayer.adapter.b_2 info = this.j;
            if (info != null) {
                return info.k();
            }
            return 0L;
        }
        return d.o();
    }

    @Override
    public int p() {
        com.tencent.thumbplayer.adapter.b_2 info = this.j;
        if (info == null) {
            return 0;
        }
        // A stored value above 0 wins; otherwise, if the check passes, the inner player's value is
        // fetched once and cached in j. Returns 0 before e() has run.
        if (info.a() <= 0L) {
            if (!i.a(13)) {
                return 0;
            }
            this.j.a((long) d.p());
        }
        return (int) this.j.a();
    }

    @Override
    public int q() {
        com.tencent.thumbplayer.adapter.b_2 info = this.j;
        if (info == null) {
            return 0;
        }
        // Same caching as p(), for the second value stored by a(long, long).
        if (info.b() <= 0L) {
            if (!i.a(13)) {
                return 0;
            }
            this.j.b((long) d.q());
        }
        return (int) this.j.b();
    }

    @Override
    public TPTrackInfo[] r() {
        // Logs and returns an empty array, so b(player) selects no tracks.
        a.e(SigL360.d(25597));
        return new TPTrackInfo[0];
    }

    @Override
    public TPProgramInfo[] s() {
        // Logs and returns an empty array.
        a.e(SigL360.d(25598));
        return new TPProgramInfo[0];
    }

    @Override
    public long t() {
        return -1L;
    }

    @Override
    public TPGeneralPlayFlowParams u() {
        return null;
    }

    /** 接收内部播放器的回调，转给外层对应的方法。 */
    class a_2 implements com.tencent.thumbplayer.adapter.a.c_2.a_2, com.tencent.thumbplayer.adapter.a.c_2.b_2,
            com.tencent.thumbplayer.adapter.a.c_2.c_3, com.tencent.thumbplayer.adapter.a.c_2.f_2,
            com.tencent.thumbplayer.adapter.a.c_2.h_2, com.tencent.thumbplayer.adapter.a.c_2.i_2,
            com.tencent.thumbplayer.adapter.a.c_2.j_2, com.tencent.thumbplayer.adapter.a.c_2.l_2,
            com.tencent.thumbplayer.adapter.a.c_2.n_2, com.tencent.thumbplayer.adapter.a.c_2.o_2,
            com.tencent.thumbplayer.adapter.a.c_2.p_2 {
        private a_2() {}

        @Override
        public TPPostProcessFrameBuffer a(TPPostProcessFrameBuffer buffer) {
            return d_2.this.a(buffer);
        }

        @Override
        public TPPostProcessFrameBuffer b(TPPostProcessFrameBuffer buffer) {
            return d_2.this.b(buffer);
        }

        /**
         * Prepared callback of an inner player, handled by the outer a().
         */
        @Override
        public void a() {
            d_2.this.a();
        }

        /**
         * Completion callback; the outer b() advances to the next clip or ends the list.
         */
        @Override
        public void b() {
            d_2.this.b();
        }

        @Override
        public void a(int type, int code, long arg1, long arg2) {
            d_2.this.a(type, code, arg1, arg2);
        }

        @Override
        public void a(int what, long arg1, long arg2, Object extra) {
            d_2.this.a(what, arg1, arg2, extra);
        }

        /**
         * Carries the two values that the outer a(long, long) stores in j.
         */
        @Override
        public void a(long arg1, long arg2) {
            d_2.this.a(arg1, arg2);
        }

        @Override
        public void a(TPAudioFrameBuffer buffer) {
            d_2.this.a(buffer);
        }

        @Override
        public void a(TPSubtitleData data) {
            d_2.this.a(data);
        }

        @Override
        public void a(TPVideoFrameBuffer buffer) {
            d_2.this.a(buffer);
        }

        /**
         * Maps to the outer d(), not c(), which returns the current clip.
         */
        @Override
        public void c() {
            d_2.this.d();
        }
    }
}
