/*
 * Turns player lifecycle events into analytics reports: a render start report, a periodic playback
 * report every minute, and statistic plus flow reports when playback stops. onPlayerEvent routes
 * each event id to a handler, and the handlers update the shared ReportState, whose commonParams
 * object is bound to reportHelper at init and is given a sequence number and stamped before each
 * report. A playback start clears paused and schedules reportRunnable; a later prepared or resume
 * event sets paused, cancels the schedule and sends the final reports. Play time is summed from
 * the lastPlayTimeMs mark, which buffering, periodic ticks and the final report each consume or
 * move.
 */
package com.tencent.thumbplayer.tplayer.report;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.StringDecoder;
import com.tencent.thumbplayer.api.reportv2.ITPReportInfoGetter;
import com.tencent.thumbplayer.common.report.BeaconReporter;
import com.tencent.thumbplayer.core.player.TPDynamicStatisticParams;
import com.tencent.thumbplayer.core.player.TPGeneralPlayFlowParams;
import com.tencent.thumbplayer.event.data.BufferingEndEvent;
import com.tencent.thumbplayer.event.data.BufferingStartEvent;
import com.tencent.thumbplayer.event.data.DataSourceEvent;
import com.tencent.thumbplayer.event.data.DecoderErrorEvent;
import com.tencent.thumbplayer.event.data.PlaybackStartEvent;
import com.tencent.thumbplayer.event.data.PlayerEvent;
import com.tencent.thumbplayer.event.data.PreparedEvent;
import com.tencent.thumbplayer.event.data.RenderStartEvent;
import com.tencent.thumbplayer.event.data.VideoCodecEvent;
import com.tencent.thumbplayer.tplayer.report.model.player.FlowReport;
import com.tencent.thumbplayer.tplayer.report.model.player.PeriodicReport;
import com.tencent.thumbplayer.tplayer.report.model.player.RenderStartReport;
import com.tencent.thumbplayer.tplayer.report.model.player.StatisticReport;
import com.tencent.thumbplayer.utils.TPLogUtil;
import com.tencent.thumbplayer.utils.ThreadPoolManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class PlayerReporter extends ReportManager
{
    /**
     * Starts true, so reportResume and reportPrepared do nothing until a playback start event
     * clears it; volatile because reportRunnable reads it on the scheduled executor's thread.
     */
    private volatile boolean paused = true;
    /**
     * Set by onBufferingStart and cleared by onBufferingEnd, so reportPlayStart can close a stall
     * that is still open before sending the final reports.
     */
    private boolean buffering = false;
    /**
     * Per-session times, counters and the commonParams object that every report built here shares
     * and mutates.
     */
    private ReportState state = new ReportState();
    /**
     * Guards reportTask; the runnable, reportCachedEvents and stopReportTimer read and clear it
     * only while holding this lock.
     */
    private final Object lock = new Object();
    /**
     * Handle of the fixed-rate periodic job; null means no job is scheduled, which is the only
     * case in which reportCachedEvents schedules a new one.
     */
    private Future<?> reportTask = null;
    /**
     * Runs every 60000 ms on the shared scheduled executor. If paused was set after scheduling, a
     * tick cancels its own task and clears the handle instead of reporting, so a late tick after
     * the stop sends nothing.
     */
    private Runnable reportRunnable = new Runnable() {
        public void run() {
            if (paused) {
                TPLogUtil.i(StringDecoder.decode(30583), StringDecoder.decode(30584));
                synchronized (lock) {
                    if (reportTask != null) {
                        reportTask.cancel(true);
                        reportTask = null;
                    }
                }
            } else {
                reportPeriodic();
            }
        }
    };

    @Override
    public void clearListeners() {
        super.clearListeners();
        // Cancelling here keeps a scheduled tick from sending a periodic report after the
        // listeners are cleared.
        stopReportTimer();
    }

    @Override
    public void onPlayerEvent(int eventId, PlayerEvent event) {
        // Ids not listed fall to default and are ignored; 1001 drops cached reports for the
        // current flow id, and 1002 caches reports instead of sending them.
        switch (eventId) {
            case 2:
                reportRenderStart(event);
                break;
            case 3:
                startPlaybackTimer(event);
                break;
            case 5:
                reportResume(event);
                break;
            case 6:
                reportPrepared(event);
                break;
            case 9:
                onBufferingStart(event);
                break;
            case 10:
                onBufferingEnd(event);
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
            case 1001:
                flushReport();
                break;
            case 1002:
                reportSwitch();
                break;
            default:
                break;
        }
    }

    @Override
    public void init(Context context, ReportParams params) {
        super.init(context, params);
        // super.init must run first, since binding uses reportHelper; binding state.commonParams
        // lets later stamp calls fill the same object that every report carries.
        reportHelper.bind(state.commonParams);
    }

    private FlowReport buildFlowReport(long agree, int completionValue, @NonNull TPGeneralPlayFlowParams params)
    {
        // Total play time is counted from the first playback start, which is set only once. For
        // example, a first start at 5000 and agree at 65000 give 60000 ms. The span is recomputed
        // on each call, not summed.
        state.totalPlayTimeMs = (agree - state.firstPlayTimeMs);
        FlowReport report = new FlowReport();

        report.setPlayDurationMs(state.totalPlayTimeMs);

        report.setCompletionValue(completionValue);

        applyDecoderParams(report, params);
        // mode is post-incremented, so each report built here takes the next sequence number; the
        // statistic and flow reports of one stop get consecutive values.
        state.commonParams.setSeq(mode++);
        reportHelper.stamp(state.commonParams);
        report.setCommonParams(state.commonParams);

        return report;
    }


    private StatisticReport buildStatisticReport(@NonNull TPGeneralPlayFlowParams params,
                                                 @NonNull TPDynamicStatisticParams dynamicParams)
    {

        StatisticReport report = new StatisticReport();
        // Create, open and prepare times come from config, while render start comes from the value
        // stored by reportRenderStart, so it stays at whatever ReportState holds if no render
        // start event arrived.
        report.setCreateTimeMs(config.createTimeMs);
        report.setOpenTimeMs(config.openTimeMs);
        report.setPrepareTimeMs(config.prepareTimeMs);
        report.setRenderStartTimeMs(state.renderStartTimeMs);
        applyTrackingTimes(report, params);
        state.commonParams.setSeq(mode++);
        reportHelper.stamp(state.commonParams);
        report.setCommonParams(state.commonParams);

        return report;
    }

    private void applyDecoderParams(@NonNull FlowReport report, @NonNull TPGeneralPlayFlowParams params) {
        report.setVideoDecoderType(params.mPlayerBaseMediaParams.mVideoDecoderType);
        report.setAudioDecoderType(params.mPlayerBaseMediaParams.mAudioDecoderType);
        report.setVideoRenderType(params.mPlayerBaseMediaParams.mVideoRenderType);
        report.setAudioRenderType(params.mPlayerBaseMediaParams.mAudioRenderType);
        report.setDemuxerType(params.mPlayerBaseMediaParams.mDemuxerType);
    }

    /**
     * Field-by-field copy of the core tracking timestamps; fields ending in STime and ETime go to
     * the setters named start and end.
     */
    private void applyTrackingTimes(@NonNull StatisticReport report, @NonNull TPGeneralPlayFlowParams params)
    {
        report.setCoreApiPrepareTimeMs(params.mPlayerGeneralTrackingParams.mCoreApiPrepareTimeMs);
        report.setCoreSchedulingThreadPrepareTimeMs(params.mPlayerGeneralTrackingParams.mCoreSchedulingThreadPrepareTimeMs);
        report.setDemuxerThreadPrepareTimeMs(params.mPlayerGeneralTrackingParams.mDemuxerThreadPrepareTimeMs);
        report.setDemuxerOpenFileStartTimeMs(params.mPlayerGeneralTrackingParams.mDemuxerOpenFileSTimeMs);
        report.setDemuxerOpenFileEndTimeMs(params.mPlayerGeneralTrackingParams.mDemuxerOpenFileETimeMs);
        report.setInitFirstClipPositionEndTimeMs(params.mPlayerGeneralTrackingParams.mInitFirstClipPositionETimeMs);
        report.setFirstVideoPacketReadEndTimeMs(params.mPlayerGeneralTrackingParams.mFirstVideoPacketReadETimeMs);
        report.setFirstAudioPacketReadEndTimeMs(params.mPlayerGeneralTrackingParams.mFirstAudioPacketReadETimeMs);
        report.setDemuxerThreadOnPreparedTimeMs(params.mPlayerGeneralTrackingParams.mDemuxerThreadOnPreparedTimeMs);
        report.setCoreSchedulingThreadOnPreparedTimeMs(params.mPlayerGeneralTrackingParams.mCoreSchedulingThreadOnPreparedTimeMs);
        report.setVideoDecoderOpenedTimeMs(params.mPlayerGeneralTrackingParams.mVideoDecoderOpenedTimeMs);
        report.setFirstVideoFrameRenderEndTimeMs(params.mPlayerGeneralTrackingParams.mFirstVideoFrameRenderETimeMs);
        report.setAudioDecoderOpenedTimeMs(params.mPlayerGeneralTrackingParams.mAudioDecoderOpenedTimeMs);
        report.setFirstAudioFrameRenderEndTimeMs(params.mPlayerGeneralTrackingParams.mFirstAudioFrameRenderETimeMs);
    }

    private void reportFlow(long eventTimeMs, int completionValue, @NonNull TPGeneralPlayFlowParams params)
    {
        // Each flow report is logged, sent through reportEvent and also sent to Beacon under the
        // same event name and map.
        Map<String, String> maps = this.buildFlowReport(eventTimeMs, completionValue, params).toMap();
        this.logMap(StringDecoder.decode(30585), maps);
        String event = StringDecoder.decode(30586);
        this.reportEvent(event, maps);
        BeaconReporter.report2(event, maps);
    }

    private void reportPlayStart(long eventTimeMs, int completionValue, TPGeneralPlayFlowParams params,
                                 TPDynamicStatisticParams dynamicParams)
    {
        // An open stall is closed first so its time enters the buffering totals before the reports
        // go out.
        if (buffering) {
            onBufferingEnd(new BufferingEndEvent());
            buffering = false;
        }
        long agree = SystemClock.elapsedRealtime();
        // Adds the time since the last play mark to the period total; a mark at 40000 with now at
        // 55000 adds 15000 ms.
        state.periodPlayTimeMs += (agree - state.lastPlayTimeMs);
        // The periodic job is cancelled before the final reports, so no tick can report after
        // them.
        stopReportTimer();
        String message = StringDecoder.decode(30587) + eventTimeMs + StringDecoder.decode(12585) + completionValue;
        TPLogUtil.i(StringDecoder.decode(30583), message);
        // The statistic report is sent before the flow report, so it takes the lower sequence
        // number.
        reportStatistic(params, dynamicParams);
        reportFlow(eventTimeMs, completionValue, params);
    }

    private void reportStatistic(@NonNull TPGeneralPlayFlowParams params, @NonNull TPDynamicStatisticParams dynamicParams)
    {
        Map<String, String> maps = buildStatisticReport(params, dynamicParams).toMap();
        logMap(StringDecoder.decode(30588), maps);
        String event = StringDecoder.decode(30589);
        reportEvent(event, maps);
        BeaconReporter.report2(event, maps);
    }

    private void reportCachedEvents() {
        TPLogUtil.i(StringDecoder.decode(30583), StringDecoder.decode(30590));
        // Scheduling only when reportTask is null keeps a repeated playback start from adding a
        // second job; the zero initial delay makes the first periodic report run at once.
        synchronized (lock) {
            if (reportTask == null) {
                // periodic report once a minute while playing
                reportTask = ThreadPoolManager.getInstance().getScheduledExecutor().scheduleAtFixedRate(reportRunnable, 0, 60000, TimeUnit.MILLISECONDS);
            }
        }
    }

    private void reportRenderStart(PlayerEvent event) {
        if (!(event instanceof RenderStartEvent)) {
            TPLogUtil.e(StringDecoder.decode(30583), StringDecoder.decode(30591));
            return;
        }
        RenderStartEvent renderStartEvent = (RenderStartEvent)event;
        // First frame cost is render time minus prepare time; prepared at 2000 and rendered at
        // 2350 gives 350 ms. The render time is also kept for later statistic reports.
        long interval = (renderStartEvent.getTimeMs() - config.prepareTimeMs);
        state.renderStartTimeMs = renderStartEvent.getTimeMs();
        TPLogUtil.i(StringDecoder.decode(30583), StringDecoder.decode(30592) + interval);
        // Player info, the sequence number, the stamp and extend info all go into commonParams
        // before the report takes it.
        fillPlayerInfo(state);
        state.commonParams.setSeq(mode++);
        reportHelper.stamp(state.commonParams);
        fillExtendInfo(state);
        RenderStartReport report = new RenderStartReport();
        report.setFirstFrameCostMs(interval);
        report.setCommonParams(state.commonParams);
        Map<String, String> maps = report.toMap();
        logMap(StringDecoder.decode(30593), maps);
        String eventName = StringDecoder.decode(30594);
        reportEvent(eventName, maps);
        BeaconReporter.report2(eventName, maps);
    }

    private void fillPeriodExtend(@NonNull ReportBuilder builder) {
        // Reads infoGetter once into a local, so the null check and the call use the same object.
        ITPReportInfoGetter getter = infoGetter;
        if (getter == null) {
            return;
        }
        Map<String, String> extendInfo = getter.getPeriodExtendReportInfo();
        if (extendInfo == null) {
            TPLogUtil.e(StringDecoder.decode(30583),
                    StringDecoder.decode(30595));
            return;
        }
        // The getter's map is split into values and extras, which are set on the builder's
        // commonParams; reportPeriodic clears both after sending, so each period pulls fresh ones.
        HashMap<String, String> periodExtValues = new HashMap<>();
        HashMap<String, String> periodExtExtras = new HashMap<>();
        ReportManager.splitExtendInfo(extendInfo, periodExtValues, periodExtExtras);
        builder.commonParams.setPeriodExtendValues(periodExtValues);
        builder.commonParams.setPeriodExtendExtras(periodExtExtras);
    }

    private void stopReportTimer() {
        // Locks this and then lock, in that order; the job is cancelled with interrupt and the
        // handle cleared, so a later playback start can schedule a new one.
        synchronized (this) {
            TPLogUtil.i(StringDecoder.decode(30583), StringDecoder.decode(30596));
            synchronized (lock) {
                if (reportTask != null) {
                    reportTask.cancel(true);
                    reportTask = null;
                }
            }
        }
    }

    private void startPlaybackTimer(PlayerEvent event) {
        if (!(event instanceof PlaybackStartEvent)) {
            TPLogUtil.e(StringDecoder.decode(30583), StringDecoder.decode(30597));
            return;
        }
        PlaybackStartEvent playEvent = (PlaybackStartEvent)(event);
        // Clearing paused before scheduling makes the immediate first tick report instead of
        // cancelling itself.
        paused = false;
        // firstPlayTimeMs is set only on the first start, and buildFlowReport measures total play
        // time from it; later starts move only lastPlayTimeMs.
        if (state.firstPlayTimeMs == 0) {
            state.firstPlayTimeMs = playEvent.getTimeMs();
        }
        state.lastPlayTimeMs = playEvent.getTimeMs();
        TPLogUtil.i(StringDecoder.decode(30583), StringDecoder.decode(30598) + state.firstPlayTimeMs + StringDecoder.decode(30599) + state.lastPlayTimeMs);
        reportCachedEvents();
    }

    private void flushReport() {
        TPLogUtil.i(StringDecoder.decode(30583), StringDecoder.decode(30600));
        // Drops cached events whose key starts with the current flow id, such as those cached by
        // reportSwitch.
        removeCacheByPrefix(state.commonParams.getFlowId());
    }

    private void reportResume(PlayerEvent event) {
        // Acts only while playing; setting paused first makes a second stop event, or a tick of
        // reportRunnable, do nothing.
        if (paused) {
            TPLogUtil.e(StringDecoder.decode(30583), StringDecoder.decode(30601));
            return;
        }
        paused = true;

        TPGeneralPlayFlowParams params = extractFlowParams(event);
        TPDynamicStatisticParams dynamicParams = extractDynamicParams(event);

        reportPlayStart(event.getTimeMs(), 0, params, dynamicParams);
        // Cached reports for this flow are dropped only after the final reports are sent.
        removeCacheByPrefix(state.commonParams.getFlowId());
    }

    private void reportSwitch() {
        TPLogUtil.i(StringDecoder.decode(30583), StringDecoder.decode(30602));
        // Nothing is cached while paused.
        if (paused) {
            return;
        }
        TPGeneralPlayFlowParams params = getFlowParams();
        TPDynamicStatisticParams dynamicParams = getDynamicStatistics(false);
        // Both reports are built and cached instead of sent, so building still consumes sequence
        // numbers; the flow report's play time is measured up to now.
        StatisticReport statisticReport = buildStatisticReport(params, dynamicParams);
        cacheEvent(StringDecoder.decode(30589), statisticReport);
        long elapseTime = SystemClock.elapsedRealtime();
        FlowReport flowReport = buildFlowReport(elapseTime, 0, getFlowParams());
        cacheEvent(StringDecoder.decode(30586), flowReport);
    }

    private void reportPrepared(PlayerEvent event) {
        if (paused) {
            TPLogUtil.e(StringDecoder.decode(30583), StringDecoder.decode(30601));
            return;
        }
        paused = true;
        // paused is set before the type check, so an event of the wrong type still ends the
        // playing state, with no reports sent.
        if (!(event instanceof PreparedEvent)) {
            TPLogUtil.e(StringDecoder.decode(30583), StringDecoder.decode(30603));
            return;
        }

        PreparedEvent prepareEvent = (PreparedEvent)event;
        int completionValue = prepareEvent.getCompletionValue();

        TPGeneralPlayFlowParams params = extractFlowParams(prepareEvent);
        TPDynamicStatisticParams dynamicParams = extractDynamicParams(prepareEvent);
        reportPlayStart(prepareEvent.getTimeMs(), completionValue, params, dynamicParams);

        removeCacheByPrefix(state.commonParams.getFlowId());
    }

    private void reportPeriodic() {
        TPLogUtil.i(StringDecoder.decode(30583), StringDecoder.decode(30604));
        long agree = SystemClock.elapsedRealtime();
        // The span since the last mark is added and the mark moved to now; a mark at 100000 and a
        // tick at 160000 add 60000 ms.
        long period = (agree - state.lastPlayTimeMs);
        state.periodPlayTimeMs += period;
        state.lastPlayTimeMs = SystemClock.elapsedRealtime();

        PeriodicReport report = new PeriodicReport();

        report.setBufferingCount(state.bufferingCount);
        report.setBufferingDurationMs(state.bufferingDurationMs);
        report.setPlayDurationMs(state.periodPlayTimeMs);

        // The returned bitrates, decode costs, GOP sizes, frame counts and buffered durations are
        // copied onto the report as they are.
        TPDynamicStatisticParams params = statisticsProvider.getDynamicStatisticParams(true);

        report.setMaxVideoStreamBitrate(params.mMaxVideoStreamBitrate);
        report.setAvgVideoStreamBitrate(params.mAvgVideoStreamBitrate);
        report.setMinVideoStreamBitrate(params.mMinVideoStreamBitrate);

        report.setMaxVideoDecodeCostTimeMs(params.mMaxVideoDecodeCostTimeMs);
        report.setAvgVideoDecodeCostTimeMs(params.mAvgVideoDecodeCostTimeMs);
        report.setMinVideoDecodeCostTimeMs(params.mMinVideoDecodeCostTimeMs);

        report.setMaxVideoGopSize(params.mMaxVideoGopSize);
        report.setAvgVideoGopSize(params.mAvgVideoGopSize);
        report.setMinVideoGopSize(params.mMinVideoGopSize);

        report.setVideoDecodeFrameCount(params.mVideoDecodeFrameCount);
        report.setVideoRenderFrameCount(params.mVideoRenderFrameCount);

        report.setVideoBufferedDurationMs(params.mVideoBufferedDurationMs);
        report.setAudioBufferedDurationMs(params.mAudioBufferedDurationMs);

        // Period extend info is set on state.commonParams before stamping, so it goes out with
        // this report.
        fillPeriodExtend(state);

        state.commonParams.setSeq(mode++);
        reportHelper.stamp(state.commonParams);
        report.setCommonParams(state.commonParams);
        Map<String, String> maps = report.toMap();

        logMap(StringDecoder.decode(30605), maps);
        String event = StringDecoder.decode(30606);
        reportEvent(event, maps);
        BeaconReporter.report2(event, maps);

        // Counters, period time and period extend maps are reset only after toMap and sending, so
        // each periodic report covers only its own interval.
        state.bufferingCount = 0;
        state.bufferingDurationMs = 0;
        state.periodPlayTimeMs = 0;
        state.commonParams.setPeriodExtendValues(null);
        state.commonParams.setPeriodExtendExtras(null);
    }

    private void onBufferingStart(PlayerEvent event) {
        if (!(event instanceof BufferingStartEvent)) {
            TPLogUtil.e(StringDecoder.decode(30583), StringDecoder.decode(30607));
            return;
        }
        buffering = true;
        state.bufferingStartTimeMs = event.getTimeMs();
        TPLogUtil.i(StringDecoder.decode(30583), StringDecoder.decode(30608) + state.bufferingStartTimeMs);
        // Play time up to the stall start is added to the period total; lastPlayTimeMs moves again
        // only when the stall ends.
        long period = (state.bufferingStartTimeMs - state.lastPlayTimeMs);
        state.periodPlayTimeMs += period;
    }

    private void onBufferingEnd(PlayerEvent event)  {
        if (!(event instanceof BufferingEndEvent)) {
            TPLogUtil.e(StringDecoder.decode(30583), StringDecoder.decode(30609));
            return;
        }
        buffering = false;
        long end = event.getTimeMs();
        long interval = (end - state.bufferingStartTimeMs);
        // The play mark moves to now even for short stalls, so stall time is never added as play
        // time.
        state.lastPlayTimeMs = SystemClock.elapsedRealtime();
        TPLogUtil.i(StringDecoder.decode(30583), StringDecoder.decode(30610) + interval);
        // short stalls are not counted as buffering
        if (interval <= 1200) {
            return;
        }

        // A stall from 10000 to 11000 gives 1000 and was skipped above; one ending at 12500 gives
        // 2500, adding one stall and 2500 ms. The start time is reset only when the stall is
        // counted.
        state.bufferingCount += 1;
        state.bufferingDurationMs += interval;
        state.bufferingStartTimeMs = 0;

    }

    private void onVideoCodecInfo(PlayerEvent event) {
        if (!(event instanceof VideoCodecEvent)) {
            TPLogUtil.e(StringDecoder.decode(30583), StringDecoder.decode(30611));
            return;
        }

        VideoCodecEvent codecEvent = (VideoCodecEvent)event;
        int videoCodecId = codecEvent.getVideoCodecId();
        TPLogUtil.i(StringDecoder.decode(30583), StringDecoder.decode(30612) + videoCodecId);
        // Stored on state, which reportRenderStart passes to fillPlayerInfo.
        state.videoCodecId = videoCodecId;
    }

    private void onDataSourceInfo(PlayerEvent event) {
        if (!(event instanceof DataSourceEvent)) {
            TPLogUtil.e(StringDecoder.decode(30583), StringDecoder.decode(30613));
            return;
        }

        DataSourceEvent dataSourceEvent = (DataSourceEvent)event;
        String ip = dataSourceEvent.getIp();
        String url = dataSourceEvent.getUrl();
        TPLogUtil.i(StringDecoder.decode(30583), StringDecoder.decode(30614) + ip +
                StringDecoder.decode(30615) + url);
        // Stored on state for later reports; nothing here sends it.
        state.ip = ip;
        state.url = url;
    }

    private void onDecoderErrorInfo(PlayerEvent event)
    {
        if (!(event instanceof DecoderErrorEvent)) {
            TPLogUtil.e(StringDecoder.decode(30583), StringDecoder.decode(30616));
            return;
        }
        DecoderErrorEvent errorEvent = (DecoderErrorEvent)event;
        String errorInfo = errorEvent.getErrorInfo();
        TPLogUtil.i(StringDecoder.decode(30583), StringDecoder.decode(30617) + errorInfo);
        // Stored on state for later reports; nothing here sends it.
        state.decoderErrorInfo = errorInfo;
    }
}
