/*
 * Runs tasks away from the main thread, either on a cached pool or inline when the caller is
 * already off it. It also owns one started HandlerThread whose posts run one at a time in order.
 */
package com.tencent.thumbplayer.codec2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.SigL360;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils2 {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final HandlerThread workerThread;
    private static Handler workerHandler;

    static {
        workerThread = new HandlerThread(SigL360.d(30551));
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }

    public static void runOffMainThread(@NonNull Runnable runnable) {
        // myLooper() is null on threads without a looper, so those callers run the task inline and
        // block until it finishes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executor.execute(runnable);
        } else {
            runnable.run();
        }
    }

    public static void postToWorker(@NonNull Runnable runnable) {
        workerHandler.post(runnable);
    }
}
