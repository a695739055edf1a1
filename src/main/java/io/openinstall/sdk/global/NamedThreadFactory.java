/*
 * Creates threads named with a fixed prefix and a counter that starts at 1 and rises by one per
 * thread. Pools sharing one factory instance therefore get distinct thread numbers.
 */
package io.openinstall.sdk.global;

import com.StringDecoder;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger counter = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
        String name = StringDecoder.d(15578) + counter.getAndIncrement();
        Thread thread = new Thread(runnable, name);
        return thread;
    }
}
