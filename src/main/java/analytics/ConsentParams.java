/*
 * Holds an optional consent status for ad storage and one for analytics storage, and turns them
 * into the consent-type-to-status map that Firebase Analytics consent calls take. toMap reads
 * whatever the setters last stored.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ConsentParams {
    @Nullable
    private FirebaseAnalytics.ConsentStatus adStorage;
    @Nullable
    private FirebaseAnalytics.ConsentStatus analyticsStorage;

    /**
     * Each call builds a new map and adds an entry only for a field that is set, so two nulls give
     * an empty map. LinkedHashMap keeps ad storage ahead of analytics storage when both are
     * present.
     */
    @NotNull
    public final Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> toMap() {
        Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> map = new LinkedHashMap<>();
        if(this.adStorage != null) {
            map.put(FirebaseAnalytics.ConsentType.AD_STORAGE, this.adStorage);
        }

        if(this.analyticsStorage != null) {
            map.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, this.analyticsStorage);
        }

        return map;
    }

    @Nullable
    public final FirebaseAnalytics.ConsentStatus getAdStorage() {
        return this.adStorage;
    }

    @Nullable
    public final FirebaseAnalytics.ConsentStatus getAnalyticsStorage() {
        return this.analyticsStorage;
    }

    public final void setAdStorage(@Nullable FirebaseAnalytics.ConsentStatus adStorage) {
        this.adStorage = adStorage;
    }

    public final void setAnalyticsStorage(@Nullable FirebaseAnalytics.ConsentStatus analyticsStorage) {
        this.analyticsStorage = analyticsStorage;
    }
}
