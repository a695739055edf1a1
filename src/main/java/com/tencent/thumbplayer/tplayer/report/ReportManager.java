/*
 * Collects playback reports and delivers them to registered channel listeners, and keeps one
 * static event cache shared by every instance. init stores the context and config, creates the
 * listener list and the ReportStorage, opens the cache, and then flushes whatever entries the
 * cache holds. After that, subclasses fill a ReportBuilder from the config, the statistics
 * provider and the info getter, and send events through reportEvent or store them with cacheEvent.
 * Every access to the shared cache locks ReportManager.class, so instances on different threads do
 * not interleave cache reads and writes.
 */
package com.tencent.thumbplayer.tplayer.report;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.StringDecoder;
import com.tencent.thumbplayer.api.reportv2.ITPReportChannelListener;
import com.tencent.thumbplayer.api.reportv2.ITPReportInfoGetter;
import com.tencent.thumbplayer.api.reportv2.TPExtendCommonKey;
import com.tencent.thumbplayer.common.report.BeaconReporter;
import com.tencent.thumbplayer.core.downloadproxy.api.TPDownloadProxyHelper;
import com.tencent.thumbplayer.core.player.TPDynamicStatisticParams;
import com.tencent.thumbplayer.core.player.TPGeneralPlayFlowParams;
import com.tencent.thumbplayer.player.event.FlowEvent;
import com.tencent.thumbplayer.player.event.InfoEvent;
import com.tencent.thumbplayer.player.event.PlayerEvent;
import com.tencent.thumbplayer.player.event.StateEvent;
import com.tencent.thumbplayer.tplayer.report2.ReportInfo;
import com.tencent.thumbplayer.tplayer.report.statistics.StatisticsProvider;
import com.tencent.thumbplayer.utils.DataReportOutput;
import com.tencent.thumbplayer.utils.TPLogUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class ReportManager
        implements ReportDelegate
{
    /**
     * Platform, version, guid, flow id and network type come from this config; it is set only by
     * init, so fillReport needs init to have run first.
     */
    protected ReportParams config;
    protected Context context;
    /**
     * Player-config values collected by fillReport and serialised to JSON; the map lives as long
     * as the instance, so each call overwrites the same keys.
     */
    protected Map<String, Object> extras;
    protected ITPReportInfoGetter infoGetter;
    /**
     * Listeners are held weakly, so a listener that is garbage-collected just stops receiving
     * events; the list is null before init and after clearListeners.
     */
    protected CopyOnWriteArrayList<WeakReference<ITPReportChannelListener> > listeners;
    protected int mode;
    protected StatisticsProvider statisticsProvider;
    protected ReportStorage storage;
    /**
     * Static, so every ReportManager reads and writes one cache; created once by the first init
     * and guarded by the ReportManager.class lock.
     */
    private static DataReportOutput cache;

    public ReportManager()
    {
        this.storage = null;
        this.mode = 0;

        this.extras = new HashMap();
    }

    @Override
    public void onPlayerEvent(int eventType, PlayerEvent event) {}

    @Override
    public void clearListeners()
    {
        // After this the list is null, and addListener refuses new listeners until init runs
        // again.
        if (this.listeners != null) {
            this.listeners.clear();
            this.listeners = null;
        }
    }

    protected void reportEvent(String eventName, @NonNull Map<String, String> params)
    {
        // When this is called from init's flush of cached events, the list has just been created
        // empty, so those events reach only BeaconReporter.
        if (this.listeners.size() == 0) {
            return;
        }
        for (int i = 0; i < this.listeners.size(); i++)
        {
            ITPReportChannelListener listener = (ITPReportChannelListener)((WeakReference)this.listeners.get(i)).get();
            // A cleared weak reference yields null and is skipped; it stays in the list.
            if (listener != null) {
                listener.reportEvent(eventName, params);
            }
        }
    }

    private void initCache(@NonNull Context context, @NonNull String name)
    {
        // The class lock makes creation happen once across all instances; later calls, even with
        // another name, keep the first cache.
        synchronized (ReportManager.class) {
            if (cache != null) {
                return;
            }
            cache = new DataReportOutput(this.context, name);
        }
    }

    @Override
    public void setInfoGetter(@Nullable ITPReportInfoGetter infoGetter) {
        this.infoGetter = infoGetter;
    }

    @Override
    public void setStatisticsProvider(@Nullable StatisticsProvider statisticsProvider) {
        this.statisticsProvider = statisticsProvider;
    }

    protected static void splitExtendInfo(@NonNull Map<String, String> source, @NonNull Map<String, String> commonInfo, @NonNull Map<String, String> reportInfo) {
        // A key is tested against the TPExtendCommonKey constants first, so a key that matches one
        // and also has the report prefix goes to commonInfo; keys matching neither are logged and
        // dropped.
        for (Map.Entry entry : source.entrySet())
            if (isExtendKey((String)entry.getKey()))
              commonInfo.put((String)entry.getKey(), (String)entry.getValue());
            else if (isReportKey((String)entry.getKey()))
              reportInfo.put((String)entry.getKey(), (String)entry.getValue());
            else
              TPLogUtil.e(StringDecoder.d(30556), StringDecoder.d(30554) + (String)entry.getKey() + StringDecoder.d(793) + (String)entry.getValue() + StringDecoder.d(30555));
    }

    protected static boolean isReportKey(String key)
    {
        if (key == null) {
            return false;
        }
        // Report keys are recognised only by this fixed prefix; null is rejected before the check.
        return key.startsWith(StringDecoder.d(30557));
    }

    private void reportCachedEvents() {
        synchronized (ReportManager.class) {
            if (cache == null) {
                return;
            }
            // Each cache key is a report id followed by an event name, as written by cacheEvent;
            // the event name is recovered by suffix matching against the FloatLog constants.
            for (String cacheKey : cache.getKeys())
            {
                String eventName = findKeySuffix(cacheKey);
                ReportInfo reportInfo = (ReportInfo)cache.get(cacheKey);
                if ((eventName != null) && (reportInfo != null))
                {
                    Map<String, String> params = reportInfo.toMap();
                    reportEvent(eventName, params);
                    // Each recovered event is sent both to the listeners and to BeaconReporter
                    // with the same parameter map.
                    BeaconReporter.report2(eventName, params);
                    TPLogUtil.i(StringDecoder.d(30556), StringDecoder.d(30558) + cacheKey);
                }
            }

            // The whole cache is cleared, including entries whose event name could not be matched
            // or whose value was null, so those entries are dropped.
            cache.clear();
        }
    }

    protected static boolean isExtendKey(String key)
    {
        if (key == null) {
            return false;
        }
        // Membership is decided by reflection: key is an extend key exactly when it equals the
        // value of one of TPExtendCommonKey's declared fields.
        Field[] fields = TPExtendCommonKey.class.getDeclaredFields();

        for (Field field : fields)
        {
            try
            {
                field.setAccessible(true);
                // For a static field the object argument of Field.get is ignored, so passing the
                // class reads the constant.
                String value = (String)field.get(TPExtendCommonKey.class);
                if ((value != null) && (value.equals(key)))
                    return true;
            } catch (IllegalAccessException e) {
                // A field that cannot be read is logged and the search goes on with the next
                // field.
                TPLogUtil.e(StringDecoder.d(30556), e);
            }
        }

        return false;
    }

    // Returns the String constant of FloatLog that the cache key ends with, or null.
    private static String findKeySuffix(@NonNull String key)
    {
        Field[] fields = FloatLog.class.getDeclaredFields();

        for (Field field : fields)
        {
            field.setAccessible(true);
            // Non-String fields are skipped; only String constants can be event names.
            if (field.getType() == String.class)
            {
                String value;
                try
                {
                    value = (String)field.get(FloatLog.class);
                } catch (IllegalAccessException e) {
                    TPLogUtil.w(StringDecoder.d(30556), new StringBuilder(StringDecoder.d(30559)).append(field.getName()).append(StringDecoder.d(30560)).toString());
                    continue;
                }
                // The first constant that the key ends with wins, so if one event name is a suffix
                // of another, the result depends on the order in which reflection returns the
                // fields.
                if ((value != null) && (key.endsWith(value)))
                    return value;
            }
        }

        return null;
    }

    @NonNull
    protected TPDynamicStatisticParams getDynamicStatistics(boolean reset)
    {
        if (this.statisticsProvider == null) {
            TPLogUtil.e(StringDecoder.d(30556), StringDecoder.d(30561));
            // Callers always get an object: a missing provider gives a fresh default instance.
            return new TPDynamicStatisticParams();
        }
        return this.statisticsProvider.getDynamicStatisticParams(reset);
    }

    @NonNull
    TPGeneralPlayFlowParams extractFlowParams(PlayerEvent event) {
        TPGeneralPlayFlowParams params = null;

        // Only these three event types carry flow parameters; any other type is logged.
        if ((event instanceof FlowEvent)) {
            params = ((FlowEvent)event).getGeneralPlayFlowParams();
        } else if ((event instanceof StateEvent)) {
            params = ((StateEvent)event).getGeneralPlayFlowParams();
        } else if ((event instanceof InfoEvent)) {
            params = ((InfoEvent)event).getGeneralPlayFlowParams();
        } else {
            TPLogUtil.e(StringDecoder.d(30556), StringDecoder.d(30562));
        }
        // Both an unsupported event type and a null from the event give a default instance, so the
        // result is never null.
        if (params == null) {
            params = new TPGeneralPlayFlowParams();
        }
        return params;
    }

    @Override
    public void init(@NonNull Context context, @NonNull ReportParams config)
    {
        this.context = context;
        this.listeners = new CopyOnWriteArrayList();
        this.config = config;
        this.storage = new ReportStorage(context);
        initCache(context, StringDecoder.d(30563));
        reportCachedEvents();
    }

    @Override
    public void addListener(@NonNull ITPReportChannelListener listener)
    {
        if (this.listeners == null) {
            TPLogUtil.w(StringDecoder.d(30556), StringDecoder.d(30564));
            return;
        }
        for (WeakReference reference : this.listeners) {
            if ((ITPReportChannelListener)reference.get() == listener) {
                TPLogUtil.w(StringDecoder.d(30556), StringDecoder.d(30565));
                return;
            }
        }
        this.listeners.add(new WeakReference(listener));
    }

    protected void fillReport(ReportBuilder builder) {
        // Without a provider the builder is left untouched.
        if (this.statisticsProvider == null) {
            TPLogUtil.e(StringDecoder.d(30556), StringDecoder.d(30566));
            return;
        }

        TPGeneralPlayFlowParams flowParams = this.statisticsProvider.getGeneralPlayFlowParams();
        builder.info.setPlatform(this.config.platform);
        builder.info.setDurationMs(flowParams.mPlayerBaseMediaParams.mDurationMs);
        builder.info.setHlsSourceType(flowParams.mPlayerBaseMediaParams.mHlsSourceType);
        builder.info.setAppVersion(this.config.appVersion);
        builder.info.setGuid(this.config.guid);
        builder.info.setFormatContainer(flowParams.mPlayerBaseMediaParams.mFormatContainer);
        builder.info.setVideoEncodeFormat(flowParams.mPlayerBaseMediaParams.mVideoEncodeFormat);
        builder.info.setAudioEncodeFormat(flowParams.mPlayerBaseMediaParams.mAudioEncodeFormat);
        builder.info.setSubtitleEncodeFormat(flowParams.mPlayerBaseMediaParams.mSubtitleEncodeFormat);
        builder.info.setVideoBitrateKbps(flowParams.mPlayerBaseMediaParams.mVideoStreamBitrateKbps);
        builder.info.setVideoFrameRate(flowParams.mPlayerBaseMediaParams.mVideoFrameRate);
        builder.info.setFlowId(this.config.flowId);
        // Width and height are joined by a fixed separator, e.g. 1920 and 1080 give 1920, the
        // separator, then 1080.
        String resolution = flowParams.mPlayerBaseMediaParams.mVideoWidth + StringDecoder.d(1708) + flowParams.mPlayerBaseMediaParams.mVideoHeight;
        builder.info.setResolution(resolution);
        builder.info.setDownloadProxyVersion(TPDownloadProxyHelper.getNativeLibVersion());

        // These four values come from fields the caller set on the builder, not from the
        // statistics provider.
        builder.info.setSpeedKbps(builder.speedKbps);
        builder.info.setDataTransportProtocolVer(builder.dataTransportProtocolVer);
        builder.info.setCdnUip(builder.cdnUip);
        builder.info.setCdnIp(builder.cdnIp);
        builder.info.setNetworkType(this.config.networkType);

        // Nine buffering and latency settings are copied into extras and then serialised together
        // as one JSON string.
        this.extras.put(StringDecoder.d(30567), flowParams.mPlayerConfigParams.mBufferMinTotalDurationMs);
        this.extras.put(StringDecoder.d(30568), flowParams.mPlayerConfigParams.mBufferMaxTotalDurationMs);
        this.extras.put(StringDecoder.d(30569), flowParams.mPlayerConfigParams.mPreloadTotalDurationMs);
        this.extras.put(StringDecoder.d(30570), flowParams.mPlayerConfigParams.mMinBufferingDurationMs);
        this.extras.put(StringDecoder.d(30571), flowParams.mPlayerConfigParams.mMinBufferingTimeMs);
        this.extras.put(StringDecoder.d(30572), flowParams.mPlayerConfigParams.mMaxBufferingTimeMs);
        this.extras.put(StringDecoder.d(30573), flowParams.mPlayerConfigParams.mReduceLatencyAction);
        this.extras.put(StringDecoder.d(30574), flowParams.mPlayerConfigParams.mReduceLatencyPlaySpeed);
        this.extras.put(StringDecoder.d(30575), flowParams.mPlayerConfigParams.mBufferType);
        try {
            JSONObject json = new JSONObject(this.extras);
            builder.info.setPlayerConfigJson(json.toString());
        }
        catch (NullPointerException e)
        {
            TPLogUtil.e(StringDecoder.d(30556), e);
        }
    }

    protected void removeCacheByPrefix(@NonNull String prefix)
    {
        // Since keys are report id plus event name, passing a report id as prefix drops every
        // cached event of that report.
        synchronized (ReportManager.class) {
            if (cache == null) {
                return;
            }
            for (String key : cache.getKeys()) {
                if (key.startsWith(prefix)) {
                    cache.remove(key);
                    TPLogUtil.i(StringDecoder.d(30556), StringDecoder.d(30576) + key);
                }
            }
        }
    }

    protected void cacheEvent(@NonNull String eventName, @NonNull ReportInfo reportInfo)
    {
        synchronized (ReportManager.class) {
            if (cache == null) {
                return;
            }
            // The key is the report id directly followed by the event name, e.g. id "r1" and event
            // "play" give "r1play"; reportCachedEvents later splits it back by suffix.
            cache.put(reportInfo.getReportId() + eventName, reportInfo);
            TPLogUtil.i(StringDecoder.d(30556), new StringBuilder(StringDecoder.d(30577)).append(reportInfo.getReportId()).append(StringDecoder.d(30578)).append(eventName).toString());
        }
    }

    protected void logMap(String prefix, @NonNull Map<String, String> map) {
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        String sep = StringDecoder.d(30579);
        // The separator is appended before each entry and once more before the closing text.
        while (true) {
            // For a map {a=1, b=2} this builds prefix, first separator, a, pair separator, 1,
            // second separator, b, pair separator, 2, second separator, closing text; an empty map
            // gives prefix, first separator, closing text.
            sb.append(sep);
            if (!iterator.hasNext()) {
                break;
            }
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key).append(StringDecoder.d(34)).append(value);
            // From the second entry on, the separator switches to a different fixed string.
            sep = StringDecoder.d(868);
        }
        StringBuilder result = sb.append(StringDecoder.d(36));
        TPLogUtil.i(StringDecoder.d(30556), result.toString());
    }

    @NonNull
    TPDynamicStatisticParams extractDynamicParams(PlayerEvent event) {
        TPDynamicStatisticParams params = null;

        if ((event instanceof FlowEvent)) {
            params = ((FlowEvent)event).getDynamicStatisticParams();
        } else if ((event instanceof StateEvent)) {
            params = ((StateEvent)event).getDynamicStatisticParams();
        } else if ((event instanceof InfoEvent)) {
            params = ((InfoEvent)event).getDynamicStatisticParams();
        } else {
            // Events of other types are logged and get default parameters below.
            TPLogUtil.e(StringDecoder.d(30556), StringDecoder.d(30580));
        }
        if (params == null) {
            params = new TPDynamicStatisticParams();
        }
        return params;
    }

    @NonNull
    protected TPGeneralPlayFlowParams getFlowParams() {
        if (this.statisticsProvider == null) {
            // A missing provider gives a default instance instead of null.
            TPLogUtil.e(StringDecoder.d(30556), StringDecoder.d(30581));
            return new TPGeneralPlayFlowParams();
        }
        return this.statisticsProvider.getGeneralPlayFlowParams();
    }

    protected void fillExtendInfo(@NonNull ReportBuilder builder)
    {
        // Without an info getter, the extend fields on the builder are left unset and nothing is
        // logged.
        if (this.infoGetter == null) {
            return;
        }
        Map<String, String> extendInfo = this.infoGetter.getInitExtendReportInfo();
        if (extendInfo == null) {
            TPLogUtil.e(StringDecoder.d(30556), StringDecoder.d(30582));
            return;
        }
        HashMap<String, String> commonInfo = new HashMap<>();
        HashMap<String, String> reportInfo = new HashMap<>();
        // Keys are divided into common info and report info by splitExtendInfo; unrecognised keys
        // are logged and dropped, and both maps are set even when empty.
        splitExtendInfo(extendInfo, commonInfo, reportInfo);
        builder.info.setExtendCommonInfo(commonInfo);
        builder.info.setExtendReportInfo(reportInfo);
    }
}
