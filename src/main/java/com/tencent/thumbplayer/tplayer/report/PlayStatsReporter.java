/*
 * Turns player lifecycle events into statistic reports. onPlayerEvent routes numeric event ids to
 * handlers, which update a shared PlayStatsState (start times, pause totals, buffer and slow-frame
 * counters, open tracks, seek info, url, error) and four booleans for stop, buffer, seek and
 * pause. Handlers that close a stretch of playback build report objects and turn them into string
 * maps. Each map is logged, passed to reportEvent and also sent through the static BeaconReporter.
 * Each report refreshes the shared common params from storage and stamps them with the next value
 * of the inherited mode counter. onStop caches its reports instead of sending them, and
 * flushCachedReports is called with the current flow id on resume, seek start and event 1001.
 */
package com.tencent.thumbplayer.tplayer.report;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.StringDecoder;
import com.tencent.thumbplayer.api.TPDrmInfo;
import com.tencent.thumbplayer.common.report.BeaconReporter;
import com.tencent.thumbplayer.core.player.TPDynamicStatisticParams;
import com.tencent.thumbplayer.core.player.TPGeneralPlayFlowParams;
import com.tencent.thumbplayer.event.PlayerReportEvents.BitrateEvent;
import com.tencent.thumbplayer.event.PlayerReportEvents.BufferEndEvent;
import com.tencent.thumbplayer.event.PlayerReportEvents.BufferStartEvent;
import com.tencent.thumbplayer.event.PlayerReportEvents.DrmEvent;
import com.tencent.thumbplayer.event.PlayerReportEvents.ErrorEvent;
import com.tencent.thumbplayer.event.PlayerReportEvents.FrameEndEvent;
import com.tencent.thumbplayer.event.PlayerReportEvents.FrameStartEvent;
import com.tencent.thumbplayer.event.PlayerReportEvents.PauseEvent;
import com.tencent.thumbplayer.event.PlayerReportEvents.PlayerEvent;
import com.tencent.thumbplayer.event.PlayerReportEvents.PreparedEvent;
import com.tencent.thumbplayer.event.PlayerReportEvents.SeekInfoEvent;
import com.tencent.thumbplayer.event.PlayerReportEvents.SeekStartEvent;
import com.tencent.thumbplayer.event.PlayerReportEvents.StartEvent;
import com.tencent.thumbplayer.event.PlayerReportEvents.TrackEndEvent;
import com.tencent.thumbplayer.event.PlayerReportEvents.TrackStartEvent;
import com.tencent.thumbplayer.event.PlayerReportEvents.UrlEvent;
import com.tencent.thumbplayer.tplayer.report.data.params.DrmReport;
import com.tencent.thumbplayer.tplayer.report.data.params.FrameReport;
import com.tencent.thumbplayer.tplayer.report.data.params.PlayFlowReport;
import com.tencent.thumbplayer.tplayer.report.data.params.PrepareReport;
import com.tencent.thumbplayer.tplayer.report.data.params.StatisticReport;
import com.tencent.thumbplayer.tplayer.report.data.params.TrackReport;
import com.tencent.thumbplayer.utils.TPLogUtil;

import java.util.Map;

public class PlayStatsReporter extends ReportManager {
    /**
     * Starts true, so onStop does nothing until onStart clears it. onResume and onSeekStart refuse
     * to run while it is true and set it back to true, so between two starts only one of them
     * reports a play flow.
     */
    private boolean stopped = true;
    /**
     * True between onBufferStart and onBufferEnd; while set, onFrameStart and onFrameEnd skip
     * their timing.
     */
    private boolean buffering = false;
    /**
     * Set by onFrameStart and cleared by onFrameEnd; startPlayFlow and onBufferStart close a
     * pending frame wait with a synthetic FrameEndEvent.
     */
    private boolean seeking = false;
    /**
     * Guards against a second pause event; cleared by onStart and by startPlayFlow, which also
     * folds the open pause into pauseTotal.
     */
    private boolean paused = false;
    /**
     * Holds every counter, timestamp and the common params shared by the handlers and the report
     * builders; it is only assigned in the constructor.
     */
    private PlayStatsState stats;

    public PlayStatsReporter() {
        stats = new PlayStatsState();
    }

    /**
     * Merges the prepare-phase timestamps from the inherited config, the prepared time recorded by
     * onPrepared, and the tracking and dynamic params from the player into one report.
     */
    private StatisticReport buildStatisticReport(@NonNull TPGeneralPlayFlowParams playerFlowParams, @NonNull TPDynamicStatisticParams dynamicParams) {
        StatisticReport report = new StatisticReport();
        report.setCreateTimeMs(config.createTimeMs);
        report.setDataSourceTimeMs(config.dataSourceTimeMs);
        report.setPrepareStartTimeMs(config.prepareStartTimeMs);
        report.setPreparedTimeMs(stats.preparedTime);

        applyTrackingParams(report, playerFlowParams);
        applyDynamicParams(report, dynamicParams);

        storage.updateParams(stats.params);
        // mode is post-incremented, so if it holds 5 this report is stamped 5 and the next report
        // gets 6.
        stats.params.setSeq(mode++);
        report.setCommonParams(stats.params);

        return report;
    }

    /**
     * Play duration is stopMs minus beginTime, which onStart sets only once. For example,
     * beginTime 10000 and stopMs 25000 give 15000. The end type passed in is written unchanged.
     */
    private PlayFlowReport buildPlayFlowReport(long stopMs, int type, @NonNull TPGeneralPlayFlowParams playerFlowParams) {
        PlayFlowReport report = new PlayFlowReport();
        // The duration is also kept in stats.elapsedMs, so the last computed value stays readable
        // after the report is built.
        stats.elapsedMs = stopMs - stats.beginTime;

        report.setPlayDurationMs(stats.elapsedMs);
        report.setEndType(type);
        report.setBufferCount(stats.bufferCount);
        report.setLongBufferCount(stats.longBufferCount);
        report.setLongBufferDurationMs(stats.longBufferMs);
        report.setSlowFrameCount(stats.slowFrameCount);
        report.setSlowFrameDurationMs(stats.slowFrameMs);

        applyPlayerParams(report, playerFlowParams);

        // Here the sequence is stamped before the params are refreshed from storage, the reverse
        // of the statistic and DRM builders.
        stats.params.setSeq(mode++);
        storage.updateParams(stats.params);
        report.setCommonParams(stats.params);

        return report;
    }

    /**
     * Copies the DRM capability fields first, then the start and end timestamps of each stage:
     * prepare, session open, provisioning and key exchange.
     */
    private DrmReport buildDrmReport(@NonNull TPDrmInfo drmInfo) {
        DrmReport report = new DrmReport();
        report.setDrmAbility(drmInfo.drmAbility);
        report.setDrmSupportSecureDecoder(drmInfo.drmSupportSecureDecoder);
        report.setDrmSupportSecureDecrypt(drmInfo.drmSupportSecureDecrypt);
        report.setDrmSecureLevel(drmInfo.drmSecureLevel);
        report.setDrmComponentName(drmInfo.drmComponentName);
        report.setDrmType(drmInfo.drmType);

        report.setDrmPrepareStartTimeMs(drmInfo.drmPrepareStartTimeMs);
        report.setDrmPrepareEndTimeMs(drmInfo.drmPrepareEndTimeMs);
        report.setDrmOpenSessionStartTimeMs(drmInfo.drmOpenSessionStartTimeMs);
        report.setDrmOpenSessionEndTimeMs(drmInfo.drmOpenSessionEndTimeMs);
        report.setDrmGetProvisionReqStartTimeMs(drmInfo.drmGetProvisionReqStartTimeMs);
        report.setDrmGetProvisionReqEndTimeMs(drmInfo.drmGetProvisionReqEndTimeMs);
        report.setDrmSendProvisionReqTimeMs(drmInfo.drmSendProvisionReqTimeMs);
        report.setDrmRecvProvisionRespTimeMs(drmInfo.drmRecvProvisionRespTimeMs);
        report.setDrmProvideProvisionRespStartTimeMs(drmInfo.drmProvideProvisionRespStartTimeMs);
        report.setDrmProvideProvisionRespEndTimeMs(drmInfo.drmProvideProvisionRespEndTimeMs);
        report.setDrmGetKeyReqStartTimeMs(drmInfo.drmGetKeyReqStartTimeMs);
        report.setDrmGetKeyReqEndTimeMs(drmInfo.drmGetKeyReqEndTimeMs);
        report.setDrmSendKeyReqTimeMs(drmInfo.drmSendKeyReqTimeMs);
        report.setDrmRecvKeyRespTimeMs(drmInfo.drmRecvKeyRespTimeMs);
        report.setDrmProvideKeyRespStartTimeMs(drmInfo.drmProvideKeyRespStartTimeMs);
        report.setDrmProvideKeyRespEndTimeMs(drmInfo.drmProvideKeyRespEndTimeMs);

        // Common params are refreshed and take the next sequence number, as in the other builders.
        storage.updateParams(stats.params);
        stats.params.setSeq(mode++);
        report.setCommonParams(stats.params);
        return report;
    }

    @Override
    public void init(@NonNull Context context, @NonNull ReportParams reportParams) {
        super.init(context, reportParams);
        storage.initParams(stats.params);
    }

    @Override
    public void clearListeners() {
        super.clearListeners();
    }

    @Override
    public void onPlayerEvent(int eventId, PlayerEvent player2Event) {
        switch (eventId) {
            case 2:
                onPrepared(player2Event);
                break;
            case 3:
                onStart(player2Event);
                break;
            case 4:
                onPause(player2Event);
                break;
            case 5:
                onResume(player2Event);
                break;
            case 6:
                onSeekStart(player2Event);
                break;
            case 7:
                onBufferStart(player2Event);
                break;
            case 8:
                onBufferEnd(player2Event);
                break;
            case 9:
                onFrameStart(player2Event);
                break;
            case 10:
                onFrameEnd(player2Event);
                break;
            case 11:
                onTrackStart(player2Event);
                break;
            case 12:
                onTrackEnd(player2Event);
                break;
            case 13:
                onSeekInfo(player2Event);
                break;
            case 14:
                onDrmInfo(player2Event);
                break;
            default:
                switch (eventId) {
                    case 100:
                        onBitrate(player2Event);
                        break;
                    case 101:
                        onUrlInfo(player2Event);
                        break;
                    case 102:
                        onErrorInfo(player2Event);
                        break;
                    case 1001:
                        reportCachedEvents();
                        break;
                    case 1002:
                        onStop();
                        break;
                }
        }
    }

    /**
     * Copies the core, demuxer, decoder and first-frame timestamps from the player's general
     * tracking params unchanged.
     */
    private void applyTrackingParams(@NonNull StatisticReport report, @NonNull TPGeneralPlayFlowParams playerFlowParams) {
        report.setCoreApiPrepareTimeMs(playerFlowParams.mPlayerGeneralTrackingParams.mCoreApiPrepareTimeMs);
        report.setCoreSchedulingThreadPrepareTimeMs(playerFlowParams.mPlayerGeneralTrackingParams.mCoreSchedulingThreadPrepareTimeMs);
        report.setDemuxerThreadPrepareTimeMs(playerFlowParams.mPlayerGeneralTrackingParams.mDemuxerThreadPrepareTimeMs);
        report.setDemuxerOpenFileSTimeMs(playerFlowParams.mPlayerGeneralTrackingParams.mDemuxerOpenFileSTimeMs);
        report.setDemuxerOpenFileETimeMs(playerFlowParams.mPlayerGeneralTrackingParams.mDemuxerOpenFileETimeMs);
        report.setInitFirstClipPositionETimeMs(playerFlowParams.mPlayerGeneralTrackingParams.mInitFirstClipPositionETimeMs);
        report.setFirstVideoPacketReadETimeMs(playerFlowParams.mPlayerGeneralTrackingParams.mFirstVideoPacketReadETimeMs);
        report.setFirstAudioPacketReadETimeMs(playerFlowParams.mPlayerGeneralTrackingParams.mFirstAudioPacketReadETimeMs);
        report.setDemuxerThreadOnPreparedTimeMs(playerFlowParams.mPlayerGeneralTrackingParams.mDemuxerThreadOnPreparedTimeMs);
        report.setCoreSchedulingThreadOnPreparedTimeMs(playerFlowParams.mPlayerGeneralTrackingParams.mCoreSchedulingThreadOnPreparedTimeMs);
        report.setVideoDecoderOpenedTimeMs(playerFlowParams.mPlayerGeneralTrackingParams.mVideoDecoderOpenedTimeMs);
        report.setFirstVideoFrameRenderETimeMs(playerFlowParams.mPlayerGeneralTrackingParams.mFirstVideoFrameRenderETimeMs);
        report.setAudioDecoderOpenedTimeMs(playerFlowParams.mPlayerGeneralTrackingParams.mAudioDecoderOpenedTimeMs);
        report.setFirstAudioFrameRenderETimeMs(playerFlowParams.mPlayerGeneralTrackingParams.mFirstAudioFrameRenderETimeMs);
    }

    /**
     * Copies the min, average and max video bitrate and decode cost, plus the decoded and rendered
     * frame counts.
     */
    private void applyDynamicParams(@NonNull StatisticReport report, @NonNull TPDynamicStatisticParams dynamicParams) {
        report.setMaxVideoStreamBitrate(dynamicParams.mMaxVideoStreamBitrate);
        report.setAvgVideoStreamBitrate(dynamicParams.mAvgVideoStreamBitrate);
        report.setMinVideoStreamBitrate(dynamicParams.mMinVideoStreamBitrate);
        report.setMaxVideoDecodeCostTimeMs(dynamicParams.mMaxVideoDecodeCostTimeMs);
        report.setAvgVideoDecodeCostTimeMs(dynamicParams.mAvgVideoDecodeCostTimeMs);
        report.setMinVideoDecodeCostTimeMs(dynamicParams.mMinVideoDecodeCostTimeMs);
        report.setVideoDecodeFrameCount(dynamicParams.mVideoDecodeFrameCount);
        report.setVideoRenderFrameCount(dynamicParams.mVideoRenderFrameCount);
    }

    /**
     * Copies the decoder, renderer and demuxer types for both audio and video.
     */
    private void applyPlayerParams(@NonNull PlayFlowReport report, @NonNull TPGeneralPlayFlowParams playerFlowParams) {
        report.setVideoDecoderType(playerFlowParams.mPlayerBaseMediaParams.mVideoDecoderType);
        report.setAudioDecoderType(playerFlowParams.mPlayerBaseMediaParams.mAudioDecoderType);
        report.setVideoRenderType(playerFlowParams.mPlayerBaseMediaParams.mVideoRenderType);
        report.setAudioRenderType(playerFlowParams.mPlayerBaseMediaParams.mAudioRenderType);
        report.setDemuxerType(playerFlowParams.mPlayerBaseMediaParams.mDemuxerType);
    }

    /**
     * Builds the DRM report and sends the same map to the log, to reportEvent and to
     * BeaconReporter, the last two under one decoded event name.
     */
    private void reportDrm(@NonNull TPDrmInfo drmInfo) {
        DrmReport report = buildDrmReport(drmInfo);
        Map<String, String> map = report.toMap();

        logMap(StringDecoder.decode(30650), map);
        reportEvent(StringDecoder.decode(30651), map);
        BeaconReporter.report(StringDecoder.decode(30651), map);
    }

    /**
     * Same three-way send as reportDrm, for the play-flow report built from nowMs and the end
     * type.
     */
    private void reportPlayFlow(long nowMs, int type, @NonNull TPGeneralPlayFlowParams playerFlowParams) {
        PlayFlowReport report = buildPlayFlowReport(nowMs, type, playerFlowParams);
        Map<String, String> map = report.toMap();

        logMap(StringDecoder.decode(30641), map);
        reportEvent(StringDecoder.decode(30642), map);
        BeaconReporter.report(StringDecoder.decode(30642), map);
    }

    /**
     * Only tracks registered by onTrackStart can be reported; an unknown id is logged as an error
     * and dropped. Duration is nowMs minus the recorded start, so a start of 4000 and an end of
     * 9500 give 5500.
     */
    private void reportTrackEnd(long nowMs, long trackId, int type) {
        if (!stats.tracks.containsKey(trackId)) {
            TPLogUtil.e(StringDecoder.decode(30643), StringDecoder.decode(30644) + trackId);
            return;
        }

        TrackInfo info = stats.tracks.get(trackId);
        long durationMs = nowMs - info.startTime;
        TPLogUtil.i(StringDecoder.decode(30643), StringDecoder.decode(30645) + trackId + StringDecoder.decode(30646) + durationMs + StringDecoder.decode(30647) + info.trackIndex);
        TrackReport report = new TrackReport();
        report.setType(type);
        report.setDurationMs(durationMs);
        report.setTrackType(info.track.getTrackType());
        // The internal flag is written as 1 or 0.
        report.setInternal(info.track.isInternal ? 1 : 0);
        storage.updateParams(stats.params);
        stats.params.setSeq(mode++);
        report.setCommonParams(stats.params);
        Map<String, String> map = report.toMap();

        logMap(StringDecoder.decode(30648), map);
        reportEvent(StringDecoder.decode(30649), map);
        BeaconReporter.report(StringDecoder.decode(30649), map);
        // The entry is removed after sending, so a repeated end event for the same id takes the
        // error branch.
        stats.tracks.remove(trackId);
    }

    /**
     * Builds the statistic report and sends it to the same three sinks as the other reports.
     */
    private void reportStatistic(@NonNull TPGeneralPlayFlowParams playerFlowParams, @NonNull TPDynamicStatisticParams dynamicParams) {
        StatisticReport report = buildStatisticReport(playerFlowParams, dynamicParams);
        Map<String, String> map = report.toMap();

        logMap(StringDecoder.decode(30652), map);
        reportEvent(StringDecoder.decode(30653), map);
        BeaconReporter.report(StringDecoder.decode(30653), map);
    }

    /**
     * Closes any open frame wait, buffer or pause before reporting, so the counters and pauseTotal
     * include them.
     */
    private void startPlayFlow(long nowMs, int type, @NonNull TPGeneralPlayFlowParams playerFlowParams, @NonNull TPDynamicStatisticParams dynamicParams) {
        if (seeking) {
            onFrameEnd(new FrameEndEvent());
            seeking = false;
        }
        if (buffering) {
            onBufferEnd(new BufferEndEvent());
            buffering = false;
        }
        if (paused) {
            if (stats.pauseStart > 0) {
                // The pause is closed against SystemClock.elapsedRealtime rather than nowMs. For
                // example, a pauseStart of 3000 closed at 5000 adds 2000.
                stats.pauseTotal += SystemClock.elapsedRealtime() - stats.pauseStart;
                stats.pauseStart = 0;
            }
            paused = false;
        }

        TPLogUtil.i(StringDecoder.decode(30643), StringDecoder.decode(30587) + nowMs + StringDecoder.decode(12585) + type);
        // The statistic report is built first, so it takes a lower sequence number than the
        // play-flow report that follows.
        reportStatistic(playerFlowParams, dynamicParams);
        reportPlayFlow(nowMs, type, playerFlowParams);
    }

    /**
     * Sends whatever onStop cached for the current flow id.
     */
    private void reportCachedEvents() {
        TPLogUtil.i(StringDecoder.decode(30643), StringDecoder.decode(30600));
        flushCachedReports(stats.params.getFlowId());
    }

    /**
     * Prepare duration is the event time minus config.prepareStartTimeMs; 1200 and 800 give 400.
     * The event time is kept as preparedTime for later statistic reports.
     */
    private void onPrepared(PlayerEvent event) {
        if (!(event instanceof PreparedEvent)) {
            TPLogUtil.e(StringDecoder.decode(30643), StringDecoder.decode(30591));
            return;
        }
        PreparedEvent e = (PreparedEvent) event;
        long duration = e.getTimeMs() - config.prepareStartTimeMs;
        stats.preparedTime = e.getTimeMs();
        TPLogUtil.i(StringDecoder.decode(30643), StringDecoder.decode(30654) + duration);
        applyStatsState(stats);
        // The sequence is stamped between applyStatsState and updateStatsState, around the storage
        // refresh.
        stats.params.setSeq(mode++);

        storage.updateParams(stats.params);
        updateStatsState(stats);
        PrepareReport prepareReport = new PrepareReport();
        prepareReport.setPrepareDurationMs(duration);
        prepareReport.setCommonParams(stats.params);
        Map<String, String> map = prepareReport.toMap();
        logMap(StringDecoder.decode(30593), map);
        reportEvent(StringDecoder.decode(30655), map);
        BeaconReporter.report(StringDecoder.decode(30655), map);
    }

    /**
     * Does nothing while stopped, which includes before any start and after resume or seek start
     * have reported. Otherwise it builds both reports at the current elapsedRealtime with end type
     * 0 and caches them rather than sending. It leaves stopped and the buffer and pause flags
     * unchanged.
     */
    private void onStop() {
        TPLogUtil.i(StringDecoder.decode(30643), StringDecoder.decode(30602));
        if (stopped) {
            return;
        }
        StatisticReport statisticReport = buildStatisticReport(getFlowParams(), getDynamicStatistics(false));
        cacheEvent(StringDecoder.decode(30653), statisticReport);
        PlayFlowReport playFlowReport = buildPlayFlowReport(SystemClock.elapsedRealtime(), 0, getFlowParams());
        cacheEvent(StringDecoder.decode(30642), playFlowReport);
    }

    /**
     * Rejects events of the wrong type; otherwise clears stopped and paused so that onStop,
     * onResume and onSeekStart can run again.
     */
    private void onStart(PlayerEvent event) {
        if (!(event instanceof StartEvent)) {
            TPLogUtil.e(StringDecoder.decode(30643), StringDecoder.decode(30597));
            return;
        }
        StartEvent e = (StartEvent) event;
        stopped = false;
        paused = false;
        // Zero marks that no start has been seen yet, so beginTime keeps the first start and play
        // duration spans every later start.
        if (stats.beginTime == 0) {
            stats.beginTime = e.getTimeMs();
        }
        stats.startTime = e.getTimeMs();
        TPLogUtil.i(StringDecoder.decode(30643), StringDecoder.decode(30656) + stats.startTime);

        // An open pause is closed with the start event's time; a pauseStart of 7000 and a start at
        // 9000 add 2000 to pauseTotal.
        if (stats.pauseStart > 0) {
            stats.pauseTotal += e.getTimeMs() - stats.pauseStart;
            stats.pauseStart = 0;
        }
    }

    private void onPause(PlayerEvent event) {
        if (!(event instanceof PauseEvent)) {
            TPLogUtil.e(StringDecoder.decode(30643), StringDecoder.decode(30657));
            return;
        }
        PauseEvent e = (PauseEvent) event;
        // A second pause while paused is logged and ignored, so pauseStart keeps the first pause
        // time.
        if (paused) {
            TPLogUtil.e(StringDecoder.decode(30643), StringDecoder.decode(30658));
            return;
        }
        paused = true;
        stats.pauseStart = e.getTimeMs();
        TPLogUtil.i(StringDecoder.decode(30643), StringDecoder.decode(30659) + stats.pauseStart);
    }

    /**
     * When not already stopped, marks the flow stopped, sends the statistic and play-flow reports
     * with end type 0 using params taken from the event, then flushes cached reports.
     */
    private void onResume(PlayerEvent event) {
        if (stopped) {
            TPLogUtil.e(StringDecoder.decode(30643), StringDecoder.decode(30601));
            return;
        }
        stopped = true;

        TPGeneralPlayFlowParams playFlowParams = extractFlowParams(event);
        TPDynamicStatisticParams dynamicParams = extractDynamicParams(event);
        startPlayFlow(event.getTimeMs(), 0, playFlowParams, dynamicParams);
        flushCachedReports(stats.params.getFlowId());
    }

    /**
     * Works like onResume, but the end type comes from the event. stopped is set before the type
     * check, so an event of the wrong type still blocks later resume or seek reports without
     * sending anything.
     */
    private void onSeekStart(PlayerEvent event) {
        if (stopped) {
            TPLogUtil.e(StringDecoder.decode(30643), StringDecoder.decode(30601));
            return;
        }
        stopped = true;
        if (!(event instanceof SeekStartEvent)) {
            TPLogUtil.e(StringDecoder.decode(30643), StringDecoder.decode(30603));
            return;
        }
        SeekStartEvent e = (SeekStartEvent) event;

        int type = e.getEndType();
        TPGeneralPlayFlowParams playFlowParams = extractFlowParams(e);
        TPDynamicStatisticParams dynamicParams = extractDynamicParams(e);
        startPlayFlow(e.getTimeMs(), type, playFlowParams, dynamicParams);
        flushCachedReports(stats.params.getFlowId());
    }

    /**
     * A pending frame wait and any unclosed buffer are ended first, so a new buffer start still
     * counts the earlier buffer before bufferStart is overwritten.
     */
    private void onBufferStart(PlayerEvent event) {
        if (!(event instanceof BufferStartEvent)) {
            TPLogUtil.e(StringDecoder.decode(30643), StringDecoder.decode(30660));
            return;
        }
        BufferStartEvent e = (BufferStartEvent) event;
        if (seeking) {
            onFrameEnd(new FrameEndEvent());
        }
        if (buffering) {
            onBufferEnd(new BufferEndEvent());
        }

        buffering = true;
        stats.bufferStart = e.getTimeMs();
        TPLogUtil.i(StringDecoder.decode(30643), StringDecoder.decode(30661) + stats.bufferStart);
    }

    /**
     * Every end raises bufferCount. For example, bufferStart 2000 and an end at 3500 give 1500,
     * which also adds one long buffer and 1500 ms to longBufferMs.
     */
    private void onBufferEnd(PlayerEvent event) {
        if (!(event instanceof BufferEndEvent)) {
            TPLogUtil.e(StringDecoder.decode(30643), StringDecoder.decode(30662));
            return;
        }
        BufferEndEvent e = (BufferEndEvent) event;
        buffering = false;
        long bufferMs = e.getTimeMs() - stats.bufferStart;
        // Buffering longer than 1200 ms also counts as a long buffer
        if (bufferMs > 1200L) {
            stats.longBufferCount++;
            stats.longBufferMs += bufferMs;
        }
        stats.bufferCount++;
        TPLogUtil.i(StringDecoder.decode(30643), StringDecoder.decode(30663) + bufferMs + StringDecoder.decode(30664) + stats.bufferCount + StringDecoder.decode(30665) + stats.longBufferCount + StringDecoder.decode(30666) + stats.longBufferMs);
    }

    /**
     * seeking is set in every case, but frameStart is only recorded when not buffering, so a wait
     * that begins mid-buffer keeps the earlier frameStart.
     */
    private void onFrameStart(PlayerEvent event) {
        if (!(event instanceof FrameStartEvent)) {
            TPLogUtil.e(StringDecoder.decode(30643), StringDecoder.decode(30607));
            return;
        }
        FrameStartEvent e = (FrameStartEvent) event;
        seeking = true;
        if (buffering) {
            return;
        }
        stats.frameStart = e.getTimeMs();
        TPLogUtil.i(StringDecoder.decode(30643), StringDecoder.decode(30667) + stats.frameStart);
    }

    /**
     * Clears seeking, then ignores the wait if a buffer is in progress.
     */
    private void onFrameEnd(PlayerEvent event) {
        if (!(event instanceof FrameEndEvent)) {
            TPLogUtil.e(StringDecoder.decode(30643), StringDecoder.decode(30609));
            return;
        }
        FrameEndEvent e = (FrameEndEvent) event;
        seeking = false;
        if (buffering) {
            return;
        }
        long duration = e.getTimeMs() - stats.frameStart;
        TPLogUtil.i(StringDecoder.decode(30643), StringDecoder.decode(30668) + duration);
        // Only waits longer than 1200 ms are reported
        if (duration <= 1200L) {
            return;
        }
        // For example, a frameStart of 10000 and an end at 11500 give 1500, which is counted here
        // and sent with the latest seek info; 1000 would only be logged.
        stats.slowFrameCount++;
        stats.slowFrameMs += duration;
        FrameReport frameReport = new FrameReport();
        frameReport.setSeekInfo(stats.seekInfo);
        frameReport.setDurationMs(duration);
        storage.updateParams(stats.params);
        stats.params.setSeq(mode++);
        frameReport.setCommonParams(stats.params);

        Map<String, String> map = frameReport.toMap();
        logMap(StringDecoder.decode(30669), map);
        reportEvent(StringDecoder.decode(30670), map);
        BeaconReporter.report(StringDecoder.decode(30670), map);
    }

    /**
     * The stored seek info is attached to every later slow-frame report until another seek info
     * event replaces it.
     */
    private void onSeekInfo(PlayerEvent event) {
        if (!(event instanceof SeekInfoEvent)) {
            TPLogUtil.e(StringDecoder.decode(30643), StringDecoder.decode(30671));
            return;
        }
        SeekInfoEvent e = (SeekInfoEvent) event;
        stats.seekInfo = e.getSeekInfo();
        TPLogUtil.i(StringDecoder.decode(30643), StringDecoder.decode(30672) + stats.seekInfo);
    }

    /**
     * The track index is logged and stored with the start time; a repeated start for an id already
     * open is ignored, so its first start time stays.
     */
    private void onTrackStart(PlayerEvent event) {
        if (!(event instanceof TrackStartEvent)) {
            TPLogUtil.e(StringDecoder.decode(30643), StringDecoder.decode(30673));
            return;
        }
        TrackStartEvent e = (TrackStartEvent) event;
        int type = e.getTrackIndex();
        long trackId = e.getTrackId();
        TPLogUtil.i(StringDecoder.decode(30643), StringDecoder.decode(30674) + type + StringDecoder.decode(30675) + trackId);
        if (stats.tracks.containsKey(trackId)) {
            return;
        }

        PlayStatsState.TrackInfo info = new PlayStatsState.TrackInfo();
        info.trackIndex = type;
        info.track = e.getTrackInfo();
        info.startTime = e.getTimeMs();
        stats.tracks.put(e.getTrackId(), info);
    }

    /**
     * Passes the event's track index as the report type to reportTrackEnd, which measures and
     * sends the track duration.
     */
    private void onTrackEnd(PlayerEvent event) {
        if (!(event instanceof TrackEndEvent)) {
            TPLogUtil.e(StringDecoder.decode(30643), StringDecoder.decode(30676));
            return;
        }
        TrackEndEvent e = (TrackEndEvent) event;
        int type = e.getTrackIndex();
        long trackId = e.getTrackId();
        TPLogUtil.i(StringDecoder.decode(30643), StringDecoder.decode(30677) + type + StringDecoder.decode(30675) + trackId);
        reportTrackEnd(e.getTimeMs(), trackId, type);
    }

    /**
     * DRM info is sent at once and leaves no state behind.
     */
    private void onDrmInfo(PlayerEvent event) {
        if (!(event instanceof DrmEvent)) {
            TPLogUtil.e(StringDecoder.decode(30643), StringDecoder.decode(30678));
            return;
        }
        DrmEvent e = (DrmEvent) event;
        TPDrmInfo info = e.getDrmInfo();
        reportDrm(info);
    }

    /**
     * The bitrate is only stored in stats; none of the reports built in this class reads it.
     */
    private void onBitrate(PlayerEvent event) {
        if (!(event instanceof BitrateEvent)) {
            TPLogUtil.e(StringDecoder.decode(30643), StringDecoder.decode(30611));
            return;
        }
        BitrateEvent e = (BitrateEvent) event;
        int bitrate = e.getBitrate();
        TPLogUtil.i(StringDecoder.decode(30643), StringDecoder.decode(30612) + bitrate);
        stats.bitrate = bitrate;
    }

    /**
     * Url and ip are written through the BaseStatsState view of stats and only logged here.
     */
    private void onUrlInfo(PlayerEvent event) {
        if (!(event instanceof UrlEvent)) {
            TPLogUtil.e(StringDecoder.decode(30643), StringDecoder.decode(30613));
            return;
        }
        UrlEvent e = (UrlEvent) event;
        String url = e.getUrl();
        String ip = e.getIp();
        TPLogUtil.i(StringDecoder.decode(30643), StringDecoder.decode(30614) + url + StringDecoder.decode(30615) + ip);
        BaseStatsState baseState = stats;
        baseState.url = url;
        baseState.ip = ip;
    }

    /**
     * The error text is logged and kept in stats, replacing any earlier value.
     */
    private void onErrorInfo(PlayerEvent event) {
        if (!(event instanceof ErrorEvent)) {
            TPLogUtil.e(StringDecoder.decode(30643), StringDecoder.decode(30616));
            return;
        }
        ErrorEvent e = (ErrorEvent) event;
        String str = e.getErrorInfo();
        TPLogUtil.i(StringDecoder.decode(30643), StringDecoder.decode(30617) + str);
        stats.errorInfo = str;
    }
}
