/*
 * Binder client for the account service. It passes the fixed id 120 to the j_2 base and turns the
 * bound binder into the service interface through g_2.a. It also supplies the descriptor, start
 * action, required feature and minimum version the base asks for, and it turns client telemetry
 * on.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.StringDecoder;
import com.google.android.gms.auth.k_2;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.l_2;
import com.google.android.gms.common.internal.g_2;
import com.google.android.gms.common.internal.j_2;

public final class zzam extends j_2 {
    public zzam(Context context, Looper looper, g_2 settings, l_2.b_2 callbacks, l_2.c_2 listener) {
        super(context, looper, 120, settings, callbacks, listener);
    }

    @Override
    protected final IInterface createServiceInterface(IBinder iBinder) {
        return com.google.android.gms.auth.account.g_2.a(iBinder);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return new Feature[]{k_2.l};
    }

    @Override
    public final int getMinApkVersion() {
        // Fixed minimum version value handed to the base class.
        return 12451000;
    }

    @Override
    protected final String getServiceDescriptor() {
        return StringDecoder.decode(17927);
    }

    @Override
    protected final String getStartServiceAction() {
        return StringDecoder.decode(19251);
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }
}
