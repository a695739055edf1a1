/*
 * Runnable that asks its ClipboardMonitor to queue an immediate read wake-up, passing a fixed tag
 * that appears in the debug log.
 */
package io.openinstall.sdk.global;

import com.SigL360;

class IdleCheckTask implements Runnable {
    final ClipboardMonitor owner;
    IdleCheckTask(ClipboardMonitor owner) { this.owner = owner; }
    @Override
    public void run() {
        owner.cancelRead(SigL360.d(15518));
    }
}
