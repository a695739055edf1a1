/*
 * Turns activity resume and pause callbacks into hooks for subclasses. A pause posts a
 * BackgroundTask to the main looper 500 ms later, and a resume before then cancels it.
 * onForeground runs on resume only when wasStopped was false beforehand.
 */
package io.openinstall.sdk.global;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class LifecycleWatcher extends ActivityCallbacks {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingPause = null;

    protected LifecycleWatcher() {
    }

    public abstract void onForeground();

    public abstract void onBackground();

    volatile boolean wasStopped = true;
    volatile boolean paused = false;
    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        boolean fromForeground = wasStopped == false;
        wasStopped = true;
        paused = false;
        if (pendingPause != null) {
            handler.removeCallbacks(pendingPause);
            pendingPause = null;
        }
        if (fromForeground) {
            onForeground();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        paused = true;
        // Keeps at most one delayed task pending; a newer pause replaces the older one.
        if (pendingPause != null) {
            handler.removeCallbacks(pendingPause);
        }
        pendingPause = new BackgroundTask(this);
        handler.postDelayed(pendingPause, 500L);
    }
}
