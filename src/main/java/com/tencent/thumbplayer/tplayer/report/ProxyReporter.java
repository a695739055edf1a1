/*
 * Sends one preload report for each prepared event, carrying the app, player and proxy versions
 * and the player's buffer configuration as JSON. Codec, data source and decoder error events only
 * store values on reportInfo, whose commonParams is bound to reportHelper at init. reportPreload
 * copies those values into commonParams, fills extend info, stamps it and sends it.
 */
package com.tencent.thumbplayer.tplayer.report;

import android.content.Context;

import com.StringDecoder;
import com.tencent.thumbplayer.common.report.BeaconReporter;
import com.tencent.thumbplayer.core.downloadproxy.api.TPDownloadProxyHelper;
import com.tencent.thumbplayer.core.player.TPGeneralPlayFlowParams;
import com.tencent.thumbplayer.event.data.DataSourceEvent;
import com.tencent.thumbplayer.event.data.DecoderErrorEvent;
import com.tencent.thumbplayer.event.data.PlayerEvent;
import com.tencent.thumbplayer.event.data.PreparedEvent;
import com.tencent.thumbplayer.event.data.VideoCodecEvent;
import com.tencent.thumbplayer.tplayer.report.ReportDelegate;
import com.tencent.thumbplayer.tplayer.report.model.PreloadReport;
import com.tencent.thumbplayer.utils.TPLogUtil;

import java.util.Map;

import org.json.JSONObject;

public class ProxyReporter extends ReportManager {
    /**
     * Holds the stored event values and the commonParams object that every preload report carries;
     * it is reused across events.
     */
    private ReportBuilder reportInfo = new ReportBuilder();
    @Override
    public void clearListeners() {
        super.clearListeners();
    }

    @Override
    public void onPlayerEvent(int eventId, PlayerEvent event) {
        // Only these ids are handled; all others are ignored.
        switch (eventId) {
            case 6:
                reportPreload(event);
                break;
            case 100:
                onVideoCodecInfo(event);
                break;
            case 101:
                onDataSourceInfo(event);
                break;
            case 102:
                onDecoderErrorInfo(event);
                break;
            default:
                break;
        }
    }

    @Override
    public void init(Context context, ReportParams params)  {
        super.init(context, params);
        // Binding after super.init lets stamp fill the same commonParams object that the reports
        // carry.
        reportHelper.bind(reportInfo.commonParams);
    }

    private void reportCachedEvents()
    {
        // Without a statistics provider nothing is filled and commonParams keeps its earlier
        // values, and reportPreload still sends the report.
        ReportDelegate delegate = statisticsProvider;
        if (delegate == null) {
            String msg = StringDecoder.decode(30566);
            TPLogUtil.e(StringDecoder.decode(30618), msg);
            return;
        }
        TPGeneralPlayFlowParams params = delegate.getPlayFlowParams();

        // The sequence number comes from config rather than a per-report counter, so repeated
        // preload reports carry the same value unless config changes.
        reportInfo.commonParams.setSeq(config.seq);
        reportInfo.commonParams.setAppVersion(config.appVersion);
        reportInfo.commonParams.setPlayerVersion(config.playerVersion);
        reportInfo.commonParams.setProxyVersion(TPDownloadProxyHelper.getNativeLibVersion());

        reportInfo.commonParams.setVideoCodecId(reportInfo.videoCodecId);
        reportInfo.commonParams.setDecoderErrorInfo(reportInfo.decoderErrorInfo);
        reportInfo.commonParams.setUrl(reportInfo.url);
        reportInfo.commonParams.setIp(reportInfo.ip);
        reportInfo.commonParams.setProxyVersion(config.proxyVersion);

        // Player config values go into the inherited extras map, which this method does not clear,
        // so keys written earlier stay and same-named keys are overwritten.
        extras.put(StringDecoder.decode(30567), params.mPlayerConfigParams.mBufferMinTotalDurationMs);
        extras.put(StringDecoder.decode(30568), params.mPlayerConfigParams.mBufferMaxTotalDurationMs);
        extras.put(StringDecoder.decode(30569), params.mPlayerConfigParams.mPreloadTotalDurationMs);
        extras.put(StringDecoder.decode(30570), params.mPlayerConfigParams.mMinBufferingDurationMs);
        extras.put(StringDecoder.decode(30571), params.mPlayerConfigParams.mMinBufferingTimeMs);
        extras.put(StringDecoder.decode(30572), params.mPlayerConfigParams.mMaxBufferingTimeMs);
        extras.put(StringDecoder.decode(30573), params.mPlayerConfigParams.mReduceLatencyAction);
        extras.put(StringDecoder.decode(30574), params.mPlayerConfigParams.mReduceLatencyPlaySpeed);
        extras.put(StringDecoder.decode(30575), params.mPlayerConfigParams.mBufferType);

        // If building the JSON throws NullPointerException, the error is logged and playerConfig
        // keeps its previous value.
        try {
            JSONObject extend = new JSONObject(extras);
            reportInfo.commonParams.setPlayerConfig(extend.toString());
        } catch (NullPointerException error) {
            TPLogUtil.e(StringDecoder.decode(30618), error);
        }
    }

    private void reportPreload(PlayerEvent event)
    {
        if (!(event instanceof PreparedEvent)) {
            String log = StringDecoder.decode(30619);
            TPLogUtil.e(StringDecoder.decode(30618), log);
            return;
        }

        PreparedEvent prepareEvent = (PreparedEvent) event;
        // The preload type is only logged; only the completion value goes onto the report.
        int playerPreloadType = prepareEvent.getPlayerPreloadType();
        int completionValue = prepareEvent.getCompletionValue();

        String logMessage = StringDecoder.decode(30620) + playerPreloadType + StringDecoder.decode(12585) + completionValue;
        TPLogUtil.i(StringDecoder.decode(30618), logMessage);

        PreloadReport report = new PreloadReport();
        report.setCompletionValue(completionValue);

        // Order matters: stored values and config first, then extend info, then the stamp, all
        // before the report takes commonParams.
        reportCachedEvents();
        fillExtendInfo(reportInfo);
        reportHelper.stamp(reportInfo.commonParams);
        report.setCommonParams(reportInfo.commonParams);

        Map<String, String> maps = report.toMap();
        logMap(StringDecoder.decode(30621), maps);
        String eventName = StringDecoder.decode(30622);
        reportEvent(eventName, maps);
        // Sent both through reportEvent and to Beacon under the same event name.
        BeaconReporter.report2(eventName, maps);
    }

    private void onVideoCodecInfo(PlayerEvent event) {
        if (!(event instanceof VideoCodecEvent)) {
            TPLogUtil.e(StringDecoder.decode(30618), StringDecoder.decode(30611));
            return;
        }
        VideoCodecEvent codecEvent = (VideoCodecEvent)event;
        int videoCodecId = codecEvent.getVideoCodecId();
        TPLogUtil.i(StringDecoder.decode(30618), StringDecoder.decode(30612) + videoCodecId);
        // Copied into commonParams by the next preload report.
        reportInfo.videoCodecId = videoCodecId;
    }

    private void onDataSourceInfo(PlayerEvent event) {
        if (!(event instanceof DataSourceEvent)) {
            TPLogUtil.e(StringDecoder.decode(30618), StringDecoder.decode(30613));
            return;
        }
        DataSourceEvent dataSourceEvent = (DataSourceEvent)event;
        String ip = dataSourceEvent.getIp();
        String url = dataSourceEvent.getUrl();
        TPLogUtil.i(StringDecoder.decode(30618), StringDecoder.decode(30614) + ip + StringDecoder.decode(30615) + url);
        reportInfo.ip = ip;
        // Both values are copied into commonParams by the next preload report.
        reportInfo.url = url;
    }

    private void onDecoderErrorInfo(PlayerEvent event) {
        if (!(event instanceof DecoderErrorEvent)) {
            TPLogUtil.e(StringDecoder.decode(30618), StringDecoder.decode(30616));
            return;
        }
        DecoderErrorEvent errorEvent = (DecoderErrorEvent)event;
        String errorInfo = errorEvent.getErrorInfo();
        TPLogUtil.i(StringDecoder.decode(30618), StringDecoder.decode(30617) + errorInfo);
        // Copied into commonParams by the next preload report.
        reportInfo.decoderErrorInfo = errorInfo;
    }
}
