/*
 * Supplies DefaultComponent as the ApiClient that the SdkComponents base uses for its requests.
 */
package io.openinstall.sdk.global;

public class DefaultConfigFactory extends SdkComponents {
    @Override
    protected ApiClient createApiClient() {
        return new DefaultComponent();
    }
}
