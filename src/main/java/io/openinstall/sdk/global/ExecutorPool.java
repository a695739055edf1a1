/*
 * Holds the two shared thread pools that tasks run on. Both are created once in the static
 * initializer and share one thread factory and one rejection handler.
 */
package io.openinstall.sdk.global;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理类
 */
public class ExecutorPool {
    private static final ThreadPoolExecutor networkExecutor;
    private static final ThreadPoolExecutor serialExecutor;
    private static final ThreadFactory threadFactory = new NamedThreadFactory();
    private static final RejectedExecutionHandler rejectionHandler = new LoggingRejectionHandler();

    static {
        // Each pool runs tasks on its core threads first, then queues up to 30 more, then grows to
        // 10 threads. Beyond that the rejection handler receives the task. Core threads also stop
        // after 10 idle seconds.
        networkExecutor = new ThreadPoolExecutor(5, 10, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(30),
                threadFactory, rejectionHandler);
        serialExecutor = new ThreadPoolExecutor(3, 10, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(30),
                threadFactory, rejectionHandler);

        networkExecutor.allowCoreThreadTimeOut(true);
        serialExecutor.allowCoreThreadTimeOut(true);
    }

    public static ThreadPoolExecutor getSerialExecutor() {
        return serialExecutor;
    }

    public static ThreadPoolExecutor getNetworkExecutor() {
        return networkExecutor;
    }

}
