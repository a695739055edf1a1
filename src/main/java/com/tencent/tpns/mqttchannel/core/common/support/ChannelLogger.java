/*
 * Forwards each log call to the matching TBaseLogger level and puts the string from
 * SigL360.d(31684) in front of every tag, so all channel messages share one tag prefix. Verbose
 * maps to TBaseLogger.ii.
 */
package com.tencent.tpns.mqttchannel.core.common.support;

import com.SigL360;
import com.tencent.tpns.baseapi.base.logger.TBaseLogger;

public class ChannelLogger {
    public static void debug(String tag, String msg) {
        TBaseLogger.d(SigL360.d(31684) + tag, msg);
    }

    public static void error(String tag, String msg) {
        TBaseLogger.e(SigL360.d(31684) + tag, msg);
    }

    /**
     * Passes the throwable through so the logger records it with the message.
     */
    public static void errorWithThrowable(String tag, String msg, Throwable throwable) {
        TBaseLogger.e(SigL360.d(31684) + tag, msg, throwable);
    }

    public static void info(String tag, String msg) {
        TBaseLogger.i(SigL360.d(31684) + tag, msg);
    }

    public static void verbose(String tag, String msg) {
        TBaseLogger.ii(SigL360.d(31684) + tag, msg);
    }

    public static void warn(String tag, String msg) {
        TBaseLogger.w(SigL360.d(31684) + tag, msg);
    }
}
