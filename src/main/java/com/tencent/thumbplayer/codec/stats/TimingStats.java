/*
 * Measures elapsed milliseconds from one start time to a few fixed named stages and renders them
 * as one text report, along with flags for enabled, paused and an optional result. The start time
 * is set by reset, markStart or restart. Each record call stores now minus that start under its
 * own key, so repeating a call overwrites the earlier value. buildReport caches its text and only
 * reset clears it, so stages recorded after a report do not appear until reset.
 */
package com.tencent.thumbplayer.codec.stats;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.SigL360;

import java.util.HashMap;
import java.util.Map;

public class TimingStats {

    private long startTime; // 计时起点
    /**
     * Maps each stage name to elapsed milliseconds since startTime; because this is a HashMap, the
     * report does not list stages in insertion order.
     */
    private final Map<String, Long> stages = new HashMap<>();
    private boolean enabled;
    private String cachedReport = "";
    private boolean paused;
    /**
     * Printed only when resultSet is true; setResult sets that flag and nothing in this class
     * clears it.
     */
    private boolean result;
    private boolean resultSet;

    public TimingStats(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 清空各阶段耗时并重新计时
     */
    public final void reset() {
        this.cachedReport = "";
        this.stages.clear();
        this.startTime = System.currentTimeMillis();
    }

    public final void markStart() {
        this.startTime = System.currentTimeMillis();
    }

    public final void recordStage() {
        this.stages.put(SigL360.d(30407), System.currentTimeMillis() - this.startTime);
    }

    public final void recordResultStage(boolean result) {
        this.setResult(result);
        this.stages.put(SigL360.d(30408), System.currentTimeMillis() - this.startTime);
    }

    public final void recordEnd() {
        this.stages.put(SigL360.d(30409), System.currentTimeMillis() - this.startTime);
    }

    // 报告生成后会被缓存，直到 reset()
    @NonNull
    public final String buildReport() {

        if (TextUtils.isEmpty(this.cachedReport)) {
            StringBuilder reportBuilder = new StringBuilder(SigL360.d(870));

            long totalCost = 0L;

            reportBuilder.append(SigL360.d( 30410))
                    .append(this.enabled).append(SigL360.d( 30306));

            if (this.resultSet) {
                reportBuilder.append(SigL360.d( 30411))
                        .append(this.result).append(SigL360.d( 30306));
            }

            reportBuilder.append(SigL360.d( 30412))
                    .append(this.paused).append(SigL360.d( 30306));

            for (Map.Entry entry : this.stages.entrySet()) {
                if (entry != null) {
                    // Each value is an offset from the same start, so the total adds offsets:
                    // stages recorded at 10 ms and 25 ms give 35, not 25.
                    totalCost += ((Number) entry.getValue()).longValue();
                }
                reportBuilder
                        .append(SigL360.d( 1012) + entry.getKey()
                                + SigL360.d( 17973))
                        .append(((Number)entry.getValue()).longValue()).append(SigL360.d( 30306));
            }

            reportBuilder.append(SigL360.d( 30413)).append(totalCost).append(SigL360.d( 36));
            this.cachedReport = reportBuilder.toString();
        }

        return this.cachedReport;
    }

    private final void setResult(boolean result) {
        this.result = result;
        this.resultSet = true;
    }

    private final void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Unlike reset, this keeps the recorded stages and the cached report; only the paused flag and
     * the start time change.
     */
    public final void restart(boolean paused) {
        this.setPaused(paused);
        this.startTime = System.currentTimeMillis();
    }
}
