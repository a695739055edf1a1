/*
 * Keeps one initialized download proxy per proxy type, created on demand and cached, and keeps the
 * cached proxies in step with app events, network type and session data. The single instance
 * registers for global events and network changes when it is first built. Each new proxy is
 * initialized and given a log listener that forwards to TPLogUtil. It then receives the current
 * network events, the last recorded app event, the session data and limits read from
 * TPPlayerConfig. Later events and setter calls reach only proxies already in the map; proxies
 * created afterwards take their state from the fields and config instead.
 */
package com.tencent.thumbplayer.download;

import android.content.Context;

import com.StringDecoder;
import com.tencent.thumbplayer.api.TPPlayerMgr;
import com.tencent.thumbplayer.config.TPPlayerConfig;
import com.tencent.thumbplayer.core.downloadproxy.api.ITPDLProxyLogListener;
import com.tencent.thumbplayer.core.downloadproxy.api.ITPDownloadProxy;
import com.tencent.thumbplayer.core.downloadproxy.api.TPDLProxyInitParam;
import com.tencent.thumbplayer.core.downloadproxy.api.TPDownloadProxyFactory;
import com.tencent.thumbplayer.utils.FloatLog;
import com.tencent.thumbplayer.utils.GlobalEventNotifier;
import com.tencent.thumbplayer.utils.TPLogUtil;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadProxyManager implements GlobalEventNotifier.OnGlobalEventListener, FloatLog.OnNetworkChangeListener {
    /**
     * Last app event forwarded by onEvent, replayed to each new proxy; starts at 0.
     */
    private int eventType = 0;
    /**
     * Session id and type from the last session event, given to proxies created later.
     */
    private String sessionId = "";
    private int sessionType = 0;
    /**
     * Maps proxy type to its wrapper; a concurrent map so broadcasts can iterate while other
     * threads add entries.
     */
    private ConcurrentHashMap<Integer, DownloadProxyWrapper> proxies;

    /**
     * Runs once through the holder below and registers this instance as a listener for global
     * events and network changes.
     */
    private DownloadProxyManager() {
        if (proxies == null) {
            proxies = new ConcurrentHashMap<>();
        }
        GlobalEventNotifier.register(this);
        FloatLog.getInstance().addListener(this);
    }

    /**
     * Stores the session so that later proxies receive it, then pushes both values under their two
     * keys to every existing proxy.
     */
    private void setSessionData(String sessionId, int sessionType) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        for (DownloadProxyWrapper wrapper : proxies.values()) {
            wrapper.getDownloadProxy().setUserData(StringDecoder.decode(29121), sessionId);
            wrapper.getDownloadProxy().setUserData(StringDecoder.decode(29122), sessionType);
        }
    }

    /**
     * Returns a one-key JSON object holding the flag, or an empty string if building the JSON
     * throws.
     */
    private String buildDataReportJson(boolean enabled) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(29193), enabled);
            return json.toString();
        } catch (JSONException e) {
            TPLogUtil.e(StringDecoder.decode(29194), e);
            return "";
        }
    }

    /**
     * Writes the same megabyte value under three keys; on a JSON failure returns an empty string.
     */
    private String buildMemoryJson(long sizeMB) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(29195), sizeMB);
            json.put(StringDecoder.decode(29196), sizeMB);
            json.put(StringDecoder.decode(29197), sizeMB);
            return json.toString();
        } catch (JSONException e) {
            TPLogUtil.e(StringDecoder.decode(29194), e);
            return "";
        }
    }

    /**
     * Holder idiom: the instance is built when getInstance first loads this class, and JVM class
     * initialization makes that creation happen once.
     */
    static class SingletonHolder {
        private static DownloadProxyManager instance = new DownloadProxyManager();
    }

    public static DownloadProxyManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Returns the cached wrapper for a type or builds one; returns null for a negative type, a
     * null factory result, an init result below zero or any Throwable during setup. Failures are
     * not cached, so the next call retries.
     */
    public DownloadProxyWrapper getOrCreateProxy(int proxyType) {
        String configKey = StringDecoder.decode(29198);
        String logTag = StringDecoder.decode(29194);
        if (proxyType < 0) {
            return null;
        }
        // A cached proxy is returned without repeating any of the setup below.
        if (proxies.containsKey(proxyType)) {
            return proxies.get(proxyType);
        }
        ITPDownloadProxy tpDownloadProxy = TPDownloadProxyFactory.getTPDownloadProxy(proxyType);
        if (tpDownloadProxy != null) {
            try {
                // Initialization must succeed before anything else is sent to the proxy; a
                // negative return abandons it.
                if (tpDownloadProxy.init(TPPlayerMgr.getAppContext(), buildInitParam(TPPlayerMgr.getAppContext())) < 0) {
                    TPLogUtil.i(logTag, StringDecoder.decode(29199) + tpDownloadProxy);
                    return null;
                }
                tpDownloadProxy.setLogListener(new ITPDLProxyLogListener() {
                    // All four levels format the proxy's source, line and message with decoded
                    // separators and forward them to the matching TPLogUtil level under the
                    // proxy's tag, returning 0.
                    @Override
                    public int d(String source, int line, String tag, String msg) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(27));
                        sb.append(source);
                        sb.append(StringDecoder.decode(34));
                        sb.append(line);
                        sb.append(StringDecoder.decode(28));
                        sb.append(msg);
                        TPLogUtil.d(tag, sb.toString());
                        return 0;
                    }

                    @Override
                    public int i(String source, int line, String tag, String msg) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(27));
                        sb.append(source);
                        sb.append(StringDecoder.decode(34));
                        sb.append(line);
                        sb.append(StringDecoder.decode(28));
                        sb.append(msg);
                        TPLogUtil.i(tag, sb.toString());
                        return 0;
                    }

                    @Override
                    public int w(String source, int line, String tag, String msg) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(27));
                        sb.append(source);
                        sb.append(StringDecoder.decode(34));
                        sb.append(line);
                        sb.append(StringDecoder.decode(28));
                        sb.append(msg);
                        TPLogUtil.w(tag, sb.toString());
                        return 0;
                    }

                    @Override
                    public int e(String source, int line, String tag, String msg) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(27));
                        sb.append(source);
                        sb.append(StringDecoder.decode(34));
                        sb.append(line);
                        sb.append(StringDecoder.decode(28));
                        sb.append(msg);
                        TPLogUtil.e(tag, sb.toString());
                        return 0;
                    }
                });
                // Maps the current network type to two events: 1 gives 1 and 10, 2 gives 2 and 9,
                // 3 gives 2 and 10, and other types give none; onNetworkChanged uses the same
                // mapping, so both must stay in step.
                int networkType = FloatLog.getNetworkType();
                if (networkType == 1) {
                    tpDownloadProxy.pushEvent(1);
                    tpDownloadProxy.pushEvent(10);
                } else if (networkType == 2) {
                    tpDownloadProxy.pushEvent(2);
                    tpDownloadProxy.pushEvent(9);
                } else if (networkType == 3) {
                    tpDownloadProxy.pushEvent(2);
                    tpDownloadProxy.pushEvent(10);
                }
                // Replays the last app event, which is 0 if none has arrived yet.
                tpDownloadProxy.pushEvent(this.eventType);
                tpDownloadProxy.setUserData(StringDecoder.decode(29121), this.sessionId);
                tpDownloadProxy.setUserData(StringDecoder.decode(29122), this.sessionType);
                // The data-report flag is read from TPPlayerConfig, not from any earlier
                // setDataReportEnabled call, and it uses the same key as the memory JSON sent
                // after it.
                tpDownloadProxy.setUserData(configKey, buildDataReportJson(TPPlayerConfig.isDataReportEnable()));
                if (TPPlayerConfig.getProxyMaxUseMemoryMB() > 0) {
                    String memoryJson = buildMemoryJson(TPPlayerConfig.getProxyMaxUseMemoryMB());
                    // An empty string from a failed JSON build is not sent.
                    if (memoryJson != null && memoryJson.length() > 0) {
                        tpDownloadProxy.setUserData(configKey, memoryJson);
                    }
                }
                if (TPPlayerConfig.getProxyMaxStorageSizeMB() > 0) {
                    tpDownloadProxy.setMaxStorageSizeMB(TPPlayerConfig.getProxyMaxStorageSizeMB());
                }
                // The proxy is cached only after every setup step has passed without throwing.
                DownloadProxyWrapper wrapper = new DownloadProxyWrapperImpl(tpDownloadProxy);
                proxies.put(Integer.valueOf(proxyType), wrapper);
                TPLogUtil.i(logTag, StringDecoder.decode(29200) + proxyType);
                return wrapper;
            } catch (Throwable t) {
                TPLogUtil.e(logTag, StringDecoder.decode(29201) + t);
            }
        }
        return null;
    }

    /**
     * Only codes 100001 and 100002 become proxy events, 13 and 14, which are stored and broadcast;
     * 100003 updates session data, where obj must be a String or the cast throws; any other code
     * is only logged.
     */
    @Override
    public void onEvent(int what, int arg1, int arg2, Object obj) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(29150));
        sb.append(what);
        sb.append(StringDecoder.decode(29151));
        sb.append(arg1);
        sb.append(StringDecoder.decode(29152));
        sb.append(arg2);
        sb.append(StringDecoder.decode(29153));
        sb.append(obj);
        TPLogUtil.i(StringDecoder.decode(29194), sb.toString());
        int event;
        if (what == 100001) {
            event = 13;
        } else if (what == 100002) {
            event = 14;
        } else {
            if (what == 100003) {
                setSessionData((String) obj, arg1);
            }
            return;
        }
        this.eventType = event;
        pushEventToAll(event);
    }

    /**
     * Iteration over the concurrent map does not throw on concurrent changes, though a proxy added
     * during the loop may or may not be reached.
     */
    private void pushEventToAll(int event) {
        for (DownloadProxyWrapper wrapper : proxies.values()) {
            wrapper.pushEvent(event);
        }
    }

    /**
     * Broadcasts the same two-event pairs used at proxy creation for the new network type; the old
     * type and both subtypes are ignored.
     */
    @Override
    public void onNetworkChanged(int oldNetType, int newNetType, int oldSubType, int newSubType) {
        if (newNetType == 1) {
            pushEventToAll(1);
            pushEventToAll(10);
        } else if (newNetType == 2) {
            pushEventToAll(2);
            pushEventToAll(9);
        } else if (newNetType == 3) {
            pushEventToAll(2);
            pushEventToAll(10);
        }
    }

    /**
     * Gathers the platform, app version, guid and three proxy directories from TPPlayerConfig.
     */
    private static TPDLProxyInitParam buildInitParam(Context context) {
        return new TPDLProxyInitParam(TPPlayerConfig.getPlatform(), TPPlayerConfig.getAppVersionName(context), TPPlayerConfig.getGuid(), TPPlayerConfig.getProxyCacheDir(), TPPlayerConfig.getProxyDataDir(), TPPlayerConfig.getProxyConfigDir());
    }

    /**
     * Affects cached proxies only; proxies created later still read the flag from TPPlayerConfig.
     */
    public void setDataReportEnabled(boolean enabled) {
        for (DownloadProxyWrapper wrapper : proxies.values()) {
            wrapper.getDownloadProxy().setUserData(StringDecoder.decode(29198), buildDataReportJson(enabled));
        }
    }

    /**
     * Non-positive sizes are ignored, as are wrappers without a proxy.
     */
    public void setMaxStorageSizeMB(long sizeMB) {
        for (DownloadProxyWrapper wrapper : proxies.values()) {
            ITPDownloadProxy proxy = wrapper.getDownloadProxy();
            if (proxy != null && sizeMB > 0) {
                proxy.setMaxStorageSizeMB(sizeMB);
            }
        }
    }

    /**
     * Unlike the creation path there is no positive check here, so any size is sent, and a failed
     * JSON build sends an empty string.
     */
    public void setProxyMaxUseMemory(long sizeMB) {
        for (DownloadProxyWrapper wrapper : proxies.values()) {
            wrapper.getDownloadProxy().setUserData(StringDecoder.decode(29198), buildMemoryJson(sizeMB));
        }
    }
}
