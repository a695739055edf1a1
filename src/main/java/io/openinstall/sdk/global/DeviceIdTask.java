/*
 * Background task that reads the base64 APK signature from the owner's device info. It offers that
 * value as one pair on the queue that SessionManager.buildParams counts and drains.
 */
package io.openinstall.sdk.global;

import android.util.Pair;

import com.SigL360;

import java.util.concurrent.LinkedBlockingQueue;

class DeviceIdTask implements Runnable {
    final LinkedBlockingQueue queue;
    final SessionManager owner;

    DeviceIdTask(SessionManager owner, LinkedBlockingQueue queue) {
        this.owner = owner;
        this.queue = queue;
    }

    @Override
    public void run() {
        final String fingerprint = owner.getDeviceInfo().getApkSignatureBase64();
        this.queue.offer(Pair.create(SigL360.d(15614), fingerprint));
    }
}
