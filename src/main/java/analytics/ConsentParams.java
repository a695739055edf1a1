package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import ia.e_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ConsentParams {
    @e_2
    private FirebaseAnalytics.a_2 adStorage;
    @e_2
    private FirebaseAnalytics.a_2 analyticsStorage;

    @ia.d_2
    public final Map<FirebaseAnalytics.b_2, FirebaseAnalytics.a_2> toMap() {
        Map<FirebaseAnalytics.b_2, FirebaseAnalytics.a_2> map = new LinkedHashMap<>();
        if(this.adStorage != null) {
            map.put(FirebaseAnalytics.b_2.a, this.adStorage);
        }

        if(this.analyticsStorage != null) {
            map.put(FirebaseAnalytics.b_2.b, this.analyticsStorage);
        }

        return map;
    }

    @e_2
    public final FirebaseAnalytics.a_2 getAdStorage() {
        return this.adStorage;
    }

    @e_2
    public final FirebaseAnalytics.a_2 getAnalyticsStorage() {
        return this.analyticsStorage;
    }

    public final void setAdStorage(@e_2 FirebaseAnalytics.a_2 adStorage) {
        this.adStorage = adStorage;
    }

    public final void setAnalyticsStorage(@e_2 FirebaseAnalytics.a_2 analyticsStorage) {
        this.analyticsStorage = analyticsStorage;
    }
}
