package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

/**
 * 广播注册兼容类，以提供和旧版本一致的注册接口。
 */
public class ReceiverCompat {
    /**
     * 兼容系统变动，以旧接口方式提供注册调用。
     *
     * @param context 注册UI上下文。
     * @param receiver 注册的广播监听类。
     * @param filter 注册监听的内容。
     * @return 返回注册后的Intent。
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Android 13及以上注册广播时传入RECEIVER_EXPORTED标签，
        // 更低版本不支持传入标签，故添加判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 on, an export flag is required. RECEIVER_EXPORTED lets other apps send
            // to this receiver, as on older versions. The receiver is registered on the
            // application context, so unregister it there too.
            return context.getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            return context.getApplicationContext().registerReceiver(receiver, filter);
        }
    }

    /**
     * 兼容系统变动，以旧接口方式提供注册调用。
     *
     * @param context 注册UI上下文。
     * @param receiver 注册的广播监听类。
     * @param filter 注册监听的内容。
     * @param broadcastPermission 特权对象名称。
     * @param scheduler 注册调度器。
     * @return 返回注册后的Intent。
     */
    public static Intent registerReceiverWithPermission(Context context, BroadcastReceiver receiver, IntentFilter filter,
        String broadcastPermission, Handler scheduler) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Same export flag as above. A null scheduler delivers on the main thread, and
            // broadcastPermission, if set, limits which senders are accepted.
            return context.getApplicationContext().registerReceiver(receiver, filter, broadcastPermission, scheduler,
                Context.RECEIVER_EXPORTED);
        } else {
            return context.getApplicationContext().registerReceiver(receiver, filter, broadcastPermission, scheduler);
        }
    }
}
