/*
 * Provides static helpers for reaching the package named by SigL360.d(32983): checking that it is
 * installed, binding and unbinding a ServiceConnection to a class in it, and building a client by
 * type. A lazily created singleton forwards event codes to one listener. Each helper takes its own
 * lock, so a bind and an unbind do not wait on each other, while two binds run one at a time.
 */
package com.tencent.liteav.audio.earmonitor.client;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.SigL360;
import com.tencent.liteav.base.util.LiteavLog;

public final class EarMonitorServiceManager {
    private static EarMonitorServiceManager instance;
    private static final Object monitorLock = new Object();
    private static final Object instanceLock = new Object();
    private static final Object bindLock = new Object();
    private static final Object unbindLock = new Object();
    /**
     * Receives codes passed to sendCommand; while it is null, events are dropped.
     */
    EarMonitorListener listener = null;

    /**
     * Creates the instance on first call under instanceLock, so concurrent callers all receive the
     * same object.
     */
    protected static EarMonitorServiceManager getInstance() {
        EarMonitorServiceManager earMonitorServiceManager;
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new EarMonitorServiceManager();
            }
            earMonitorServiceManager = instance;
        }
        return earMonitorServiceManager;
    }

    protected final void sendCommand(int i) {
        synchronized (monitorLock) {
            // The listener is read once while monitorLock is held, so each event goes to the
            // listener seen at that moment.
            EarMonitorListener earMonitorListener = this.listener;
            if (earMonitorListener != null) {
                earMonitorListener.onEvent(i);
            }
        }
    }

    /**
     * Only type 1 yields a client; a null context or any other type returns null. The client is
     * given the context both in its constructor and in initialize.
     */
    protected static <T extends IEarMonitorCloud> T createClient(int i, Context context) {
        if (context == null) {
            return null;
        }
        if (i != 1) {
            return null;
        }
        EarMonitorClient earMonitorClient = new EarMonitorClient(context);
        earMonitorClient.initialize(context);
        return (T) earMonitorClient;
    }

    protected static void bind(Context context, ServiceConnection serviceConnection, String str) {
        synchronized (bindLock) {
            if (context == null) {
                return;
            }
            Intent intent = new Intent();
            // The target package is the same one isPackageInstalled looks up; str names the
            // service class inside it.
            intent.setClassName(SigL360.d(32983), str);
            try {
                context.bindService(intent, serviceConnection, 1);
            } catch (SecurityException e) {
                // The SecurityException is logged rather than rethrown, so the caller gets no
                // error signal and must not count on the connection arriving.
                LiteavLog.e(SigL360.d(37079), SigL360.d(37080), e.getMessage());
            }
        }
    }

    protected static void unbind(Context context, ServiceConnection serviceConnection) {
        synchronized (unbindLock) {
            if (context != null) {
                // Android's unbindService throws IllegalArgumentException for a connection that is
                // not bound, and that exception is not caught here.
                context.unbindService(serviceConnection);
            }
        }
    }

    /**
     * Returns false for a null context, or when the lookup throws NameNotFoundException and
     * packageInfo stays null. Returns true when the package is found, and also when
     * getPackageManager returns null, because the lookup is then skipped.
     */
    protected static boolean isPackageInstalled(Context context) {
        if (context == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = packageManager.getPackageInfo(SigL360.d(32983), 0);
            } catch (PackageManager.NameNotFoundException e) {
                LiteavLog.e(SigL360.d(37079), SigL360.d(37081));
            }
            return packageInfo != null;
        }
        return true;
    }
}
