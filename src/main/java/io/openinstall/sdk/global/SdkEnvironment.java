/*
 * Process-wide singleton holding SDK settings and state that other code sets: context, app key,
 * source tag, referrer, device id, clip data and several boolean switches. The fields are plain,
 * with no synchronization or volatile, so visibility across threads depends on callers. The
 * trusted and opt-in flags are read lazily from the stored context through MetaDataReader on first
 * access and then cached. The trusted flag is not read if setCachedTrusted has already set it.
 */
package io.openinstall.sdk.global;

import android.content.ClipData;
import android.content.Context;

import androidx.annotation.o0_2;

public class SdkEnvironment {

    /**
     * Eager creation means getInstance needs no lock.
     */
    private static final SdkEnvironment instance = new SdkEnvironment();

    public static SdkEnvironment getInstance() {
        return instance;
    }

    private SdkEnvironment() {
    }

    private Context context;
    private String appKey;
    private String sourceTag;
    private String referrer;
    private String deviceId;

    private boolean enabled = false;
    private boolean skipCache = false;
    private boolean forceRefresh = false;
    private boolean initialized = false;
    private boolean reportEnabled = false;

    /**
     * null means not yet read. Any non-null value stops further reads, including one set through
     * setCachedTrusted.
     */
    private Boolean cachedTrusted;
    private Boolean cachedOptIn;
    private ClipData clipData;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Context getContext() {
        return context;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setClipData(ClipData clipData) {
        this.clipData = clipData;
    }

    public void setSkipCache(boolean skipCache) {
        this.skipCache = skipCache;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    public void setContext(Context context) {
        // Keeps only the application context, so a passed Activity is not retained; a null
        // argument throws here.
        this.context = context.getApplicationContext();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public void setCachedTrusted(Boolean cachedTrusted) {
        this.cachedTrusted = cachedTrusted;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 首次调用时从应用上下文读取并缓存。
     */
    @o0_2
    public Boolean getCachedTrusted() {
        if (cachedTrusted == null) {
            // If MetaDataReader returns null, the read repeats on the next call.
            cachedTrusted = MetaDataReader.readTrustedFlag(this.context);
        }
        return cachedTrusted;
    }

    public ClipData getClipData() {
        return clipData;
    }

    /**
     * 首次调用时从应用上下文读取并缓存。
     */
    public Boolean getCachedOptIn() {
        if (cachedOptIn == null) {
            // Retries on null the same way getCachedTrusted does.
            cachedOptIn = MetaDataReader.readOptInFlag(this.context);
        }
        return cachedOptIn;
    }

    public boolean isSkipCache() {
        return this.skipCache;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public String getReferrer() {
        return referrer;
    }

}
