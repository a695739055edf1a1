/*
 * Runnable that calls handleFocusTask on the CameraCapturer passed to create, on whichever thread
 * or queue runs it.
 */
package com.tencent.liteav.videoproducer.capture.focus;

final class FocusTask implements Runnable {

    private final CameraCapturer owner;

    private FocusTask(CameraCapturer owner) {
        this.owner = owner;
    }

    public static Runnable create(CameraCapturer capturer) {
        return new FocusTask(capturer);
    }

    @Override
    public final void run() {
        this.owner.handleFocusTask();
    }
}
