/*
 * Takes push payloads that arrive as JSON strings in a Bundle, builds a NotificationMessage from
 * them and posts a system notification. It then passes notification events, keyed by integer
 * codes, to the app's MTCommonReceiver and to reporting messages. A lazily created singleton
 * shares the static activeNotifications map from message id to notification id: showNotification
 * fills it and trims it to a limit from NotifyController, and the cancel methods drain it. Before
 * posting, shouldShowNotification checks string sets persisted through PushPrefs to decide whether
 * to skip a message, and it records new ids in sets capped at 50 entries. Alias messages name an
 * alias and an id, and either cancel a matching notification and report it or forward the derived
 * id with code 3104.
 */
package app.network;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.b3_2;
import androidx.core.app.c3_2;

import com.StringDecoder;
import com.engagelab.privates.common.component.MTCommonReceiver;
import com.engagelab.privates.core.api.MTReporter;
import com.engagelab.privates.push.api.NotificationMessage;
import device.DeviceInfo;
import log.Logger2;
import messaging.MessageSender;
import permission.PermissionChecker;
import push.api.PushApi;
import util.ChannelHelper;
import util.MessageSerializer;
import util.NotificationUtils;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class NotificationReceiver extends MessageDispatcher {
    /**
     * Each posted message id (pid) maps to the notification id used for it. The map is static and
     * concurrent, so every caller and thread sees one map. showNotification adds entries;
     * removeByNotificationId, the eviction loop in showNotification and cancelAllNotifications
     * remove them.
     */
    public static ConcurrentHashMap<String, Integer> activeNotifications = new ConcurrentHashMap<>(); // pid, NotificationId
    public static volatile NotificationReceiver instance3 = null;
    /**
     * Creates the shared instance lazily with double-checked locking. The volatile field ensures
     * that a thread which sees a non-null reference also sees a fully constructed object.
     */
    public static NotificationReceiver getInstance2(){
        if(instance3==null){
            synchronized (NotificationReceiver.class){
                if(instance3==null){
                    instance3=new NotificationReceiver();
                }
            }
        }
        return instance3;
    }

    /**
     * Parses the JSON payload stored in the bundle and returns quietly when the payload, the
     * message id or the nested notification object is missing. Otherwise it shows the notification
     * and forwards the built message with code 3002, the code that onNotificationEvent answers
     * with onNotificationArrived. Any exception, including malformed JSON, is caught and only
     * logged.
     */
    @Override
    public void handleMessage(Context context, Bundle bundle) {
        final String notificationKeys4000 = StringDecoder.decode(714);
        final String cpTag = StringDecoder.decode(16548);
        try {
            String str = bundle.getString(notificationKeys4000);
            if (TextUtils.isEmpty(str)) return;

            JSONObject json = new JSONObject(str);

            // Payloads arriving through this method always pass 0 as the type into the builder
            // below.
            byte type = 0;
            String pid = NotificationUtils.parseMessageId(json);
            if (TextUtils.isEmpty(pid)) {
                Logger2.debug(cpTag, StringDecoder.decode(16549));
                return;
            }

            String businessId = json.optString(StringDecoder.decode(16550));
            // The notification id is derived from the business id when one is present, otherwise
            // from the message id. Two messages that share a business id therefore get the same
            // notification id, and the later notify replaces the earlier notification in the tray.
            int notificationId = TextUtils.isEmpty(businessId) ? NotificationUtils.toNotificationId(pid) : NotificationUtils.toNotificationId(businessId);
            int receivedType = json.optInt(StringDecoder.decode(16551));

            JSONObject notifications = json.optJSONObject(StringDecoder.decode(6106));
            if (notifications == null) {
                Logger2.debug(cpTag, StringDecoder.decode(16552));
                return;
            }

            String notificationTitle = notifications.optString(StringDecoder.decode(6113));
            String contentBody = notifications.optString(StringDecoder.decode(6112));
            Bundle extraBundle = NotificationUtils.toBundle(notifications.optJSONObject(StringDecoder.decode(6109)));
            String iconUrl = notifications.optString(StringDecoder.decode(16553));
            String imageUrl = notifications.optString(StringDecoder.decode(16554));
            // Priority defaults to -1 when the key is absent, so a missing value stays distinct
            // from an explicit 0.
            int priority = notifications.optInt(StringDecoder.decode(6185), -1);
            int version = NotificationUtils.parseVersion(notifications);
            int color = NotificationUtils.parseColor(notifications);
            String androidChannelId = notifications.optString(StringDecoder.decode(6187));
            int alertType = notifications.optInt(StringDecoder.decode(16555));
            String soundUri = notifications.optString(StringDecoder.decode(16556));
            String category = notifications.optString(StringDecoder.decode(16557));
            String[] buttonText = NotificationUtils.parseStringArray(notifications.optString(StringDecoder.decode(16558)));
            String taskId = notifications.optString(StringDecoder.decode(6188));
            String expansionBody = notifications.optString(StringDecoder.decode(6186));
            int expansionType = notifications.optInt(StringDecoder.decode(16559));
            String expansionIcon = notifications.optString(StringDecoder.decode(16560));
            String bigText = notifications.optString(StringDecoder.decode(6189));


            // The same message object is both displayed and forwarded below, so any changes
            // showNotification makes to it travel with the forwarded parcel.
            NotificationMessage message = new NotificationMessage()
                    .a0(pid).c0(businessId).S(bigText)
                    .d0(type).b0(notificationId)
                    .i0(iconUrl).Z(imageUrl)
                    .m0(notificationTitle).P(contentBody)
                    .L(receivedType).T(extraBundle)
                    .l0(alertType).J(soundUri)
                    .V(buttonText).H(category)
                    .R(priority).g0(version)
                    .U(color).M(androidChannelId)
                    .j0(expansionBody).O(taskId)
                    .Y(expansionIcon).G(expansionType);

            // Defaults to true when the key is absent, so the suppression checks in
            // shouldShowNotification run unless the sender explicitly passes false.
            boolean isManual = bundle.getBoolean(StringDecoder.decode(6190), true);
            showNotification(context, message, isManual);

            // Sent after showNotification whether or not it posted anything, because
            // showNotification returns no result. When it returned early, the message still
            // carries the parsed title and content rather than the computed ones.
            Bundle data = new Bundle();
            data.putParcelable(notificationKeys4000, message);
            MessageSender.sendMessage(context, 3002, data);
        } catch (Throwable e) {
            Logger2.debug(cpTag, StringDecoder.decode(6191) + e.getMessage());
        }
    }

    /**
     * Returns null for an empty string. Otherwise it parses the URI with no flags, adds a category
     * and clears the component and selector, so the intent resolves only through its action, data,
     * categories and any package it names.
     */
    public final Intent parseIntent(String intentStr) throws URISyntaxException {
        if (TextUtils.isEmpty(intentStr)) {
            return null;
        }

        Intent intent = Intent.parseUri(intentStr, 0);
        intent.addCategory(StringDecoder.decode(13789));
        intent.setComponent(null);
        intent.setSelector(null);
        return intent;
    }
    /**
     * Removes at most one entry whose value equals the id. If several message ids share that
     * notification id, for example through a common business id, the other entries remain in the
     * map.
     */
    public void removeByNotificationId(int notificationIdToRemove) {
        final String cpTag = StringDecoder.decode(16548);
        // 检查集合是否存在
        if (activeNotifications == null) {
            Logger2.debug(cpTag, StringDecoder.decode(16561));
            return;
        }
        // 检查目标 notificationId 是否存在
        if (!activeNotifications.containsValue(notificationIdToRemove)) {
            Logger2.debug(cpTag, StringDecoder.decode(16562) + notificationIdToRemove);
            return;
        }
        // 遍历 entrySet
        Iterator<Map.Entry<String, Integer>> iterator = activeNotifications.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> entry = iterator.next();
            // getValue() is unboxed here, so this is a numeric comparison and not an Integer
            // identity check.
            if (entry.getValue() == notificationIdToRemove) {
                iterator.remove(); // 安全删除
                break; // 找到后立即退出循环
            }
        }
        Logger2.debug(cpTag, StringDecoder.decode(16563) +  activeNotifications.size());
    }
    /**
     * Does nothing when DeviceInfo reports launching as disabled. Otherwise it starts the
     * configured launch activity by class name when one is set, or else the package's default
     * launcher intent. Failures are only logged.
     */
    public final void openApp(Context context) {
        final String cpTag = StringDecoder.decode(16548);
        try {
            if (DeviceInfo.isLaunchDisabled()) {
                Logger2.debug(cpTag, StringDecoder.decode(16564) + PushApi.sdkVersion + StringDecoder.decode(16565));
                return;
            } else {
                Logger2.debug(cpTag, StringDecoder.decode(16564) + PushApi.sdkVersion + StringDecoder.decode(16566));
            }

            String launchActivity = DeviceInfo.getLaunchActivity();
            if (!TextUtils.isEmpty(launchActivity)) {
                launchActivity(context, launchActivity);
            } else {
                launchMainActivity(context);
            }
        } catch (Throwable e) {
            Logger2.warn(cpTag, StringDecoder.decode(16567) + e.getMessage());
        }
    }
    /**
     * Adds pid to the persisted set for the given type. A null set starts as an empty
     * LinkedHashSet. A set with 50 or more entries is trimmed from the front of its iteration
     * order until it holds 49, which leaves room for the new id. Example: a set of 52 loses its
     * first three entries, then the add brings it to 50. Adding a pid that is already present
     * leaves the set at 49. An empty pid changes nothing.
     */
    public final void addTagToCache(Context context, byte type, String pid, Set<String> tagSet) {
        if (TextUtils.isEmpty(pid)) return;
        // 初始化集合（如果为空）
        if (tagSet == null) tagSet = new LinkedHashSet<>();
        // 淘汰：如果集合大小 >= 50，移除最早插入的元素（从头部开始删）
        else if (tagSet.size() >= 50) {
            Iterator<String> iterator = tagSet.iterator();
            while (iterator.hasNext()) {
                iterator.next();
                // 再次检查大小，避免过度删除
                if (tagSet.size() >= 50) {
                    iterator.remove(); // 删除最早的元素
                } else {
                    break; // 已达到限制，停止删除
                }
            }
        }

        tagSet.add(pid);
        String logMsg = StringDecoder.decode(16568) + pid;
        Logger2.debug(StringDecoder.decode(16548), logMsg);
        // The caller's set is changed in place before it is saved, so a set read from PushPrefs
        // and passed in here also reflects the new entry.
        PushPrefs.saveTagsOfType(context, type, tagSet);
    }
    /**
     * Cancels the notification in the system tray first, then drops its entry so the in-memory map
     * follows the tray.
     */
    public final void cancelNotification(Context context, int notificationId) {
        NotificationManager nm = (NotificationManager) context.getSystemService(StringDecoder.decode(3755));
        String logMsg = StringDecoder.decode(16569) + notificationId;
        Logger2.debug(StringDecoder.decode(16548), logMsg);
        nm.cancel(notificationId);
        removeByNotificationId(notificationId);
    }
    /**
     * Reads the message from the same bundle key handleMessage uses and dispatches on the event
     * code. Code 3002 calls onNotificationArrived, 3003 handles a click, 3004 calls
     * onNotificationDeleted, 3005 only forwards, and 3303 calls onNotificationUnShow. Each
     * forwarded service code (3998, 3997, 3996, 3995) is one that reportNotificationEvent maps to
     * a report. Returns early without reporting when there is no message or no registered
     * MTCommonReceiver.
     */
    public void onNotificationEvent(Context context, int behavior, Bundle data) {
        final String cpTag = StringDecoder.decode(16548);
        try {
            // The class loader must be set before getParcelable, otherwise the Bundle may be
            // unable to find the NotificationMessage class when unparceling it.
            data.setClassLoader(NotificationMessage.class.getClassLoader());
            NotificationMessage message = data.getParcelable(StringDecoder.decode(714));
            if (message == null) return;

            MTCommonReceiver receiver = DeviceInfo.getCommonReceiver(context);
            if (receiver == null) return;

            switch (behavior) {
                case 3002:
                    receiver.onNotificationArrived(context, message);
                    MessageSender.sendToService(context, 3998, data);
                    break;
                case 3003:
                    Logger2.warn(cpTag, StringDecoder.decode(16570));
                    String uri = message.u();
                    // The target opens only when PermissionChecker allows the value of u(). When
                    // the SDK version string has the fixed prefix, type 0 opens the app, type 8
                    // launches the target intent and any other type opens nothing. Any other SDK
                    // version always goes through launchTargetIntent.
                    if (PermissionChecker.isAllowed(context, uri, message.s())) {
                        Logger2.debug(cpTag, StringDecoder.decode(16571) + uri);
                        if (PushApi.sdkVersion.startsWith(StringDecoder.decode(3118))) {
                            if (message.z() == 0) openApp(context);
                            if (message.z() == 8) launchTargetIntent(context, message);
                        } else {
                            launchTargetIntent(context, message);
                        }
                    } else {
                        Logger2.debug(cpTag, StringDecoder.decode(16572) + uri);
                    }
                    // The click callback and the report run whether or not anything was launched
                    // above.
                    receiver.onNotificationClicked(context, message);
                    MessageSender.sendToService(context, 3997, data);
                    break;
                case 3004:
                    receiver.onNotificationDeleted(context, message);
                    MessageSender.sendToService(context, 3996, data);
                    break;
                case 3005:
                    MessageSender.sendToService(context, 3995, data);
                    break;
                case 3303:
                    receiver.onNotificationUnShow(context, message);
                    break;
            }
        } catch (Throwable e) {
            Logger2.warn(cpTag, StringDecoder.decode(16139) + e.getMessage());
        }
    }
    /**
     * With no intent string, falls back to openApp. Otherwise the parsed intent gets NEW_TASK,
     * which starting an activity from a non-activity context requires, and CLEAR_TOP. It also
     * carries the whole message, serialized as JSON, in its extras. When the URI named no package,
     * the intent is limited to this app's package. Failures are only logged.
     */
    public final void launchTargetIntent(Context context, NotificationMessage message) {
        final String cpTag = StringDecoder.decode(16548);
        try {
            String intentUri = message.u();
            if (TextUtils.isEmpty(intentUri)) {
                Logger2.debug(cpTag, StringDecoder.decode(16564) + PushApi.sdkVersion + StringDecoder.decode(16573));
                openApp(context);
            } else {
                Logger2.debug(cpTag, StringDecoder.decode(16564) + PushApi.sdkVersion + StringDecoder.decode(16574));
                Intent intent = parseIntent(intentUri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle data = new Bundle();
                data.putString(StringDecoder.decode(16575), MessageSerializer.toJson(message));
                intent.putExtras(data);
                if (TextUtils.isEmpty(intent.getPackage())) {
                    intent.setPackage(context.getPackageName());
                }
                context.startActivity(intent);
            }
        } catch (Throwable e) {
            Logger2.warn(cpTag, StringDecoder.decode(16576) + e.getMessage());
        }
    }
    /**
     * Posts one notification, unless one of the early exits applies: a pending ActiveReporter
     * report for the fixed n() value, a failed suppression check, being outside the schedule, or
     * an empty i(). The message's title and content are overwritten with the computed ones.
     * Entries beyond the NotifyController limit are evicted, then the message is recorded in
     * activeNotifications and posted under x().
     */
    public final void showNotification(Context context, NotificationMessage message, boolean showWhenNotificationOff) {
        String notificationType = message.n();
        final String cpTag = StringDecoder.decode(16548);
        // When n() equals a fixed value and ActiveReporter has a pending report, the message is
        // not shown. Instead it is handed on with code 3303, the code that onNotificationEvent
        // answers with onNotificationUnShow.
        if (StringDecoder.decode(286).equals(notificationType) && ActiveReporter.getInstance().isReportPending()) {
            Logger2.debug(cpTag, StringDecoder.decode(16577));
            Bundle pushPayload = new Bundle();
            pushPayload.putParcelable(StringDecoder.decode(714), message);
            MessageSender.sendMessage(context, 3303, pushPayload);
            return;
        }
        int apiVersion = Build.VERSION.SDK_INT;
        Logger2.debug(cpTag, StringDecoder.decode(16578) + message.toString());
        byte type = message.z();
        String pid = message.w();
        String businessId = message.y();
        // When the flag is false, the suppression checks are skipped and the persisted sets are
        // not updated for this message.
        if (showWhenNotificationOff && !shouldShowNotification(context, type, pid, businessId)) return;

        // Outside the NotifyController schedule, nothing is posted and activeNotifications is left
        // unchanged.
        if (!NotifyController.getInstance().isWithinSchedule(context)) {
            Logger2.warn(cpTag, StringDecoder.decode(16579) + PushPrefs.getMobile(context));
            return;
        }

        if (TextUtils.isEmpty(message.i())) {
            Logger2.warn(cpTag, StringDecoder.decode(16580) + message.toString());
            return;
        }

        // Computed once and passed to the channel, defaults, sound, priority and visibility
        // helpers, so all of them see the same window state.
        boolean withinTimeWindow = NotifyController.getInstance().isWithinTimeWindow(context);

        Notification.Builder builder;
        // From API 26 every notification must belong to a channel, so the builder is created with
        // the channel id that ChannelHelper chooses. Older versions use the constructor without a
        // channel.
        if (apiVersion >= 26) {
            c3_2.a();
            builder = b3_2.a(context, ChannelHelper.getChannelId(context, withinTimeWindow, message));
        } else {
            builder = new Notification.Builder(context);
        }

        // Auto-cancel removes the notification from the tray when it is tapped; the content intent
        // still fires.
        builder.setAutoCancel(true);
        builder.setWhen(System.currentTimeMillis());

        String title = NotificationUtils.getTitle(context, message);
        builder.setContentTitle(title);
        // The computed title and content are copied back into message. The parcel sent
        // afterwards as the arrival event carries what was actually displayed.
        message.m0(title);

        String text = NotificationUtils.getContent(context, message);
        builder.setContentText(NotificationUtils.getContent(context, message));
        message.P(text);

        int defaults = NotificationUtils.getDefaults(context, withinTimeWindow, message);
        builder.setDefaults(defaults);

        // The content and delete intents carry codes 3003 and 3004 as strings, the same codes as
        // the click and delete cases in onNotificationEvent.
        builder.setContentIntent(NotificationUtils.createPendingIntent(context, String.valueOf(3003), message));
        builder.setDeleteIntent(NotificationUtils.createPendingIntent(context, String.valueOf(3004), message));

        // Only a positive resource id is applied. A non-null Icon from getSmallIcon further down
        // replaces it, because the later setSmallIcon call wins.
        int smallIconId = NotificationUtils.getSmallIconRes(context);
        if (smallIconId > 0) builder.setSmallIcon(smallIconId);

        Bitmap largeIcon = NotificationUtils.getLargeIcon(context, message.v());
        if (largeIcon != null) builder.setLargeIcon(largeIcon);

        Uri sound = NotificationUtils.getSound(context, withinTimeWindow, message);
        if (sound != null) builder.setSound(sound);

        // A non-null custom RemoteViews replaces the standard content layout.
        RemoteViews remoteViews = NotificationUtils.getRemoteViews(context, message);
        if (remoteViews != null) builder.setContent(remoteViews);

        builder.setPriority(NotificationUtils.getPriority(context, withinTimeWindow, message));
        builder.setStyle(NotificationUtils.getStyle(context, message));
        builder.setVisibility(NotificationUtils.getVisibility(context, withinTimeWindow, message));

        if (!TextUtils.isEmpty(message.g())) {
            builder.setCategory(message.g());
        }

        Icon smallIcon = NotificationUtils.getSmallIcon(context, message);
        if (smallIcon != null) builder.setSmallIcon(smallIcon);

        builder.setShowWhen(true);
        NotificationManager nm = (NotificationManager) context.getSystemService(StringDecoder.decode(3755));
         // The returned count serves as the upper bound on entries in activeNotifications.
         int retryCount = NotifyController.getInstance().getRetryCount(context);

        // 1. 检查是否已达到最大限制
        if (activeNotifications.size() >= retryCount) {
            // 获取所有key并排序（默认字典序）
            Object[] keys = activeNotifications.keySet().toArray();
            // Keys are message ids compared as strings. For example, "10" sorts before "9" and is
            // evicted first.
            Arrays.sort(keys);

            // 2. 循环移除 pid 较小的旧通知，直到满足条件
            for (Object key : keys) {
                Integer notificationId = activeNotifications.get(key);
                final String cpTag2 = StringDecoder.decode(16548);
                String logMsg2 = StringDecoder.decode(16581) + activeNotifications.size()
                                + StringDecoder.decode(16582) +  retryCount
                                + StringDecoder.decode(16583) + key
                                + StringDecoder.decode(16584) + notificationId + StringDecoder.decode(869);
                Logger2.debug(cpTag2, logMsg2);

                // Each evicted notification is cancelled in the tray before its entry leaves the
                // map. Example: with a cap of 3 and 3 entries, one is removed, leaving 2, and the
                // put below brings the map back to 3. With a cap of 0, every entry is removed.
                nm.cancel(notificationId);
                activeNotifications.remove(key);

                // 移除后再次检查，若满足条件则退出循环
                if (activeNotifications.size() < retryCount) {
                    break;
                }
            }
        }

        // Keyed by message id, so posting the same id again overwrites its entry instead of
        // growing the map.
        activeNotifications.put(message.w(), message.x());
        final String cpTag1 = StringDecoder.decode(16548);
        String logMsg1 = StringDecoder.decode(16585) + activeNotifications.size();
        Logger2.debug(cpTag1, logMsg1);
        final Notification notification = builder.build();
        // Runs on the built Notification, after every builder setting and before notify posts it.
        NotificationUtils.applyToNotification(context, notification, message.a());
        // Posting with an id that is already in the tray replaces that notification.
        nm.notify(message.x(), notification);
        final String cpTag2 = StringDecoder.decode(16548);
        String logMsg2 = StringDecoder.decode(16586) + message.x();
        Logger2.debug(cpTag2, logMsg2);
        }

    /**
     * Starts an activity of this package by class name. SINGLE_TOP with CLEAR_TOP reuses an
     * existing instance and clears what is above it, and NEW_TASK allows a start from a
     * non-activity context. Failures, such as an unknown class name, are only logged.
     */
    public final void launchActivity(Context context, String activityName) {
        try {
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), activityName);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
            final String cpTag = StringDecoder.decode(16548);
            String logMsg = StringDecoder.decode(16587) + e.getMessage();
            Logger2.warn(cpTag, logMsg);
        }
    }
    /**
     * Builds one JSON item holding the command, the error code, the pid and the fixed value 1069,
     * then sends it twice. Once it goes wrapped in MTReporter to the service with code 2233, and
     * once as a plain string with code 3202. handleAliasCommand calls it with error code 8 and an
     * empty pid.
     */
    public final void reportCommandResult(Context context, String command, byte errorCode, String pid) {
        try {
            JSONObject item = new JSONObject();
            item.put(StringDecoder.decode(16543), command);
            item.put(StringDecoder.decode(16544), errorCode);
            item.put(StringDecoder.decode(16545), pid);
            item.put(StringDecoder.decode(989), 1069);
            MTReporter report = new MTReporter()
                    .e(StringDecoder.decode(16546))
                    .d(item.toString());
            Bundle data = new Bundle();
            data.putParcelable(StringDecoder.decode(4554), report);
            MessageSender.sendToService(context, 2233, data);

            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(4512), item.toString());
            MessageSender.sendMessage(context, 3202, bundle);
        } catch(Throwable e) {
            final String cpTag = StringDecoder.decode(16548);
            String logMsg = StringDecoder.decode(16588) + e.getMessage();
            Logger2.warn(cpTag, logMsg);
        }
    }
    /**
     * Records pid in the pending set, then looks for alias first in the type-0 set and then in the
     * type-8 set. On a hit, if the notification with the id derived from pid is still in the tray,
     * it is cancelled and reported; otherwise the method only logs. Either way a hit ends the
     * call. With no hit in either set, the derived id is forwarded with code 3104.
     */
    public final void handleAliasCommand(Context context, String alias, String pid) {
        String logMsg = StringDecoder.decode(16589) + alias + StringDecoder.decode(16590) + pid;
        final String cpTag = StringDecoder.decode(16548);
        Logger2.debug(cpTag, logMsg);

        // 1. 添加到临时缓存
        addAliasToTempCache(context, pid, PushPrefs.getPendingTags(context));

        int notificationId = NotificationUtils.toNotificationId(pid);

        // 2. 处理现有alias标签
        Set<String> aliasSet = PushPrefs.getTagsOfType(context, (byte) 0);
        if (aliasSet != null && aliasSet.contains(alias)) {
            if (isNotificationActive(context, notificationId, true)) {
                cancelNotification(context, notificationId); // 取消通知
                // Type-0 hits report through reportAliasRemoval with value 1068; the type-8 branch
                // below uses reportCommandResult with 1069.
                reportAliasRemoval(context, alias); // 上报结果
            } else {
                String logMsg1 = StringDecoder.decode(16592) + pid + StringDecoder.decode(16591);
                Logger2.debug(cpTag, logMsg1);
            }
            return;
        }

        // 3. 处理本地标签
        final String cpTag1 = StringDecoder.decode(16548);
        String logMsg1 = StringDecoder.decode(16593) + alias + StringDecoder.decode(16594);
        Logger2.debug(cpTag1, logMsg1);
        Set<String> localTagSet = PushPrefs.getTagsOfType(context, (byte) 8);
        if (localTagSet != null && localTagSet.contains(alias)) {
            if (isNotificationActive(context, notificationId, true)) {
                cancelNotification(context, notificationId); // 取消通知
                reportCommandResult(context, alias, (byte) 8, "");  // 上报结果
            } else {
                String logMsg2 = StringDecoder.decode(16592) + pid + StringDecoder.decode(16591);
                Logger2.debug(cpTag, logMsg2);
            }
            return;
        }

        // 4. 都未命中时转交处理
        final String cpTag11 = StringDecoder.decode(16548);
        String logMsg11 = StringDecoder.decode(16593) + alias + StringDecoder.decode(16595);
        Logger2.debug(cpTag11, logMsg11);
        String logMsg2 = StringDecoder.decode(16596) + alias;
        Logger2.debug(cpTag, logMsg2);
        Bundle data = new Bundle();
        data.putInt(StringDecoder.decode(16597), notificationId);
        MessageSender.sendMessage(context, 3104, data);
    }
    /**
     * Uses the same capped insert as addTagToCache: a set of 50 loses its first entry in iteration
     * order, then holds 50 again after the add. It saves through saveTagSet, the set that step 2
     * of shouldShowNotification reads back with getTagSet.
     */
    public final void addAliasToCache(Context context, String alias, Set<String> aliasSet) {
        if (TextUtils.isEmpty(alias)) return;

        // 初始化集合（如果为空）
        if (aliasSet == null) aliasSet = new LinkedHashSet<>();
            // 淘汰：如果集合大小 >= 50，移除最早插入的元素（从头部开始删）
        else if (aliasSet.size() >= 50) {
            Iterator<String> iterator = aliasSet.iterator();
            while (iterator.hasNext()) {
                iterator.next();
                // 再次检查大小，避免过度删除
                if (aliasSet.size() >= 50) {
                    iterator.remove(); // 删除最早的元素
                } else {
                    break; // 已达到限制，停止删除
                }
            }
        }

        aliasSet.add(alias);
        String logMsg = StringDecoder.decode(16598) + alias;
        final String cpTag = StringDecoder.decode(16548);
        Logger2.debug(cpTag, logMsg);
        PushPrefs.saveTagSet(context, aliasSet);
    }

    /**
     * Returns false when pid is in the type's set, in the tag set or in the pending set; the
     * pending case also reports a removal. If instead alias is in the type's set, the message
     * shows only while the notification with alias's derived id is still in the tray. Every true
     * result records pid in the type's set and alias in the tag set, so the same pid is suppressed
     * next time. An empty pid skips steps 1 to 3 and is not recorded.
     */
    public final boolean shouldShowNotification(Context context, byte type, String pid, String alias) {
        // 1. 检查本地标签（type + pid）
        Set<String> localTags = PushPrefs.getTagsOfType(context, type);
        if (localTags != null && !localTags.isEmpty() && !TextUtils.isEmpty(pid) && localTags.contains(pid)) {
            String logMsg = StringDecoder.decode(16592) + pid + StringDecoder.decode(16599);
            Logger2.debug(StringDecoder.decode(16548), logMsg);
            return false;
        }

        // 2. 检查已缓存的 alias 集合
        Set<String> topicSet = PushPrefs.getTagSet(context);
        // A pid that an earlier message named as its alias is suppressed.
        if (topicSet != null && !topicSet.isEmpty() && !TextUtils.isEmpty(pid) && topicSet.contains(pid)) {
            String logMsg = StringDecoder.decode(16592) + pid + StringDecoder.decode(16600);
            Logger2.debug(StringDecoder.decode(16548), logMsg);
            return false;
        }

        // 3. 检查待处理集合
        Set<String> unsubscribeSet = PushPrefs.getPendingTags(context);
        if (unsubscribeSet != null && !unsubscribeSet.isEmpty() && !TextUtils.isEmpty(pid) && unsubscribeSet.contains(pid)) {
            String logMsg = StringDecoder.decode(16592) + pid + StringDecoder.decode(16601);
            Logger2.debug(StringDecoder.decode(16548), logMsg);
            // The pid stays in the pending set, so each later arrival of it is suppressed and
            // reported again.
            reportAliasRemoval(context, pid);
            return false;
        }

        // 4. 检查本地标签（type + alias）
        if (localTags != null && !localTags.isEmpty() && !TextUtils.isEmpty(alias) && localTags.contains(alias)) {
            final String cpTag = StringDecoder.decode(16548);
            String logMsg = StringDecoder.decode(16602) + alias + StringDecoder.decode(16599);
            Logger2.debug(cpTag, logMsg);

            // 检查该 alias 对应的通知是否仍在通知栏
            int pastNotificationId = NotificationUtils.toNotificationId(alias);
            boolean isPastNotificationActive = isNotificationActive(context, pastNotificationId, true);

            if (isPastNotificationActive) {
                final String cpTag1 = StringDecoder.decode(16548);
                String logMsg1 = StringDecoder.decode(16602) + alias + StringDecoder.decode(16603);
                Logger2.debug(cpTag1, logMsg1);
                // The caches are written only on the paths that return true.
                addTagToCache(context, type, pid, localTags);
                addAliasToCache(context, alias, topicSet);
                return true;
            } else {
                return false;
            }
        }

        // 5. 默认情况保存标签并显示通知
        addTagToCache(context, type, pid, localTags);
        addAliasToCache(context, alias, topicSet);
        return true;
    }

    /**
     * Compares the id of each notification this app currently has in the tray and returns true on
     * the first match. An empty tray gives false.
     */
    public final boolean isNotificationActive(Context context, int notificationId, boolean isAlias) {
        NotificationManager nm = (NotificationManager) context.getSystemService(StringDecoder.decode(3755));
        for (StatusBarNotification notification : nm.getActiveNotifications()) {
            String logMsg = StringDecoder.decode(16604) + notification.getId();
            Logger2.debug(StringDecoder.decode(16548), logMsg);
            if (notification.getId() == notificationId) return true;
        }
        return false;
    }
    /**
     * Uses the package's launcher intent. If none is declared, the intent is null and the
     * resulting exception is caught and logged.
     */
    public final void launchMainActivity(Context context) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
            String logMsg = StringDecoder.decode(16605) + e.getMessage();
            Logger2.warn(StringDecoder.decode(16548), logMsg);
        }
    }
    /**
     * Turns the service codes sent by onNotificationEvent into a report. A type-0 message carries
     * only its id and goes out with code 3201. Other types also add the type and the value of A(),
     * and use a different report kind with code 3202. Codes 3998, 3997, 3996 and 3995 add the
     * values 1018, 1000, 1038 and 1028. Any other code sends the item without such a value.
     */
    public void reportNotificationEvent(Context context, int behavior, Bundle data) {
        final String cpTag = StringDecoder.decode(16548);
        try {
            data.setClassLoader(NotificationMessage.class.getClassLoader());
            NotificationMessage notificationMessage = data.getParcelable(StringDecoder.decode(714));
            if (notificationMessage == null) return;

            String reportType;
            int service;

            JSONObject item = new JSONObject();
            item.put(StringDecoder.decode(16543), notificationMessage.w());
            if (notificationMessage.z() != 0) {
                item.put(StringDecoder.decode(16544), notificationMessage.z());
                item.put(StringDecoder.decode(16545), notificationMessage.A());
                reportType = StringDecoder.decode(16546);
                service = 3202;
            } else {
                reportType = StringDecoder.decode(16547);
                service = 3201;
            }

            switch (behavior) {
                case 3998:
                    Logger2.debug(cpTag, StringDecoder.decode(16606) + notificationMessage.toString());
                    item.put(StringDecoder.decode(989), 1018);
                    break;
                case 3997:
                    Logger2.debug(cpTag, StringDecoder.decode(16607) + notificationMessage.toString());
                    item.put(StringDecoder.decode(989), 1000);
                    break;
                case 3996:
                    Logger2.debug(cpTag, StringDecoder.decode(16608) + notificationMessage.toString());
                    item.put(StringDecoder.decode(989), 1038);
                    break;
                case 3995:
                    Logger2.debug(cpTag, StringDecoder.decode(16609) + notificationMessage.toString());
                    item.put(StringDecoder.decode(989), 1028);
                    break;
                default:
                    break;
            }

            MTReporter report = new MTReporter()
                    .e(reportType)
                    .d(item.toString());
            Bundle reportBundle = new Bundle();
            reportBundle.putParcelable(StringDecoder.decode(4554), report);
            MessageSender.sendToService(context, 2233, reportBundle);

            Bundle reportDataBundle = new Bundle();
            reportDataBundle.putString(StringDecoder.decode(4512), item.toString());
            MessageSender.sendMessage(context, service, reportDataBundle);
        } catch (Throwable e) {
            String logMsg = StringDecoder.decode(16172) + e.getMessage();
            Logger2.warn(cpTag, logMsg);
        }
    }
    /**
     * With a bundle, cancels only the single id stored in it; Bundle.getInt gives 0 when the key
     * is missing. Without a bundle, it cancels every id tracked in activeNotifications and empties
     * the map. Notifications in the tray that are not tracked are left alone.
     */
    public void cancelAllNotifications(Context context, Bundle granter) {
        final String cpTag = StringDecoder.decode(16548);
        // 指定了通知 id 时只取消该通知
        if (granter != null) {
            cancelNotification(context, granter.getInt(StringDecoder.decode(15980)));
        } else {
            if (activeNotifications.isEmpty()) {
                return;
            }
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(3755));
            for (Map.Entry<String, Integer> entry : activeNotifications.entrySet()) {
                mNotificationManager.cancel(entry.getValue());
                String url3 = entry.getKey();
                Integer pid2 = entry.getValue();
                String logMsg = StringDecoder.decode(16610) + url3 + StringDecoder.decode(16611) + pid2;
                Logger2.debug(cpTag, logMsg);
            }
            activeNotifications.clear();

            String logMsg1 = StringDecoder.decode(16612) + activeNotifications.size();
            Logger2.debug(cpTag, logMsg1);
        }
    }
    /**
     * Sends the same two ways as reportCommandResult, but the item holds only the alias and the
     * fixed value 1068. It uses the report kind and message code 3201 that type-0 events use.
     */
    public final void reportAliasRemoval(Context context, String alias) {
        try {
            JSONObject item = new JSONObject();
            item.put(StringDecoder.decode(16543), alias);
            item.put(StringDecoder.decode(989), 1068);
            MTReporter report = new MTReporter()
                    .e(StringDecoder.decode(16547))
                    .d(item.toString());
            Bundle reportBundle = new Bundle();
            reportBundle.putParcelable(StringDecoder.decode(4554), report);
            MessageSender.sendToService(context, 2233, reportBundle);

            Bundle reportDataBundle = new Bundle();
            reportDataBundle.putString(StringDecoder.decode(4512), item.toString());
            MessageSender.sendMessage(context, 3201, reportDataBundle);
        } catch(Throwable e) {
            String logMsg = StringDecoder.decode(16588) + e.getMessage();
            Logger2.warn(StringDecoder.decode(16548), logMsg);
        }
    }
    /**
     * Uses the same capped insert as addAliasToCache, but writes to the pending set that step 3 of
     * shouldShowNotification reads. handleAliasCommand passes a pid as the value here.
     */
    public final void addAliasToTempCache(Context context, String alias, Set<String> aliasSet) {
        if (TextUtils.isEmpty(alias)) return;

        // 初始化集合（如果为空）
        if (aliasSet == null) aliasSet = new LinkedHashSet<>();
            // 淘汰：如果集合大小 >= 50，移除最早插入的元素（从头部开始删）
        else if (aliasSet.size() >= 50) {
            Iterator<String> iterator = aliasSet.iterator();
            while (iterator.hasNext()) {
                iterator.next();
                // 再次检查大小，避免过度删除
                if (aliasSet.size() >= 50) {
                    iterator.remove(); // 删除最早的元素
                } else {
                    break; // 已达到限制，停止删除
                }
            }
        }

        aliasSet.add(alias);
        String logMsg = StringDecoder.decode(16613) + alias;
        final String cpTag = StringDecoder.decode(16548);
        Logger2.debug(cpTag, logMsg);
        PushPrefs.savePendingTags(context, aliasSet);
    }
    public void handleAliasMessage(Context context, Bundle data) {
        final String cpTag = StringDecoder.decode(16548);
        try {
            String str = data.getString(StringDecoder.decode(4554));
            if (TextUtils.isEmpty(str)) return;

            JSONObject json = new JSONObject(str);
            Logger2.debug(cpTag, StringDecoder.decode(16614) + Logger2.formatJson(json));

            String messageBody = json.optString(StringDecoder.decode(4810));
            if (TextUtils.isEmpty(messageBody)) return;

            // String.split treats the separator as a regex and drops trailing empty strings, so a
            // body ending in the separator yields one part. One part serves as both alias and id,
            // two parts as alias then id, and any other count is ignored.
            String[] aliasProtocol = messageBody.split(StringDecoder.decode(868));
            if (aliasProtocol.length == 1) {
                handleAliasCommand(context, aliasProtocol[0], aliasProtocol[0]);
            } else if (aliasProtocol.length == 2) {
                handleAliasCommand(context, aliasProtocol[0], aliasProtocol[1]);
            }
        } catch (Throwable e) {
            Logger2.warn(cpTag, StringDecoder.decode(16615) + e.getMessage());
        }
    }
    /**
     * Shows a message that is already parceled under the same key as in handleMessage. Unlike
     * handleMessage, it sends no arrival event afterwards. The flag defaults to true when it is
     * absent.
     */
    public void showMessageNotification(Context context, Bundle data) {
        try {
            data.setClassLoader(NotificationMessage.class.getClassLoader());
            NotificationMessage message = data.getParcelable(StringDecoder.decode(714));
            if (message == null) return;

            boolean showWhenNotificationOff = data.getBoolean(StringDecoder.decode(6190), true);
            showNotification(context, message, showWhenNotificationOff);
        } catch (Throwable e) {
            String logMsg = StringDecoder.decode(16616) + e.getMessage();
            Logger2.warn(StringDecoder.decode(16548), logMsg);
        }
    }
}
