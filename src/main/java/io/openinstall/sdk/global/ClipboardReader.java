/*
 * Reads the primary clip through ClipboardManager, and lets waitForClip block on a DelayQueue of
 * DelayedTask wake-ups until a clip is obtained. readClipboard returns a fixed plain-text clip
 * when the description lacks both of two MIME types, and the real clip otherwise. When nothing can
 * be read, it returns a placeholder on every third empty read, counted only while the tracked
 * activity has window focus. The scheduling methods queue nothing unless the cached opt-in flag
 * was true when the reader was built.
 */
package io.openinstall.sdk.global;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

import com.SigL360;

import java.lang.ref.WeakReference;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.TimeUnit;

public class ClipboardReader {
    private ClipboardManager clipboardManager;
    private final DelayQueue<DelayedTask> queue = new DelayQueue<>();
    private WeakReference<Activity> activityRef = null;
    private int emptyCount = 0;
    /**
     * Read once at construction; later changes to the opt-in flag do not affect this reader.
     */
    private final boolean enabled = SdkEnvironment.getInstance().getCachedOptIn();

    public ClipboardReader(Context context) {
        try {
            // Any failure here leaves clipboardManager null, so getClipData and waitForClip return
            // null.
            clipboardManager = (ClipboardManager) context.getSystemService(SigL360.d(5143));
        } catch (Throwable ignored) {}
    }

    public void setActivity(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }

    /**
     * Returns false when no activity is set or the activity has been garbage-collected.
     */
    public boolean hasWindowFocus() {
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null) {
                return activity.hasWindowFocus();
            }
        }

        return false;
    }

    public void scheduleDelayed() {
        if (enabled) {
            queue.offer(DelayedTask.createNow());
            queue.offer(DelayedTask.createDelayed());
        }
    }

    public ClipData getClipData() {
        if (clipboardManager == null) {
            return null;
        }

        return readClipboard();
    }

    /**
     * The counter survives across calls and counts only focused empty reads. Three of them in a
     * row return null, null, then the placeholder, and reset the count to 0.
     */
    private ClipData placeholderClip() {
        if (hasWindowFocus()) {
            emptyCount++;
            if (emptyCount >= 3) {
                emptyCount = 0;
                return ClipData.newPlainText(SigL360.d(3046), SigL360.d(15526));
            }
        }
        return null;
    }

    private ClipData readClipboard() {
        ClipDescription description = null;
        try {
            description = clipboardManager.getPrimaryClipDescription();
        } catch (Throwable ignored) {}

        if (description == null) {
            return placeholderClip();
        }

        boolean hasFirstType = description.hasMimeType(SigL360.d(4598));
        // The non-short-circuit OR evaluates both MIME-type checks; a clip matching neither type
        // is replaced by a fixed clip without reading its content.
        if (!(description.hasMimeType(SigL360.d(4951)) | hasFirstType)) {
            return ClipData.newPlainText(SigL360.d(3046), SigL360.d(15525));
        }

        ClipData clip = null;
        try {
            clip = clipboardManager.getPrimaryClip();
        } catch (Throwable ignored) {}

        if (clip == null) {
            clip = placeholderClip();
        }

        return clip;
    }

    public void scheduleImmediate() {
        if (enabled) {
            queue.offer(DelayedTask.createNow());
        }
    }

    /**
     * Without opt-in, no wake-ups are ever queued, so the loop relies on the attempt count to
     * stop.
     */
    public ClipData waitForClip() {
        if (clipboardManager == null) {
            return null;
        }

        int count = 1;
        ClipData data = null;

        // With opt-in, one read is tried before any waiting, and count becomes 2.
        if (enabled) {
            count++;
            data = readClipboard();
        }

        while (data == null) {
            DelayedTask dt = null;
            try {
                // Blocks up to 1000 ms and returns a task once it is due, or null on timeout; the
                // clipboard is read either way.
                dt = queue.poll(1000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException ignored) { }

            data = readClipboard();
            count++;

            // The 800 ms task from scheduleDelayed ends the wait even when nothing was read, and a
            // warning is logged in that case.
            if (dt != null && dt.isImmediate()) {
                if (data == null) {
                    if (Logger2.enabled) {
                        Logger2.warn(LogTarget.CLIP_TIMEOUT.getMessage());
                    }
                }
                break;
            }

            // Without opt-in, count starts at 1 and rises to 2 and then 3, so the wait ends after
            // two timed polls, about 2 s. With opt-in there is no such limit.
            if (!enabled) {
                if (count >= 3) {
                    break;
                }
            }
        }

        // Drops leftover wake-ups so they cannot cut short the next wait.
        queue.clear();

        return data;
    }
}
