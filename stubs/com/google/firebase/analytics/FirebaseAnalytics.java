// Stand-in for Firebase Analytics (not served): only the consent types and statuses that
// analytics.ConsentParams maps.
package com.google.firebase.analytics;

public final class FirebaseAnalytics {

    public enum ConsentType {
        AD_STORAGE, ANALYTICS_STORAGE
    }

    public enum ConsentStatus {
        GRANTED, DENIED
    }

    private FirebaseAnalytics() {
    }
}
