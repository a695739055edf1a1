/*
 * Base for background tasks. It holds the shared component container and the result callback, and
 * its accessors hand out container components by return type. execute2 runs onPreExecute on the
 * calling thread and then submits a TaskRunner wrapping this task to the network executor. Setup
 * done in onPreExecute is therefore finished before any background work starts.
 */
package io.openinstall.sdk.global;

import java.util.concurrent.ThreadPoolExecutor;

public abstract class BaseTask {
    protected final SdkComponents context;
    protected final RequestConfig callback;

    public BaseTask(SdkComponents context, RequestConfig callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Reads from the singleton on every call, so a later change to the app key is seen here.
     */
    protected String getAppKey() {
        return SdkEnvironment.getInstance().getAppKey();
    }

    protected TaskStateHolder getConfig() {
        return context.getEventBuffer();
    }

    protected PrefStore getDevice() {
        return context.getPrefStore();
    }

    protected RemoteConfig getPrefs() {
        return context.getConfig();
    }

    protected RequestManager getRequests() {
        return context.getTracker();
    }

    protected DeviceInfo getSessionStore() {
        return context.getDeviceInfo();
    }

    protected KeyValueStore getAppData() {
        return context.getApiService();
    }

    protected ClipboardMonitor getTracker() {
        return context.getSystemInfo();
    }

    protected ThreadPoolExecutor getLowPriorityExecutor() {
        return ExecutorPool.getSerialExecutor();
    }

    protected ThreadPoolExecutor getExecutor() {
        return ExecutorPool.getNetworkExecutor();
    }

    protected abstract String getPath();

    public void execute2() {
        onPreExecute();
        getExecutor().execute(new TaskRunner(this));
    }

    protected void onPreExecute() {
    }

    protected abstract Result produceResult();
}
