/*
 * Reports a failed play-info load: if the PlayCallback reached through the owning load callback is
 * set, it receives error -1 and a fixed message.
 */
package com.tencent.liteav.txcvodplayer.playinfo;

import com.SigL360;

final class PlayInfoLoadErrorTask implements Runnable {
    final PlayInfoLoadCallback outer;

    PlayInfoLoadErrorTask(PlayInfoLoadCallback owner) {
        outer = owner;
    }

    @Override
    public final void run() {
        VodPlayer.PlayCallback callback = outer.parent.callback;
        if (null != callback) {
            callback.onError(-1, SigL360.d(38085));
        }
    }
}
