/*
 * Turns a playback report into a flat string map for sending, by reading every field marked with
 * the runtime-retained ReportField annotation through reflection and then layering four optional
 * string maps on top. Callers fill the fields through the setters, attach extras and overrides,
 * and then call toMap. Inside toMap, mergePrimaryExtras and mergeSecondaryExtras must run before
 * the maps are copied, because mergeInto writes override values into the extras maps themselves.
 * copyFrom clones the reported fields of another instance and shares its map references.
 */
package com.tencent.thumbplayer.tplayer.report2;

import androidx.annotation.NonNull;

import com.SigL360;
import com.tencent.thumbplayer.utils.TPLogUtil;

import java.io.Serializable;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ReportInfo implements Serializable {

    /**
     * Each annotated field is found by collectAnnotatedFields and reported under its key. A field
     * whose setter was never called reports its initializer, so -1 becomes "-1" and -1.0f becomes
     * "-1.0".
     */
    @ReportField(key = "flowid")
    private String flowId = "";

    @ReportField(key = "guid")
    private String guid = "";

    @ReportField(key = "seq")
    private int seq = -1;

    @ReportField(key = "platformtype")
    private int platformType = -1;

    @ReportField(key = "devtype")
    private int devType = -1;

    @ReportField(key = "networktype")
    private int networkType = -1;

    @ReportField(key = "devicename")
    private String deviceName = "";

    @ReportField(key = "osver")
    private String osVer = "";

    @ReportField(key = "appname")
    private String appName = "";

    @ReportField(key = "appver")
    private String appVer = "";

    @ReportField(key = "playerver")
    private String playerVer = "";

    @ReportField(key = "reportprotocolver")
    private String reportProtocolVer = "";

    @ReportField(key = "durationms")
    private long durationMs = -1;

    @ReportField(key = "hlssourcetype")
    private int hlsSourceType = -1;

    @ReportField(key = "playertype")
    private int playerType = -1;

    @ReportField(key = "urlprotocol")
    private int urlProtocol = -1;

    @ReportField(key = "containerformat")
    private String containerFormat = "";

    @ReportField(key = "videoencodefmt")
    private int videoEncodeFmt = -1;

    @ReportField(key = "audioencodefmt")
    private int audioEncodeFmt = -1;

    @ReportField(key = "subtitleencodefmt")
    private int subtitleEncodeFmt = -1;

    @ReportField(key = "streambitratekbps")
    private long streamBitrateKbps = -1;

    @ReportField(key = "videoframerate")
    private float videoFrameRate = -1.0f;

    @ReportField(key = "url")
    private String url = "";

    @ReportField(key = "resolution")
    private String resolution = "";

    @ReportField(key = "datatransportver")
    private String dataTransportVer = "";

    @ReportField(key = "speedkbps")
    private int speedKbps = -1;

    @ReportField(key = "usedatatransport")
    private int useDataTransport = -1;

    @ReportField(key = "datatransportprotocolver")
    private String dataTransportProtocolVer = "";

    @ReportField(key = "cdnuip")
    private String cdnUip = "";

    @ReportField(key = "cdnip")
    private String cdnIp = "";

    @ReportField(key = "platform")
    private int platform = -1;

    @ReportField(key = "playerconfig")
    private String playerConfig = "";

    @ReportField(key = "drmability")
    private int drmAbility = -1;

    /**
     * None of the four maps is annotated, so none is scanned by reflection. toMap adds them in the
     * order primary extras, primary overrides, secondary extras, secondary overrides, and a later
     * map wins on a shared key.
     */
    private Map<String, String> primaryExtras = null;

    private Map<String, String> secondaryExtras = null;

    private Map<String, String> primaryOverrides = null;

    private Map<String, String> secondaryOverrides = null;

    /**
     * Builds a new HashMap on each call, but through the merge helpers it can change the
     * caller-supplied extras maps.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        // Only the direct superclass and the runtime class are scanned. For a plain ReportInfo the
        // superclass is Object, which has no annotated fields.
        Class<?> currentClass = getClass().getSuperclass();
        if (currentClass != null) {
            Field[] fields = currentClass.getDeclaredFields();
            map.putAll(collectAnnotatedFields(fields));
        }
        // Fields of the runtime class are added after those of the superclass, so on a shared key
        // the subclass value replaces the inherited one.
        Field[] fields = getClass().getDeclaredFields();
        map.putAll(collectAnnotatedFields(fields));

        // Both merges copy override values into existing extras keys before the putAll calls
        // below. With primaryExtras {a:1} and primaryOverrides {a:2, b:3}, primaryExtras becomes
        // {a:2}. The later putAll of the overrides still adds b.
        mergePrimaryExtras();
        mergeSecondaryExtras();

        // A map key that matches a field key replaces the reflected value. For example,
        // primaryExtras {seq:"5"} turns "-1" into "5".
        if (null != primaryExtras) {
            map.putAll(primaryExtras);
        }
        if (null != primaryOverrides) {
            map.putAll(primaryOverrides);
        }
        if (null != secondaryExtras) {
            // Secondary maps are added last, so they override both the reflected fields and the
            // primary maps. With primary {k:x} and secondary {k:y}, the result holds y.
            map.putAll(secondaryExtras);
        }
        if (null != secondaryOverrides) {
            map.putAll(secondaryOverrides);
        }
        return map;
    }

    /**
     * Marks a field that is written to the report map under the given key.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface ReportField {
        String key() default "";
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPlayerVer(String playerVer) {
        this.playerVer = playerVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setReportProtocolVer(String reportProtocolVer) {
        this.reportProtocolVer = reportProtocolVer;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    public void setHlsSourceType(int hlsSourceType) {
        this.hlsSourceType = hlsSourceType;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setUrlProtocol(int urlProtocol) {
        this.urlProtocol = urlProtocol;
    }

    public void setContainerFormat(String containerFormat) {
        this.containerFormat = containerFormat;
    }

    public void setVideoEncodeFmt(int videoEncodeFmt) {
        this.videoEncodeFmt = videoEncodeFmt;
    }

    public void setAudioEncodeFmt(int audioEncodeFmt) {
        this.audioEncodeFmt = audioEncodeFmt;
    }

    public void setSubtitleEncodeFmt(int subtitleEncodeFmt) {
        this.subtitleEncodeFmt = subtitleEncodeFmt;
    }

    public void setStreamBitrateKbps(long streamBitrateKbps) {
        this.streamBitrateKbps = streamBitrateKbps;
    }

    public void setVideoFrameRate(float videoFrameRate) {
        this.videoFrameRate = videoFrameRate;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setDataTransportVer(String dataTransportVer) {
        this.dataTransportVer = dataTransportVer;
    }

    public void setSpeedKbps(int speedKbps) {
        this.speedKbps = speedKbps;
    }

    public void setUseDataTransport(int useDataTransport) {
        this.useDataTransport = useDataTransport;
    }

    public void setDataTransportProtocolVer(String dataTransportProtocolVer) {
        this.dataTransportProtocolVer = dataTransportProtocolVer;
    }

    public void setCdnUip(String cdnUip) {
        this.cdnUip = cdnUip;
    }

    public void setCdnIp(String cdnIp) {
        this.cdnIp = cdnIp;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setPlayerConfig(String playerConfig) {
        this.playerConfig = playerConfig;
    }

    public void setDrmAbility(int drmAbility) {
        this.drmAbility = drmAbility;
    }

    /**
     * Formats one field as text according to its declared type. setAccessible is needed because
     * every reported field is private.
     */
    private String readFieldValue(Field field) {
        try {
            field.setAccessible(true);
            if (field.getType() == int.class) {
                return String.valueOf(field.getInt(this));
            } else if (field.getType() == long.class) {
                return String.valueOf(field.getLong(this));
            } else if (field.getType() == float.class) {
                return String.valueOf(field.getFloat(this));
            } else if (field.getType() == boolean.class) {
                return String.valueOf(field.getBoolean(this));
            } else if (field.getType() == String.class) {
                // A String field set to null stays null here, and HashMap stores that null as the
                // map value.
                return (String) field.get(this);
            } else {
                // Reached for any type not handled above, such as double or an object type.
                // Nothing is returned from this branch, so control falls through to the default
                // return after the try block.
                TPLogUtil.e(getClass().getName(), SigL360.d(30552) + field.getName() + SigL360.d(30553));
            }
        } catch (Exception e) {
            // Reflection failures are logged and not rethrown, so one unreadable field does not
            // stop toMap.
            TPLogUtil.e(getClass().getName(), e);
        }
        return SigL360.d(1006);
    }

    /**
     * getDeclaredFields returns no fields from superclasses and guarantees no order. If two fields
     * share a key, which value survives is therefore not fixed.
     */
    private Map<String, String> collectAnnotatedFields(Field[] fields) {
        Map<String, String> map = new HashMap<>();
        for (Field field : fields) {
            ReportField rfiAnnotation = field.getAnnotation(ReportField.class);
            if (null != rfiAnnotation) {
                map.put(rfiAnnotation.key(), readFieldValue(field));
            }
        }
        return map;
    }

    /**
     * Does nothing unless both maps are set. When both are set, only keys already present in
     * primaryExtras are updated.
     */
    private void mergePrimaryExtras() {
        if (null != primaryExtras && null != primaryOverrides) {
            mergeInto(primaryExtras, primaryOverrides);
        }
    }

    private void mergeSecondaryExtras() {
        if (null != secondaryExtras && null != secondaryOverrides) {
            mergeInto(secondaryExtras, secondaryOverrides);
        }
    }

    public String getFlowId() {
        return flowId;
    }

    public void setPrimaryExtras(Map<String, String> map) {
        primaryExtras = map;
    }

    public void setSecondaryExtras(Map<String, String> map) {
        secondaryExtras = map;
    }

    public void setPrimaryOverrides(Map<String, String> map) {
        primaryOverrides = map;
    }

    public void setSecondaryOverrides(Map<String, String> map) {
        secondaryOverrides = map;
    }

    // Only keys already present in dest are overwritten.
    private static void mergeInto(@NonNull Map<String, String> dest, @NonNull Map<String, String> src) {
        for (Map.Entry<String, String> entry : src.entrySet()) {
            if (dest.containsKey(entry.getKey())) {
                dest.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Copies every annotated field and all four map references. The maps are assigned, not
     * duplicated, so a later toMap on either instance can change extras that both share.
     */
    public void copyFrom(ReportInfo from) {
        flowId = from.flowId;
        guid = from.guid;
        seq = from.seq;
        platformType = from.platformType;
        devType = from.devType;
        networkType = from.networkType;
        deviceName = from.deviceName;
        osVer = from.osVer;
        appName = from.appName;
        playerVer = from.playerVer;
        appVer = from.appVer;
        reportProtocolVer = from.reportProtocolVer;
        durationMs = from.durationMs;
        hlsSourceType = from.hlsSourceType;
        playerType = from.playerType;
        urlProtocol = from.urlProtocol;
        containerFormat = from.containerFormat;
        videoEncodeFmt = from.videoEncodeFmt;
        audioEncodeFmt = from.audioEncodeFmt;
        subtitleEncodeFmt = from.subtitleEncodeFmt;
        streamBitrateKbps = from.streamBitrateKbps;
        videoFrameRate = from.videoFrameRate;
        url = from.url;
        resolution = from.resolution;
        dataTransportVer = from.dataTransportVer;
        speedKbps = from.speedKbps;
        useDataTransport = from.useDataTransport;
        dataTransportProtocolVer = from.dataTransportProtocolVer;
        cdnUip = from.cdnUip;
        cdnIp = from.cdnIp;
        platform = from.platform;
        playerConfig = from.playerConfig;
        drmAbility = from.drmAbility;
        primaryExtras = from.primaryExtras;
        secondaryExtras = from.secondaryExtras;
        primaryOverrides = from.primaryOverrides;
        secondaryOverrides = from.secondaryOverrides;
    }
}
