/*
 * Runs one worker thread that executes connect and disconnect requests against IMqttServiceImpl
 * one at a time. Requests go into a single slot, currentTask, guarded by queueLock, where a task
 * with a later timestamp replaces the one held, so only the newest request survives. The run loop
 * processes whatever is in the slot, clears it only if nothing newer arrived, sleeps 200 ms and
 * repeats, then waits on queueLock until an enqueue method wakes it. timeoutLock serves the timed
 * waits in pause and after a task asks for a retry, and wakeWaiters cuts those waits short.
 */
package com.tencent.tpns.mqttchannel.core.services.dispatch;

import android.os.SystemClock;

import com.SigL360;
import com.tencent.tpns.baseapi.base.util.Logger;
import com.tencent.tpns.mqttchannel.api.MqttConnectState;
import com.tencent.tpns.mqttchannel.core.common.inf.IMqttCallback;
import com.tencent.tpns.mqttchannel.core.services.IMqttServiceImpl;

public class MessageDispatchThread extends Thread {
    private IMqttServiceImpl service;
    private Object queueLock = new Object();
    private Object timeoutLock = new Object();
    private Object notifyLock = new Object();
    /**
     * Holds both the task being processed and any pending one. The running task stays here until
     * cleared, so a newer enqueue overwrites it while the old one still runs.
     */
    private volatile MqttTask currentTask;

    private MqttTask getCurrentTask() {
        if (currentTask != null) {
            return currentTask;
        }
        return null;
    }

    public MessageDispatchThread(IMqttServiceImpl service) {
        setName(SigL360.d(31912));
        this.service = service;
    }

    /**
     * A non-positive timeout becomes 20000 ms. The wait returns early when wakeWaiters notifies
     * timeoutLock, and an interrupt is only logged.
     */
    private void waitBeforeRetry(long timeout) {
        if (timeout <= 0) {
            timeout = 20000;
        }
        try {
            synchronized (timeoutLock) {
                timeoutLock.wait(timeout);
            }
        } catch (Throwable ex) {
            Logger.e(SigL360.d(31913), SigL360.d(31914) + ex);
        }
    }


    private void clearTask(MqttTask task) {
        if (task == null) {
            Logger.d(SigL360.d(31913), SigL360.d(31915));
        }
        // only clear if no newer task replaced it meanwhile
        synchronized (queueLock) {
            // Timestamps come from elapsedRealtimeNanos, so equality identifies the same task. If
            // A (t=100) is running and B (t=150) is enqueued, clearTask(A) sees 150 != 100 and
            // leaves B for the next pass of the loop.
            if (currentTask != null && task != null
                    && currentTask.timestamp == task.timestamp) {
                currentTask = null;
            }
        }
    }

    private void wakeWorker() {
        try {
            synchronized (queueLock) {
                queueLock.notifyAll();
            }
        } catch (Throwable ex) {
            Logger.e(SigL360.d(31913), SigL360.d(31916) + ex);
        }
    }

    public void wakeWaiters() {
        try {
            synchronized (timeoutLock) {
                timeoutLock.notifyAll();
            }
        } catch (Throwable ex) {
            Logger.e(SigL360.d(31913), SigL360.d(31917) + ex);
        }
    }

    /**
     * Blocks the calling thread for up to the timeout, with non-positive meaning 10000 ms. It
     * waits on the same lock as the retry wait, so one wakeWaiters call ends both.
     */
    public void pause(long timeout) {
        if (timeout <= 0) {
            timeout = 10000;
        }
        try {
            synchronized (timeoutLock) {
                timeoutLock.wait(timeout);
            }
        } catch (Throwable ex) {
            Logger.e(SigL360.d(31913), SigL360.d(31914) + ex);
        }
    }

    public void enqueueConnect(IMqttCallback callback) {
        try {
            MqttTask task = new MqttTask();
            task.callback = callback;
            task.type = 1;
            // The monotonic nanosecond time orders tasks, so the later call wins in enqueueTask.
            task.timestamp = SystemClock.elapsedRealtimeNanos();
            enqueueTask(task);
            wakeWorker();
        } catch (Throwable ex) {
            String exp = SigL360.d(31918) + ex;
            Logger.d(SigL360.d(31913), exp);
        }
    }

    // keeps only the newest task
    public void enqueueTask(MqttTask task) {
        String TAG = SigL360.d(31913);
        if (task == null) {
            Logger.d(TAG, SigL360.d(31915));
        }
        synchronized (queueLock) {
            if (null == currentTask) {
                Logger.d(TAG, SigL360.d(31919));
                currentTask = task;
            } else if (currentTask.timestamp < task.timestamp) {
                currentTask = task;
            }
        }
    }

    public void wakeNotifyWaiters() {
        try {
            synchronized (notifyLock) {
                notifyLock.notifyAll();
            }
        } catch (Throwable ex) {
            Logger.e(SigL360.d(31913), SigL360.d(31917) + ex);
        }
    }

    public void enqueueDisconnect(IMqttCallback callback) {
        try {
            MqttTask task = new MqttTask();
            task.type = 2;
            task.timestamp = SystemClock.elapsedRealtimeNanos();
            enqueueTask(task);
            wakeWorker();
        } catch (Throwable ex) {
            String exp = SigL360.d(31920) + ex;
            Logger.d(SigL360.d(31913), exp);
        }
    }

    @Override
    public void run() {
        super.run();
        while (true) {
            try {
                MqttTask task = getCurrentTask();
                for (; task != null; task = getCurrentTask()) {
                    Logger.d(SigL360.d(31913), SigL360.d(31921));
                    boolean retry;
                    // Any type other than 1 is handled as a disconnect.
                    if (task.type == 1) {
                        retry = service.processConnectTask(task);
                    } else {
                        retry = service.processDisconnectTask(task);
                    }
                    // A true result only delays. The worker waits up to 20 s on timeoutLock, then
                    // clears the task like any other instead of running it again.
                    if (retry) {
                        if (task.type == 1) {
                            Logger.d(SigL360.d(31913), SigL360.d(31922));
                        } else {
                            Logger.d(SigL360.d(31913), SigL360.d(31923));
                        }
                        waitBeforeRetry(-1);
                        // After a connect task asks for a retry, a disconnect flagged as pending
                        // is resolved here by clearing the flag and setting the state to UNKOWN.
                        if ((task.type == 1) && service.hasPendingDisconnect()) {
                            Logger.d(SigL360.d(31913), "");
                            service.setPendingDisconnect(false);
                            service.setConnectState(MqttConnectState.UNKOWN);
                        }
                    } else {
                        Logger.d(SigL360.d(31913), SigL360.d(31924));
                    }
                    clearTask(task);
                    Logger.d(SigL360.d(31913), SigL360.d(31925));
                    // The 200 ms sleep spaces out consecutive tasks when a newer one arrived while
                    // the previous one ran.
                    try {
                        Thread.sleep(200);
                    } catch (Throwable ignored) {
                    }
                }
            } catch (Throwable ex) {
                // An exception leaves currentTask unchanged, so the check below skips the wait and
                // the same task is processed again.
                Logger.w(SigL360.d(31913), SigL360.d(31926) + ex);
            }
            try {
                Logger.d(SigL360.d(31913), SigL360.d(31927));
                // currentTask is checked under the same lock that the enqueue methods notify on. A
                // task set before this check skips the wait, and one set after it triggers a
                // notify, so no wakeup is lost. The wait has no timeout.
                synchronized (queueLock) {
                    if (currentTask == null) {
                        queueLock.wait();
                    }
                }
            } catch (Throwable ex) {
                Logger.e(SigL360.d(31913), SigL360.d(31928) + ex);
            }
        }

    }
}
