/*
 * Builds API and report URLs by joining a fixed prefix to one of two hosts. rotate advances a
 * static index shared by every instance, so successive calls alternate 0, 1, 0.
 */
package io.openinstall.sdk.global;

import com.SigL360;

public class RotatingAddressProvider implements AddressProvider {
    private static final String[] hosts = new String[] {
            SigL360.d(26136),
            SigL360.d(26137)
    };
    private static int index = 0;
    @Override
    public void rotate() {
        index = (index + 1) % hosts.length;
    }

    @Override
    public String getApiUrl() {
        return SigL360.d(15536) + hosts[index];
    }

    @Override
    public String getReportUrl() {
        return SigL360.d(15538) + hosts[index];
    }
}
