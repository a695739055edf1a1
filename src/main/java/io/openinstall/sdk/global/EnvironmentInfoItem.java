/*
 * Exposes the environment check as an info item that always reports itself supported. Its value is
 * the string true when EnvironmentChecker flags the context, and null otherwise.
 */
package io.openinstall.sdk.global;

import android.content.Context;

import com.SigL360;

public class EnvironmentInfoItem extends InfoItem {
    private final Context context;

    public EnvironmentInfoItem(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    protected String getKey() {
        return SigL360.d(11134);
    }

    @Override
    protected String fetchValue() {
        return EnvironmentChecker.getInstance().isSuspicious(context) ?
                String.valueOf(true) : null;
    }
}
