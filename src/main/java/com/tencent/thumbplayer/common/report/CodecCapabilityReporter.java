/*
 * Collects device facts and the maximum video codec profile and level for four codec types, then
 * sends them all as one beacon event. collectAndReport creates one ReportData and one ReportSink,
 * and each fill method writes its record into that shared sink in a fixed order: system info
 * first, then codec types 1029, 166, 138 and 172. A native failure, or the library's default
 * capability object, leaves that codec record at its -1 defaults instead of aborting the report.
 */
package com.tencent.thumbplayer.common.report;

import com.StringDecoder;
import com.tencent.thumbplayer.api.TPNativeException;
import com.tencent.thumbplayer.api.capability.TPCapability;
import com.tencent.thumbplayer.api.capability.TPVCodecCapabilityForGet;
import com.tencent.thumbplayer.config.TPPlayerConfig;
import com.tencent.thumbplayer.core.common.TPSystemInfo;
import com.tencent.thumbplayer.utils.TPLogUtil;
import com.tencent.thumbplayer.utils.ReflectUtil;

import java.util.UUID;

public class CodecCapabilityReporter {
    public void report() {
        collectAndReport();
    }

    /**
     * Profile and level are copied only when the query returned a real capability; on null the
     * record keeps -1 from reset, and writeTo still runs, so its keys are written either way.
     */
    private void fillCodecLimits(ReportData.ProfileLevel1029 p, ReportSink rs) {
        TPVCodecCapabilityForGet codecCap = queryMaxCapability1029();
        if (codecCap != null) {
            p.maxProfile = codecCap.getMaxProfile();
            p.maxLevel = codecCap.getMaxLevel();
        }
        p.writeTo(rs);
    }

    /**
     * Overload resolution picks the query by the record's type, so the record passed in decides
     * which codec type is asked.
     */
    private void fillCodecLimits(ReportData.ProfileLevel172 p, ReportSink rs) {
        TPVCodecCapabilityForGet codecCap = queryMaxCapability172();
        if (codecCap != null) {
            p.maxProfile = codecCap.getMaxProfile();
            p.maxLevel = codecCap.getMaxLevel();
        }
        p.writeTo(rs);
    }
    private void fillCodecLimits(ReportData.ProfileLevel138 p, ReportSink rs) {
        TPVCodecCapabilityForGet codecCap = queryMaxCapability138();
        if (codecCap != null) {
            p.maxProfile = codecCap.getMaxProfile();
            p.maxLevel = codecCap.getMaxLevel();
        }
        p.writeTo(rs);
    }
    private void fillCodecLimits(ReportData.ProfileLevel166 p, ReportSink rs) {
        TPVCodecCapabilityForGet codecCap = queryMaxCapability166();
        if (codecCap != null) {
            p.maxProfile = codecCap.getMaxProfile();
            p.maxLevel = codecCap.getMaxLevel();
        }
        p.writeTo(rs);
    }

    private void fillSystemInfo(ReportData.SystemInfo systemInfo, ReportSink rs) {
        systemInfo.sdkVersion = TPSystemInfo.SDK_INT;
        // The session id joins a random UUID, the current nanoTime and, after a decoded separator,
        // the platform number, so two reports from one device get different ids.
        systemInfo.sessionId = UUID.randomUUID().toString() + System.nanoTime() + StringDecoder.decode(951) + TPPlayerConfig.getPlatform();
        systemInfo.platform = TPPlayerConfig.getPlatform();
        Object[] objOsVersion = {TPSystemInfo.getOsVersion()};
        // Both strings come from decoded format patterns; the first formats the OS version alone,
        // the second formats the manufacturer and then the device name.
        systemInfo.osVersion = String.format(StringDecoder.decode(29249), objOsVersion);
        Object[] objDeviceModel = {TPSystemInfo.getDeviceManufacturer(), TPSystemInfo.getDeviceName()};
        systemInfo.deviceModel = String.format(StringDecoder.decode(29250), objDeviceModel);
        systemInfo.cpuHardwareName = TPSystemInfo.getCpuHarewareName();
        systemInfo.writeTo(rs);
    }

    // 默认能力对象视为未查询到
    private static TPVCodecCapabilityForGet queryMaxCapability1029() {
        TPVCodecCapabilityForGet capability = null;
        try {
            capability = TPCapability.getThumbPlayerVCodecTypeMaxCapability(1029, 102);
        } catch (TPNativeException e) {
            TPLogUtil.e(StringDecoder.decode(29251), e);
        }
                // This is a reference comparison with the shared default instance. That object is
                // mapped to null, just as a thrown TPNativeException leaves capability null, so
                // callers need only one null check.
                if (capability == TPVCodecCapabilityForGet.mDefaultVCodecCapability) {
            return null;
        }
        return capability;
    }

    private static TPVCodecCapabilityForGet queryMaxCapability166() {
        TPVCodecCapabilityForGet capability = null;
        try {
            capability = TPCapability.getThumbPlayerVCodecTypeMaxCapability(166, 102);
        } catch (TPNativeException e) {
            TPLogUtil.e(StringDecoder.decode(29251), e);
        }
                if (capability == TPVCodecCapabilityForGet.mDefaultVCodecCapability) {
            return null;
        }
        return capability;
    }
    private static TPVCodecCapabilityForGet queryMaxCapability138() {
        TPVCodecCapabilityForGet capability = null;
        try {
            capability = TPCapability.getThumbPlayerVCodecTypeMaxCapability(138, 102);
        } catch (TPNativeException e) {
            TPLogUtil.e(StringDecoder.decode(29251), e);
        }
                if (capability == TPVCodecCapabilityForGet.mDefaultVCodecCapability) {
            return null;
        }
        return capability;
    }
    
    private static TPVCodecCapabilityForGet queryMaxCapability172() {
        TPVCodecCapabilityForGet capability = null;
        try {
            capability = TPCapability.getThumbPlayerVCodecTypeMaxCapability(172, 102);
        } catch (TPNativeException e) {
            TPLogUtil.e(StringDecoder.decode(29251), e);
        }
                if (capability == TPVCodecCapabilityForGet.mDefaultVCodecCapability) {
            return null;
        }
        return capability;
    }

    /**
     * Each call builds a new ReportData and sink, so every report gets a fresh session id and
     * freshly queried limits; the order of the fill calls sets the order in which fields are
     * written.
     */
    private void collectAndReport() {
        ReportData m = new ReportData();
        ReportSink rs = new ReflectUtil();
        fillSystemInfo(m.systemInfo(), rs);
        fillCodecLimits(m.profileLevel1029(), rs);
        fillCodecLimits(m.profileLevel166(), rs);
        fillCodecLimits(m.profileLevel138(), rs);
        fillCodecLimits(m.profileLevel172(), rs);

        TPLogUtil.i(StringDecoder.decode(29251), new StringBuilder(StringDecoder.decode(29252)).append(rs.toString()).toString());
        // The sink is read only after all five records have written to it; reportFields copies its
        // contents into a map, and nothing is sent if beacon reporting is disabled.
        BeaconReporter.reportFields(StringDecoder.decode(29253), rs);
    }

}
