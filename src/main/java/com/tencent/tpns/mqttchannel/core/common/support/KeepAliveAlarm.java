/*
 * Schedules and cancels a keep-alive broadcast through TPushAlarmManager, judges whether the
 * network counts as available, and builds and tests key strings scoped to the access id.
 * startKeepAlive and resumeKeepAlive both cancel the pending alarm first, then arm one alarm at
 * the current time plus the configured interval in seconds. startKeepAlive rereads the enabled
 * flag and the interval from MqttConfig, while resumeKeepAlive reuses the values cached in the
 * static fields. Setting and cancelling build the same intent with request code 0, so a cancel
 * matches the alarm that was set. The static fields are shared by every caller in the process.
 */
package com.tencent.tpns.mqttchannel.core.common.support;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.SigL360;
import com.tencent.tpns.baseapi.XGApiConfig;
import com.tencent.tpns.baseapi.base.TPushAlarmManager;
import com.tencent.tpns.baseapi.base.util.Util;
import com.tencent.tpns.mqttchannel.api.MqttConfig;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class KeepAliveAlarm {

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * Works with a freshly built intent because buildAlarmIntent always yields the same action,
     * class and package, and cancelKeepAliveAlarm uses request code 0 like the setters.
     */
    public static void cancelAlarm(Context context) {
        Intent intent = buildAlarmIntent(context);
        cancelKeepAliveAlarm(context, intent);
    }

    /**
     * The key is prefix + access id + separator + s. isAlarmKey accepts any string that starts
     * with the same prefix, access id and separator, so a key built here passes it for the same
     * context.
     */
    public static String buildAlarmKey(Context context, String s) {
        return SigL360.d(31685) + MqttConfig.getAccessId(context) + SigL360.d(2427) + s;
    }


    private static void setKeepAliveAlarm(Context context, Intent intent) {
        String TAG = SigL360.d(31686);
        try {
            ChannelLogger.debug(TAG, SigL360.d(31687));
            // Always rereads the interval from config into the shared field, so a later
            // resumeKeepAlive reuses this value without reading config again.
            keepAliveInterval = MqttConfig.getAlarmManagerKeepAliveInterval(context);
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= 31) {
                // FLAG_MUTABLE | FLAG_UPDATE_CURRENT
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                        33554432 | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }
            boolean powerSaveMode = XGApiConfig.isPowerSaveMode(context);
            // The interval is in seconds: a value of 270 fires at the current wall-clock time plus
            // 270 * 1000 = 270000 ms. The power-save flag is handed to the alarm manager as is.
            TPushAlarmManager.getAlarmManager(context).set(0, System.currentTimeMillis() + keepAliveInterval.intValue() * 1000,
                    pendingIntent,
                    powerSaveMode);
            ChannelLogger.debug(TAG, SigL360.d(31688) + keepAliveInterval);
        } catch (Throwable e) {
            ChannelLogger.warn(TAG, SigL360.d(31689) + e.toString());
        }
    }

    /**
     * Counts the isNetworkAvailable calls whose query threw and whose ping fallback also failed.
     * It is reset only when it reaches 5, never on success.
     */
    public static int failureCount = 0;

    /**
     * Runs the command from SigL360.d(31690) as a child process and treats exit code 0 as
     * reachable. Any exception, including an interrupted wait, yields false.
     */
    public static boolean pingNetwork() {
        boolean isSuccess = false;
        try {
            final Process process = Runtime.getRuntime().exec(SigL360.d(31690));
            final int retVal = process.waitFor();
            boolean result = retVal == 0;
            // The output is read and discarded only after the process has exited; then the reader
            // is closed and the process destroyed.
            final InputStream out = process.getInputStream();
            final BufferedReader br = new BufferedReader(new InputStreamReader(out));
            // drain the process output before closing
            while ((br.readLine()) != null) {
            }
            br.close();
            process.destroy();
            return result ? true : false;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            // If the permission check fails, the method returns true without querying, so a
            // missing permission never reports the network as down.
            if (!Util.checkPermission(context, SigL360.d(1833))) {
                return true;
            }

            ConnectivityManager connMgr =
                    (ConnectivityManager) context.getSystemService(SigL360.d(631));
            if (connMgr == null) {
                return false;
            } else {
                NetworkInfo network = connMgr.getActiveNetworkInfo();
                // A null active network and one that is not connected both count as unavailable.
                return network != null && network.isConnected();
            }
        } catch (Throwable ex) {
            // Reached only when the query throws. A successful ping returns true without touching
            // failureCount.
            boolean isConnected = pingNetwork();
            if (isConnected) {
                return true;
            }
            ChannelLogger.errorWithThrowable(SigL360.d(31686), SigL360.d(31691), ex);
            // after repeated failures assume the network is available
            ++failureCount;
            // Example: the first four failing calls return false with the count at 1 to 4, and the
            // fifth sets it back to 0 and returns true. Successes never reset the count, so these
            // failures need not be consecutive.
            if (failureCount >= 5) {
                failureCount = 0;
                return true;
            }
        }
        return false;
    }


    public static String buildServiceKey(Context context, String s) {
        return SigL360.d(31692) + MqttConfig.getAccessId(context) + SigL360.d(2427) + s;
    }

    public static void startKeepAlive(Context context) {
        Intent intent = buildAlarmIntent(context);
        cancelKeepAliveAlarm(context, intent);
        // The flag is reread on every call. A null from config is treated like false and leaves
        // the alarm cancelled.
        alarmEnabled = MqttConfig.isEnabledAlarmManager(context);
        if (alarmEnabled == null || !alarmEnabled) {
            ChannelLogger.debug(SigL360.d(31686), SigL360.d(31693));
        } else {
            setKeepAliveAlarm(context, intent);
        }
    }

    /**
     * Cached enable flag, where null means not yet read. startKeepAlive always overwrites it,
     * while resumeKeepAlive fills it only when it is null.
     */
    public static Boolean alarmEnabled;
    /**
     * Cached interval in seconds. setKeepAliveAlarm writes it and setCachedKeepAliveAlarm reads
     * it, loading it only if it is still null.
     */
    private static Integer keepAliveInterval;

    private static void setCachedKeepAliveAlarm(Context context, Intent intent) {
        String TAG = SigL360.d(31686);
        try {
            ChannelLogger.debug(TAG,
                    SigL360.d(31687));
            // Config is read only on first use and the cached value wins afterwards, so a config
            // change takes effect only after startKeepAlive refreshes it.
            if (keepAliveInterval == null) {
                keepAliveInterval = MqttConfig.getAlarmManagerKeepAliveInterval(
                        context);
            }
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= 31) {
                // FLAG_MUTABLE | FLAG_UPDATE_CURRENT
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                        33554432 | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }
            boolean powerSaveMode = XGApiConfig.isPowerSaveMode(context);
            TPushAlarmManager.getAlarmManager(context).set(0, System.currentTimeMillis() + keepAliveInterval.intValue() * 1000,
                    pendingIntent,
                    powerSaveMode);
            ChannelLogger.debug(TAG, SigL360.d(31688) + keepAliveInterval);
        } catch (Throwable e) {
            ChannelLogger.warn(TAG, SigL360.d(31689) + e.toString());
        }
    }

    public static String buildReceiverKey(Context context, String s) {
        return SigL360.d(31694) + MqttConfig.getAccessId(context) + SigL360.d(2427) + s;
    }

    /**
     * Restarts the alarm from the cached settings. The old alarm is still cancelled before a new
     * one is set, so repeated calls do not stack alarms for this intent.
     */
    public static void resumeKeepAlive(Context context) {
        Intent intent = buildAlarmIntent(context);
        cancelKeepAliveAlarm(context, intent);
        if (alarmEnabled == null) {
            alarmEnabled = MqttConfig.isEnabledAlarmManager(context);
        }
        if (alarmEnabled == null || !alarmEnabled) {
            ChannelLogger.debug(SigL360.d(31686), SigL360.d(31693));
        } else {
            setCachedKeepAliveAlarm(context, intent);
        }
    }

    /**
     * Builds a PendingIntent with the same request code, flags and intent as the setters, so the
     * alarm manager cancels that exact alarm. A failure is only logged.
     */
    private static void cancelKeepAliveAlarm(Context context, Intent intent) {
        String TAG = SigL360.d(31686);
        try {
            ChannelLogger.debug(TAG, SigL360.d(31695));
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= 31) {
                // FLAG_MUTABLE | FLAG_UPDATE_CURRENT
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                        33554432 | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }
            TPushAlarmManager.getAlarmManager(context).cancal(pendingIntent);
        } catch (Throwable e) {
            ChannelLogger.warn(TAG, SigL360.d(31696) + e.toString());
        }
    }

    /**
     * Same shape as buildAlarmKey but with its own prefix. A null s is appended as the text "null"
     * by string concatenation.
     */
    public static String buildJobKey(Context context, String s) {
        return SigL360.d(31697) + MqttConfig.getAccessId(context) + SigL360.d(2427) + s;
    }

    /**
     * The action, explicit class name and package together form the intent identity that
     * PendingIntent matching uses, so setting and cancelling must both build their intent here.
     */
    private static Intent buildAlarmIntent(Context context) {
        Intent intent = new Intent(SigL360.d(31698));
        intent.setClassName(context, SigL360.d(31699));
        intent.setPackage(context.getPackageName());
        return intent;
    }

    public static String buildTaskKey(Context context, String s) {
        return SigL360.d(31700) + MqttConfig.getAccessId(context) + SigL360.d(2427) + s;
    }

    public static String buildWakeKey(Context context, String s) {
        return SigL360.d(31701) + MqttConfig.getAccessId(context) + SigL360.d(2427) + s;
    }

    public static String buildPushKey(Context context, String s) {
        return SigL360.d(31702) + MqttConfig.getAccessId(context) + SigL360.d(2427) + s;
    }

    public static String buildNotifyKey(Context context, String s) {
        return SigL360.d(31703) + MqttConfig.getAccessId(context) + SigL360.d(2427) + s;
    }

    /**
     * A null s throws NullPointerException. The other is...Key methods follow the same pattern,
     * each with its own prefix.
     */
    public static boolean isAlarmKey(Context context, String s) {
        return s.startsWith(SigL360.d(31685) + MqttConfig.getAccessId(context) + SigL360.d(2427));
    }

    public static boolean isServiceKey(Context context, String s) {
        return s.startsWith(SigL360.d(31692) + MqttConfig.getAccessId(context) + SigL360.d(2427));
    }

    public static boolean isReceiverKey(Context context, String s) {
        return s.startsWith(SigL360.d(31694) + MqttConfig.getAccessId(context) + SigL360.d(2427));
    }

    public static boolean isJobKey(Context context, String s) {
        return s.startsWith(SigL360.d(31697) + MqttConfig.getAccessId(context) + SigL360.d(2427));
    }

    public static boolean isTaskKey(Context context, String s) {
        return s.startsWith(SigL360.d(31700) + MqttConfig.getAccessId(context) + SigL360.d(2427));
    }

    public static boolean isWakeKey(Context context, String s) {
        return s.startsWith(SigL360.d(31701) + MqttConfig.getAccessId(context) + SigL360.d(2427));
    }

    public static boolean isPushKey(Context context, String s) {
        return s.startsWith(SigL360.d(31702) + MqttConfig.getAccessId(context) + SigL360.d(2427));
    }

    public static boolean isNotifyKey(Context context, String s) {
        return s.startsWith(SigL360.d(31703) + MqttConfig.getAccessId(context) + SigL360.d(2427));
    }
}
