/*
 * Builds and shares the SDK's collaborators for one instance, taking its context from
 * SdkEnvironment at construction. The constructor starts the preferences load in the background.
 * It then creates PrefStore, TaskStateHolder, RemoteConfig, RequestManager and the subclass's
 * ApiClient, in that order. DeviceInfo, ClipboardMonitor and KeyValueStore are fetched through
 * their getInstance methods on each call rather than stored.
 */
package io.openinstall.sdk.global;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.StringDecoder;

import java.util.concurrent.Future;

/**
 * 组件依赖容器类。
 */
public abstract class SdkComponents {

    private final Handler mainHandler;
    private final Context context;
    private final TaskStateHolder eventBuffer;
    private final RequestManager tracker;
    private final PrefStore prefStore;
    private final RemoteConfig config;
    private final ApiClient apiClient;

    protected abstract ApiClient createApiClient();

    protected SdkComponents() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.context = SdkEnvironment.getInstance().getContext();
        PrefsLoader prefsLoader = new PrefsLoader();
        Future<SharedPreferences> future = prefsLoader.loadPrefs(this.context, StringDecoder.decode(15459), null);
        this.prefStore = new PrefStore(future);
        this.eventBuffer = new TaskStateHolder();
        this.config = new RemoteConfig();
        // apiClient is still null while RequestManager.getInstance runs.
        this.tracker = RequestManager.getInstance(this);
        // This calls a subclass override from the constructor, so it runs before the subclass's
        // own field initializers.
        this.apiClient = createApiClient();
    }

    public Handler getMainHandler() {
        return this.mainHandler;
    }

    public RequestManager getTracker() {
        return this.tracker;
    }

    public PrefStore getPrefStore() {
        return this.prefStore;
    }

    public TaskStateHolder getEventBuffer() {
        return eventBuffer;
    }

    public RemoteConfig getConfig() {
        return this.config;
    }

    public DeviceInfo getDeviceInfo() {
        // The first caller's arguments fix the DeviceInfo singleton.
        return DeviceInfo.getInstance(this.context, this.prefStore);
    }

    public ClipboardMonitor getSystemInfo() {
        return ClipboardMonitor.getInstance(this.context);
    }

    public KeyValueStore getApiService() {
        return KeyValueStore.getInstance(this.apiClient);
    }

}
