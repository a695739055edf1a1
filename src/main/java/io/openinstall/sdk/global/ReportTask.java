/*
 * Retryable task whose result is the app key held in the PrefStore. Its dispatch step either
 * cancels or requests a read for its path on the clipboard monitor, depending on the async flag.
 */
package io.openinstall.sdk.global;

import com.StringDecoder;

public class ReportTask extends RetryableTask {
    private final boolean async;
    private int retryLimit;

    public ReportTask(SdkComponents context, boolean async, RequestConfig callback) {
        super(context, callback);
        this.async = async;
    }

    public void setRetryLimit(int limit) {
        this.retryLimit = limit;
    }

    @Override
    protected String getPath() {
        return StringDecoder.d(3063);
    }

    @Override
    protected void dispatch() {
        if (async) {
            getTracker().cancelRead(getPath());
        } else {
            getTracker().requestRead(getPath());
        }
    }

    @Override
    protected Result buildResult() {
        return Result.of(getDevice().getStoredAppKey());
    }

    @Override
    protected int getRetryLimit() {
        // A limit of 0 or below, including the unset default, gives 10; setRetryLimit(3) gives 3.
        return retryLimit > 0 ? retryLimit : 10;
    }
}
