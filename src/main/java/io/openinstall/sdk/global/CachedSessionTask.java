/*
 * Runs on the session manager's executor: it loads the cached session, resolves it against the
 * stored identity, and offers one pair on the queue that SessionManager.buildParams drains. Every
 * branch offers once per run, so the caller's pending count stays balanced.
 */
package io.openinstall.sdk.global;

import android.util.Pair;

import com.SigL360;

import java.util.concurrent.LinkedBlockingQueue;

class CachedSessionTask implements Runnable {
    final LinkedBlockingQueue queue;
    final SessionManager owner;

    CachedSessionTask(SessionManager owner, LinkedBlockingQueue queue) {
        this.owner = owner;
        this.queue = queue;
    }

    @Override
    public void run() {
        // The cache is marked not busy only after both the load and the resolve have finished.
        final ClipPayload session = owner.getSessionCache().loadSession(true);
        final ClipPayload identity = owner.resolveSession(session);
        owner.getSessionCache().setBusy(false);

        // A stored session with no resolved identity sends the string false. Otherwise a flag-2
        // identity sends its payload, a flag-1 identity sends its link, and anything else sends a
        // null value under the link key.
        if (owner.getSessionCache().hasSession() && identity == null) {
            this.queue.offer(Pair.create(SigL360.d(15611), String.valueOf(false)));
        } else if (identity == null || !identity.hasFlag(2)) {
            if (identity != null && identity.hasFlag(1)) {
                this.queue.offer(Pair.create(SigL360.d(15613), identity.getLink()));
            } else {
                this.queue.offer(Pair.create(SigL360.d(15613), (String) null));
            }
        } else {
            this.queue.offer(Pair.create(SigL360.d(15612), identity.getPayload()));
        }
    }
}
