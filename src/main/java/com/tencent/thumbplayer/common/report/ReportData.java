/*
 * Holds the values for one codec capability report as five mutable records, each able to write its
 * fields into a ReportSink under its own decoded keys. The constructor creates all five up front,
 * so the accessors never return null, and a record that is never filled still reports its reset
 * defaults. The four profile-level records have the same shape, use -1 to mean not found, and
 * differ only in their key pair. SystemInfo carries seven device and session fields. Callers fill
 * the public fields and then call writeTo.
 */
package com.tencent.thumbplayer.common.report;

import com.StringDecoder;

public class ReportData {

    private SystemInfo systemInfo;

    private ProfileLevel1029 profileLevel1029;

    private ProfileLevel166 profileLevel166;

    private ProfileLevel172 profileLevel172;

    private ProfileLevel138 profileLevel138;

    /**
     * Creating every record here matters because CodecCapabilityReporter calls writeTo on each one
     * without a null check.
     */
    public ReportData() {
        systemInfo = new SystemInfo();
        profileLevel1029 = new ProfileLevel1029();
        profileLevel166 = new ProfileLevel166();
        profileLevel172 = new ProfileLevel172();
        profileLevel138 = new ProfileLevel138();
    }

    public SystemInfo systemInfo() {
        return systemInfo;
    }

    public ProfileLevel1029 profileLevel1029() {
        return profileLevel1029;
    }

    public ProfileLevel166 profileLevel166() {
        return profileLevel166;
    }
    public ProfileLevel138 profileLevel138() {
        return profileLevel138;
    }
    public ProfileLevel172 profileLevel172() {
        return profileLevel172;
    }

    /**
     * These are inner, non-static classes, so each instance belongs to an enclosing ReportData; in
     * this code they are created only by its constructor.
     */
    class ProfileLevel138 {
        public int maxProfile;
        public int maxLevel;

        /**
         * The value -1 for both fields is what stays in place when the capability query fails or
         * returns the default object.
         */
        public void reset() {
            maxProfile = -1;
            maxLevel = -1;
        }

        public ProfileLevel138() {
            reset();
        }

        public void writeTo(ReportSink rs) {
            rs.put(StringDecoder.decode(29264), maxProfile);
            rs.put(StringDecoder.decode(29265), maxLevel);
        }
    }
    class ProfileLevel172 {
        public int maxProfile;
        public int maxLevel;

        public void reset() {
            maxProfile = -1;
            maxLevel = -1;
        }

        public ProfileLevel172() {
            reset();
        }

        public void writeTo(ReportSink rs) {
            rs.put(StringDecoder.decode(29262), maxProfile);
            rs.put(StringDecoder.decode(29263), maxLevel);
        }
    }

    class ProfileLevel166 {
        public int maxProfile;
        public int maxLevel;

        public void reset() {
            maxProfile = -1;
            maxLevel = -1;
        }

        public ProfileLevel166() {
            reset();
        }

        public void writeTo(ReportSink rs) {
            rs.put(StringDecoder.decode(29266), maxProfile);
            rs.put(StringDecoder.decode(29267), maxLevel);
        }
    }

    class ProfileLevel1029 {
        public int maxProfile;
        public int maxLevel;

        public void reset() {
            maxProfile = -1;
            maxLevel = -1;
        }

        public ProfileLevel1029() {
            reset();
        }

        public void writeTo(ReportSink rs) {
            rs.put(StringDecoder.decode(29254), maxProfile);
            rs.put(StringDecoder.decode(29255), maxLevel);
        }
    }

    class SystemInfo {
        public String sessionId;

        public int platform;

        public int sdkVersion;

        public String osVersion;

        public String deviceModel;

        public String extra;

        public String cpuHardwareName;

        /**
         * Strings reset to empty and numbers to -1, so writeTo never puts a null string into the
         * sink unless a caller assigns one.
         */
        public void reset() {
            sessionId = "";
            platform = -1;
            sdkVersion = -1;
            osVersion = "";
            deviceModel = "";
            extra = "";
            cpuHardwareName = "";
        }

        public SystemInfo() {
            reset();
        }

        public void writeTo(ReportSink rs) {
            rs.put(StringDecoder.decode(29256), sessionId);
            rs.put(StringDecoder.decode(29257), platform);
            rs.put(StringDecoder.decode(29258), sdkVersion);
            rs.put(StringDecoder.decode(29259), osVersion);
            rs.put(StringDecoder.decode(2366), deviceModel);
            // fillSystemInfo does not set extra, so on that path it is written as the empty string
            // from reset.
            rs.put(StringDecoder.decode(29260), extra);
            rs.put(StringDecoder.decode(29261), cpuHardwareName);
        }
    }
}
