/*
 * Queue entry for a DelayQueue, with a trigger time on the elapsedRealtime clock so wall-clock
 * changes do not shift it, plus a flag that waitForClip treats as the end of waiting. createNow is
 * due at once with the flag false. createDelayed is due after 800 ms with the flag true.
 */
package io.openinstall.sdk.global;

import android.os.SystemClock;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

public class DelayedTask implements Delayed {
    private final long triggerTime;
    private final boolean immediate;

    public int compareByTime(DelayedTask other) {
        if (triggerTime < other.triggerTime) {
            return -1;
        } else if (triggerTime > other.triggerTime) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Casts to DelayedTask, so comparing with any other Delayed type throws ClassCastException.
     */
    public int compareByTime(Delayed o) {
        return compareByTime((DelayedTask)o);
    }

    public static DelayedTask createNow() {
        return new DelayedTask(0, false);
    }

    private DelayedTask(long delay, boolean flag) {
        triggerTime = SystemClock.elapsedRealtime() + delay;
        immediate = flag;
    }

    public static DelayedTask createDelayed() {
        return new DelayedTask(800L, true);
    }

    public boolean isImmediate() {
        return immediate;
    }

    @Override
    public int compareTo(Delayed o) {
        return compareByTime((Delayed) o);
    }

    @Override
    public long getDelay(TimeUnit timeUnit) {
        // Goes negative once the trigger time has passed, which DelayQueue treats as expired and
        // ready to take.
        long remaining = triggerTime - SystemClock.elapsedRealtime();
        return timeUnit.convert(remaining, TimeUnit.MILLISECONDS);
    }
}
