/*
 * Background task for DeepLinkTask that loads the cached session and offers one pair on the shared
 * queue. It sends the payload when flag 2 is set, else the link when flag 1 is set, else a null
 * value under the link key. Unlike CachedSessionTask, it neither reads nor updates the stored
 * identity.
 */
package io.openinstall.sdk.global;

import android.util.Pair;

import com.SigL360;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * \u4ece\u4f1a\u8bdd\u7f13\u5b58\u8bfb\u53d6session\u5b57\u6bb5\u8f6c\u4e3a\u540e\u53f0\u96c6\u5408\u6240\u9700\u8981\u4f20\u9012\u7684\u53c2\u6570
 */
class SessionTokenTask implements Runnable {
    final LinkedBlockingQueue queue;
    final DeepLinkTask owner;

    SessionTokenTask(DeepLinkTask owner, LinkedBlockingQueue queue) {
        this.owner = owner;
        this.queue = queue;
    }

    @Override
    public void run() {
        ClipPayload identity = owner.getSessionCache().loadSession(true);
        if (identity != null && identity.hasFlag(2)) {
            this.queue.offer(Pair.create(SigL360.d(15612), identity.getPayload()));
        } else if (identity != null && identity.hasFlag(1)) {
            this.queue.offer(Pair.create(SigL360.d(15613), identity.getLink()));
        } else {
            this.queue.offer(Pair.create(SigL360.d(15613), (String) null));
        }
    }
}
