/*
 * Handles tasks that a full pool rejects by logging a warning with the pool's state, if logging is
 * enabled; the rejected task itself is not run.
 */
package io.openinstall.sdk.global;

import com.StringDecoder;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

class LoggingRejectionHandler implements RejectedExecutionHandler {
    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        if (Logger2.enabled) {
            String info = StringDecoder.d(15579) + executor.toString();
            Logger2.warn(info);
        }
    }
}
