package com.appsflyer.attribution;

/**
 * Stand-in for the AppsFlyer SDK's request callback (the SDK is not served here): told whether an
 * attribution request reached the service.
 */
public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int errorCode, String errorDescription);
}
