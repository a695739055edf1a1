package com.drake.engine.base;

import android.content.Context;

/**
 * Stand-in for drake Engine's application holder (shortened name ProtocolEncoder): the context of
 * the running application, as the platform reports it.
 */
public final class ProtocolEncoder {

    private ProtocolEncoder() {
    }

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
