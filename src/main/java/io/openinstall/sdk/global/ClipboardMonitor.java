/*
 * Process-wide singleton that allows clipboard reading only when SdkEnvironment's cached trust
 * flag is set, and forwards scheduling and reads to a ClipboardReader. When reading is supported,
 * it registers activity lifecycle callbacks at construction and unregisters them after the first
 * read that yields a payload. requestRead and cancelRead queue wake-ups for a thread blocked in
 * readPayload(true). Both do nothing when the monitor is unsupported or disabled.
 */
package io.openinstall.sdk.global;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.SigL360;

import java.lang.ref.WeakReference;

public class ClipboardMonitor {
    private final boolean supported;
    private ClipboardReader clipboardReader;
    private boolean enabled = true;
    WeakReference<Activity> currentActivity = null;
    private Application application;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile ClipboardMonitor instance = null;

    /**
     * Only the context from the first call is used; contexts passed later are ignored.
     */
    public static ClipboardMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (ClipboardMonitor.class) {
                if (instance == null) {
                    instance = new ClipboardMonitor(context);
                }
            }
        }
        return instance;
    }

    public boolean isSupported() {
        return supported;
    }

    private ClipboardMonitor(Context context) {
        // Fixed at construction; when false, the reader, application and callbacks stay null,
        // which is why the other methods check this flag first.
        supported = SdkEnvironment.getInstance().getCachedTrusted();
        if (supported) {
            clipboardReader = new ClipboardReader(context);
            application = (Application) context.getApplicationContext();
            lifecycleCallbacks = new ClipboardLifecycleCallbacks(this);
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        } else {
            if (Logger2.enabled) {
                Logger2.debug(SigL360.d(15513));
            }
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Queues two wake-ups: one due now, and one due in 800 ms whose flag ends a pending
     * waitForClip.
     */
    public void requestRead(String tag) {
        if (!supported || !enabled) {
            return;
        }

        if (Logger2.enabled) {
            Logger2.debug(SigL360.d(15514), tag);
        }
        clipboardReader.scheduleDelayed();
    }

    /**
     * Reads once without blocking.
     */
    public ClipPayload getClipPayload() {
        return readPayload(false);
    }

    /**
     * With wait true, blocks in waitForClip until a clip is read or the wait ends. parse yields
     * null only when the reader returns no ClipData.
     */
    public ClipPayload readPayload(boolean wait) {
        if (!supported) {
            return null;
        }

        ClipPayload payload = ClipPayload.parse(wait ? clipboardReader.waitForClip() : clipboardReader.getClipData());
        if (payload != null) {
            if (Logger2.enabled) {
                Logger2.debug(SigL360.d(15515), payload.getFlags());
            }
            // The clipboard has been read once; activity tracking is no longer needed
            if (application != null && lifecycleCallbacks != null) {
                application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
                // Clearing the field means the unregister call runs at most once.
                lifecycleCallbacks = null;
            }
        } else {
            if (Logger2.enabled) {
                Logger2.debug(SigL360.d(15516));
            }
        }

        return payload;
    }

    /**
     * Queues a single wake-up due now, without the ending flag, so a blocked waitForClip tries
     * another read but keeps waiting.
     */
    public void cancelRead(String tag) {
        if (!supported || !enabled) {
            return;
        }

        if (Logger2.enabled) {
            Logger2.debug(SigL360.d(15517), tag);
        }
        clipboardReader.scheduleImmediate();
    }

    /**
     * Calls cancelRead when run, giving any blocked reader an extra read attempt.
     */
    final Runnable idleRunnable  = new IdleCheckTask(this);

    /**
     * A null reference is ignored, so the previously tracked activity is kept.
     */
    public void setActivity(WeakReference<Activity> currentActivity) {
        if (supported) {
            if (currentActivity != null) {
                clipboardReader.setActivity(currentActivity);
            }
        }
    }
}
