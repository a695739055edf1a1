/*
 * Performs the install-reporting request and keeps its outcome in the state holder and the
 * PrefStore. loadCachedSession chooses a session from the SdkEnvironment clip data or, when that
 * is empty and the cache is trusted, from the session cache. doRequest then sends based on the
 * stored state: ready, error and cancelled gather parameters, post them, retry until a
 * ServerResponse arrives and persist the result; idle only restores the saved remote config.
 */
package io.openinstall.sdk.global;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import com.SigL360;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * \u7edf\u8ba1\u5b89\u88c5\u4efb\u52a1
 */
public class SessionManager extends BaseSessionTask {

	/**
	 * Set by loadCachedSession. When it is non-null, buildParams resolves it inline instead of
	 * starting a CachedSessionTask.
	 */
	private ClipPayload cachedSession;
	private final WeakReference<Activity> activityRef;
	/**
	 * Must be set through setConfig before doRequest reaches buildParams, which iterates its
	 * items.
	 */
	private ConfigSource config;

	public void setConfig(ConfigSource config) {
		this.config = config;
	}


	public SessionManager(SdkComponents serviceResolver,
						  WeakReference<Activity> activityRef) {
		super(serviceResolver, null);
		this.activityRef = activityRef;
	}

	private Map<String, Object> buildParams() {
		final Map<String, Object> params = Collections.synchronizedMap(new HashMap<String, Object>());

		final String deviceModel = getDeviceInfo().getModel();
		params.put(SigL360.d(26144), deviceModel);
		final String buildId = getDeviceInfo().getBuildId();
		params.put(SigL360.d(26145), buildId);
		final String displayVersion = getDeviceInfo().getDisplayVersion();
		params.put(SigL360.d(26147), displayVersion);
		final String manufacturer = getDeviceInfo().getBrand();
		params.put(SigL360.d(26146), manufacturer);
		final List<String> addresses = getDeviceInfo().getLocalIpAddresses();
		params.put(SigL360.d(26149), addresses);

		final String sourceTag = SdkEnvironment.getInstance().getSourceTag();
		if (!TextUtils.isEmpty(sourceTag)) {
			params.put(SigL360.d(26155), sourceTag);
		}

		// pending goes up once per task started on the executor, and the drain loop below takes it
		// down once per pair received.
		LinkedBlockingQueue asyncWaiter = new LinkedBlockingQueue();
		int pending = 0;

		if (this.cachedSession == null) {
			getExecutor().execute(new CachedSessionTask(this, asyncWaiter));
			pending++;
		} else {
			// \u63d0\u524d\u8bfb\u53d6\u5230\u4e86cachedSession\uff0c\u4e0d\u7528\u518d\u5f00\u7ebf\u7a0b\u89e3\u6790\u4e86
			getSessionCache().setBusy(false);
			// cachedSession is non-null here, so resolveSession returns either the stored identity
			// or the session itself, never null.
			final ClipPayload identity = resolveSession(cachedSession);
			// Flag 2 takes priority over flag 1, the same order CachedSessionTask uses.
			if (identity.hasFlag(2)) {
				params.put(SigL360.d(15612), identity.getPayload());
			} else if (identity.hasFlag(1)) {
				params.put(SigL360.d(15613), identity.getLink());
			} else {
				params.put(SigL360.d(15613), null);
			}
		}

		pending++;
		getExecutor().execute(new DeviceIdTask(this, asyncWaiter));

		// Supported items run as InfoItemTasks and count as pending. Unsupported items add their
		// entry right away, and only when both its key and value are non-empty.
		for (InfoItem entry : config.getItems()) {
			if (entry.isSupported()) {
                pending++;
				getExecutor().execute(new InfoItemTask(this, asyncWaiter, entry));
                continue;
            }
			final Pair<String, String> pair = entry.getEntry();
			if (!TextUtils.isEmpty(pair.first) && !TextUtils.isEmpty(pair.second)) {
				params.put(pair.first, pair.second);
			}
		}

		// \u6536\u96c6\u7ed3\u679c
		while (pending > 0) {
			// Polls in one-second slices. A timeout or interrupt leaves item null and the loop
			// polls again, so there is no overall time limit. A pair with an empty key or value
			// still counts as answered but is not stored.
			Pair<String, String> item = null;
			try {
				item = (Pair<String, String>) asyncWaiter.poll(1L, TimeUnit.SECONDS);

			} catch (InterruptedException ignored) {}
			if (item != null) {
                pending--;
                if (!TextUtils.isEmpty(item.first) && !TextUtils.isEmpty(item.second)) {
                    params.put(item.first, item.second);
					if (Logger2.enabled) {
						Logger2.debug(LogTarget.DEFAULT.getName(), item.first);
					}
                }
            }
		}
		return params;
	}

	private void logSessionInfo() {
		// Prefers the remote config's channel and falls back to the stored value under the storage
		// key when the channel is empty.
		final String value = TextUtils.isEmpty(getRemoteConfig().getChannel()) ?
				getStore().getValue(getStorageKey()) : getRemoteConfig().getChannel();
		if (Logger2.enabled) {
			Logger2.debug(SigL360.d(15609), value);
		}
	}

	private void cleanup() {}

	@Override
	protected String getApiPath() {
		return SigL360.d(2242);
	}

	@Override
	protected void loadCachedSession() {
		super.loadCachedSession();
		final boolean useCache = SdkEnvironment.getInstance().getCachedTrusted();
		// \u5982\u679c\u5df2\u7ecf\u6709\u4f1a\u8bdd\u5c31\u76f4\u63a5\u4f7f\u7528\u4f1a\u8bdd\u7684\u6570\u636e
		ClipPayload session = ClipPayload.parse(SdkEnvironment.getInstance().getClipData());
		// The session cache is consulted only when the cache is trusted and the clip payload is
		// null or carries no flags. Otherwise the clip payload, which may be null, is kept as is.
		boolean idle = session == null || session.getFlags() == 0;
		if (useCache && idle) {
			long start = System.currentTimeMillis();
			final TaskState state = getPrefStore().readInstallType(SdkEnvironment.getInstance().getAppKey());
			// The cache is read only when the install type stored for the app key is ready, error
			// or cancelled, the same states that make doRequest send.
			if (state == TaskState.STATE_READY || state == TaskState.STATE_ERROR || state == TaskState.STATE_CANCELLED) {
				getSessionCache().attach(activityRef);
				session = getSessionCache().loadSession();
				long end = System.currentTimeMillis();
			}
		}
		this.cachedSession = session;
	}

	@Override
	protected Result doRequest() {
		long start = System.currentTimeMillis();
		// \u5982\u679c\u72b6\u6001\u7f13\u5b58\u4e2d\u6ca1\u6709\u4fe1\u606f\uff0c\u4ece\u914d\u7f6e\u4e2d\u8bfb\u53d6
		TaskState state = getStateHolder().getState();
		if (state == null) {
			state = getPrefStore().readInstallType(getStorageKey());
		}
		// A ready state clears every stored preference before the request is built.
		if (state == TaskState.STATE_READY) {
			getPrefStore().clearAll();
		}
		if (state == TaskState.STATE_READY || state == TaskState.STATE_ERROR || state == TaskState.STATE_CANCELLED) {
			getStateHolder().setState(TaskState.STATE_LOADING);
			final Map<String, Object> body = buildParams();
			ApiResponse response = getApiClient().requestSession(body);
			int waitSeconds = 1;
			// Retries until a ServerResponse arrives. Between tries it waits in pollResult for 1,
			// 2, 4, 8, 16, 32, then 60 seconds each time. A signal offered to the holder's queue
			// through notifyWaiter or waitReady ends a wait early.
			while (!(response instanceof ServerResponse)) {
				try {
					getStateHolder().pollResult(waitSeconds);
				} catch (InterruptedException ignored) {}
				response = getApiClient().requestSession(body);
				waitSeconds = Math.min(waitSeconds * 2, 60);
			}
			final ServerResponse serverResponse = (ServerResponse) response;
			// Code 0 stores the data and uri and moves to idle. Any other code stores only the uri
			// and moves to cancelled, which a later doRequest treats as needing another send.
			if (serverResponse.getCode() == 0) {
				getPrefStore().setStoredAppKey(serverResponse.getData());
				getPrefStore().setSessionToken(serverResponse.getUri());
				getStateHolder().setState(TaskState.STATE_IDLE);
			} else {
				getPrefStore().setSessionToken(serverResponse.getUri());
				getStateHolder().setState(TaskState.STATE_CANCELLED);
			}
			// The stored identity is cleared, waiters are released by markReady, and the final
			// state is persisted under the storage key, so after a success the next doRequest
			// takes the idle branch.
			getPrefStore().setIdentity((ClipPayload) null);
			getStateHolder().markReady();
			getPrefStore().writeInstallType(getStorageKey(), getStateHolder().getState());
			logSessionInfo();
		} else if (state == TaskState.STATE_IDLE) {
			// Idle means an earlier send succeeded: the saved remote config is copied in and
			// waiters are released without a network call.
			final RemoteConfig config = getPrefStore().getConfig();
			getRemoteConfig().copyFrom(config);
			getStateHolder().setState(state);
			getStateHolder().markReady();
			getSessionCache().setBusy(false);
			logSessionInfo();
			cleanup();
		}
		long end = System.currentTimeMillis();
		// Any other state, such as loading, sends nothing and still returns success.
		return Result.success();
	}

    /**
     * A null or flagless session is replaced by the stored identity when one exists, and is
     * otherwise returned unchanged, possibly null. A flagged session is saved as the new identity
     * and returned.
     */
    ClipPayload resolveSession(ClipPayload session) {
        boolean invalid = session == null || session.getFlags() == 0;
        if (invalid) {
            final ClipPayload identity = getPrefStore().getIdentity();
            if (identity != null) {
                return identity;
            }
        } else {
            getPrefStore().setIdentity(session);
        }
        return session;
    }
}
