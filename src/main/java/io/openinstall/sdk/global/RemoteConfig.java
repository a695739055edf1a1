/*
 * Holds remotely supplied feature flags, a cache lifetime and a channel string, and converts them
 * to and from JSON for PrefStore. The Boolean flags are boxed so that null means "not specified".
 * isReportEnabled, isInstallEnabled and isWakeEnabled treat null as enabled, while the matching
 * getters return the raw value. fromJson sets only the keys present in its input and leaves
 * everything else at its default. equals and hashCode cover every field.
 */
package io.openinstall.sdk.global;

import android.text.TextUtils;

import com.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfig {
    private Boolean reportEnabled;
    private Boolean clipboardEnabled;
    private Boolean installEnabled;
    private Boolean wakeEnabled;
    /**
     * Stays 3600 until fromJson or setCacheTtl changes it.
     */
    private long cacheTtl = 3600L;
    private String channel;

    public Boolean getReportEnabled() {
        return reportEnabled;
    }

    public Boolean getInstallEnabled() {
        return installEnabled;
    }

    public boolean isInstallEnabled() {
        return defaultTrue(installEnabled);
    }

    private boolean defaultTrue(Boolean flag) {
        // Only an explicit FALSE gives false; null and TRUE both give true.
        return flag == null || flag;
    }

    public void setCacheTtl(long cacheTtl) {
        this.cacheTtl = cacheTtl;
    }

    public void setInstallEnabled(Boolean installEnabled) {
        this.installEnabled = installEnabled;
    }

    public void setWakeEnabled(Boolean wakeEnabled) {
        this.wakeEnabled = wakeEnabled;
    }

    /**
     * 用另一份配置覆盖所有属性。
     */
    public void copyFrom(RemoteConfig config) {
        this.reportEnabled = config.getReportEnabled();
        // Read directly because this field has no getter.
        this.clipboardEnabled = config.clipboardEnabled;
        this.installEnabled = config.getInstallEnabled();
        this.wakeEnabled = config.getWakeEnabled();
        this.cacheTtl = config.getCacheTtl();
        this.channel = config.getChannel();
    }

    public boolean isReportEnabled() {
        return defaultTrue(reportEnabled);
    }

    public void setReportEnabled(Boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public static RemoteConfig fromJson(String json) {
        RemoteConfig config = new RemoteConfig();
        // Null or empty input gives a default config.
        if (TextUtils.isEmpty(json)) {
            return config;
        }

        try {
            // Unparseable text throws here, so the default config is returned.
            JSONObject o = new JSONObject(json);
            // has() guards each key, so an absent key stays null instead of taking the optBoolean
            // fallback of true. A present value that is not a boolean does become true.
            if (o.has(StringDecoder.decode(15460))) {
                config.setReportEnabled(o.optBoolean(StringDecoder.decode(15460), true));
            }
            if (o.has(StringDecoder.decode(15461))) {
                config.clipboardEnabled = o.optBoolean(StringDecoder.decode(15461), true);
            }
            if (o.has(StringDecoder.decode(15462))) {
                config.setInstallEnabled(o.optBoolean(StringDecoder.decode(15462), true));
            }
            if (o.has(StringDecoder.decode(15463))) {
                config.setWakeEnabled(o.optBoolean(StringDecoder.decode(15463), true));
            }
            if (o.has(StringDecoder.decode(15464))) {
                // optLong yields 0 when the value is not numeric.
                config.setCacheTtl(o.optLong(StringDecoder.decode(15464)));
            }
            if (o.has(StringDecoder.decode(15465))) {
                config.setChannel(o.optString(StringDecoder.decode(15465)));
            }
        } catch (JSONException e) {
        }
        return config;
    }

    public Boolean getWakeEnabled() {
        return wakeEnabled;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        RemoteConfig config = (RemoteConfig) object;

        if (cacheTtl != config.cacheTtl) return false;
        // Boxed Booleans are null-checked first, so null equals only null.
        if (reportEnabled != null ? !reportEnabled.equals(config.reportEnabled) : config.reportEnabled != null)
            return false;
        if (clipboardEnabled != null ? !clipboardEnabled.equals(config.clipboardEnabled) : config.clipboardEnabled != null)
            return false;
        if (installEnabled != null ? !installEnabled.equals(config.installEnabled) : config.installEnabled != null)
            return false;
        if (wakeEnabled != null ? !wakeEnabled.equals(config.wakeEnabled) : config.wakeEnabled != null)
            return false;
        return channel != null ? channel.equals(config.channel) : config.channel == null;
    }

    public boolean isWakeEnabled() {
        return defaultTrue(wakeEnabled);
    }

    @Override
    public int hashCode() {
        int result = reportEnabled != null ? reportEnabled.hashCode() : 0;
        result = 31 * result + (clipboardEnabled != null ? clipboardEnabled.hashCode() : 0);
        result = 31 * result + (installEnabled != null ? installEnabled.hashCode() : 0);
        result = 31 * result + (wakeEnabled != null ? wakeEnabled.hashCode() : 0);
        // Folds the 64-bit TTL into an int by XOR of its two halves, as Long.hashCode does.
        result = 31 * result + (int) (cacheTtl ^ (cacheTtl >>> 32));
        result = 31 * result + (channel != null ? channel.hashCode() : 0);
        return result;
    }

    public long getCacheTtl() {
        return cacheTtl;
    }

    public String getChannel() {
        return channel;
    }

    public String toJson() {
        JSONObject o = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key. Unset flags and an unset channel
            // are therefore left out, and fromJson reads them back as null.
            o.put(StringDecoder.decode(15460), reportEnabled);
            o.put(StringDecoder.decode(15462), installEnabled);
            o.put(StringDecoder.decode(15463), wakeEnabled);
            o.put(StringDecoder.decode(15464), cacheTtl);
            o.put(StringDecoder.decode(15465), channel);
        } catch (JSONException e) {
        }
        return o.toString();
    }

}
