/*
 * Handler that runs event recording and uploading one message at a time on its Looper's thread.
 * enqueue posts message 21, which stores an allowed EventRecord and may upload; scheduleCheck
 * posts message 23, which uploads if the queue warrants it. An upload sends the batch from
 * EventQueue.rebalance through RequestManager.sendInstall. A zero-code ServerResponse resets the
 * retry count and calls dropOldest, while any other response type counts as a failure, up to ten.
 * At ten, scheduled checks stop. lastCheckTime is restored from PrefStore, so the TTL spans
 * process restarts.
 */
package io.openinstall.sdk.global;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.SigL360;

public class RetryHandler extends Handler {

    private final EventQueue requestStore;
    protected TaskStateHolder requestGate;
    protected PrefStore reporter;
    protected RemoteConfig clientState;
    protected RequestManager responseFetcher;

    /**
     * Millisecond time of the last upload attempt; updated in memory on every attempt but saved
     * only when a ServerResponse arrives.
     */
    private long lastCheckTime;
    /**
     * Capped at 10; only the message-23 path checks it.
     */
    private int retryCount = 0;

    private Context getContext() {
        return SdkEnvironment.getInstance().getContext();
    }

    private String getAppKey() {
        return SdkEnvironment.getInstance().getAppKey();
    }

    public RetryHandler(Looper looper, SdkComponents sdkComponents) {
        super(looper);
        requestGate = sdkComponents.getEventBuffer();
        clientState = sdkComponents.getConfig();
        responseFetcher = sdkComponents.getTracker();
        reporter = sdkComponents.getPrefStore();

        requestStore = new EventQueue(getContext(), getAppKey());
        lastCheckTime = reporter.getLastTimestamp();
    }

    public void scheduleCheck() {
        Message msg = Message.obtain();
        msg.what = 23;
        msg.obj = null;
        sendMessage(msg);
    }

    /**
     * Types 1 and 2 need wake enabled and type 0 needs install enabled; any other type is always
     * allowed.
     */
    private boolean isRequestAllowed(EventRecord request) {
        if (request.getType() == 2 && !clientState.isWakeEnabled()) {
            if (Logger2.enabled) {
                Logger2.warn(SigL360.d(15502));
            }
            return false;
        }

        if (request.getType() == 1 && !clientState.isWakeEnabled()) {
            if (Logger2.enabled) {
                Logger2.warn(SigL360.d(15502));
            }
            return false;
        }

        if (request.getType() == 0 && !clientState.isInstallEnabled()) {
            if (Logger2.enabled) {
                Logger2.warn(SigL360.d(15503));
            }
            return false;
        }

        return true;
    }

    public void enqueue(EventRecord request) {
        Message msg = Message.obtain();
        msg.what = 21;
        msg.obj = request;
        sendMessage(msg);
    }

    /**
     * A rejected request still calls tryRequest(false), so an upload that is already due is not
     * held back.
     */
    private void processResult(EventRecord request) {
        boolean criticalRequest = false;

        if (isRequestAllowed(request)) {
            requestStore.enqueue(request);
            criticalRequest = request.isReported();
        }

        tryRequest(criticalRequest);
    }

    private void performCheck() {
        // Until the gate completes, nothing is sent; the waiter is notified instead.
        if (!requestGate.isCompleted()) {
            requestGate.notifyWaiter();
            return;
        }

        String message = requestStore.rebalance();

        ApiResponse response = responseFetcher.sendInstall(message);

        lastCheckTime = System.currentTimeMillis();

        if (response instanceof ServerResponse) {
            ServerResponse search = (ServerResponse) response;

            // A nonzero code neither resets retries nor drops events, but the timestamp is still
            // saved, so the next non-forced upload waits a full TTL.
            if (search.getCode() == 0) {
                if (Logger2.enabled) {
                    Logger2.debug(SigL360.d(15504));
                }

                resetRetries();
                requestStore.dropOldest();
            }

            reporter.setLastTimestamp(lastCheckTime);
        } else {
            if (Logger2.enabled) {
                Logger2.error(SigL360.d(15505), response.getErrorMessage());
            }

            incrementRetries();
        }
    }

    private void resetRetries() {
        retryCount = 0;
    }

    private void incrementRetries() {
        if (retryCount < 10) {
            retryCount++;
        }
    }

    /**
     * Without a gate result, only non-forced calls notify the waiter. Forced calls return false on
     * an empty queue, and clear the queue when both features are disabled. Otherwise an upload is
     * due when the queue is full or the TTL has elapsed; with a TTL of 30, that means more than
     * 30000 ms since the last attempt.
     */
    private boolean shouldRequest(boolean force) {
        if (!requestGate.hasResult()) {
            if (!force) {
                requestGate.notifyWaiter();
            }

            return false;
        }

        if (force) {
            if (clientState.isWakeEnabled() || clientState.isInstallEnabled()) {
                if (requestStore.isEmpty()) {
                    return false;
                }
            } else {
                requestStore.clear();
                return false;
            }
        }

        if (requestStore.isFull()) {
            return true;
        }

        long currentTime = System.currentTimeMillis();
        return clientState.getCacheTtl() * 1000L < currentTime - lastCheckTime;
    }

    private void tryRequest(boolean criticalRequest) {
        // A reported request triggers an upload without checking the queue or the TTL.
        if (criticalRequest || shouldRequest(false)) {
            performCheck();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 21:
                processResult((EventRecord)msg.obj);
                break;
            case 23:
                // Only scheduled checks are blocked after ten failures; enqueued events can still
                // trigger uploads.
                if (retryCount < 10 && shouldRequest(true)) {
                    performCheck();
                }
                break;
            default:
                break;
        }
    }
}
