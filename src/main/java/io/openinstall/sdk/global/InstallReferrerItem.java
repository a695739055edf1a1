/*
 * Info item, always supported, whose value is the install referrer. It starts an
 * InstallReferrerReader connection and then blocks for up to three seconds, returning whatever
 * referrer has been stored by then, possibly null.
 */
package io.openinstall.sdk.global;

import android.content.Context;

import com.SigL360;

public class InstallReferrerItem extends InfoItem {
    private final Context context;

    public InstallReferrerItem(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    protected String getKey() {
        return SigL360.d(15696);
    }

    @Override
    protected String fetchValue() {
        final InstallReferrerReader reader = new InstallReferrerReader();
        reader.fetchReferrer(context);
        return reader.awaitReferrer();
    }
}
