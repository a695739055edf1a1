/*
 * Validates arguments from the host app and forwards each push request as a numbered message, with
 * a Bundle of arguments, to MessageSender. Most methods follow the same steps: reject a null
 * context or bad arguments by logging an error and returning, then return without a message unless
 * DeviceInfo reports the main process, then build the Bundle and send it with the application
 * context. initialize sets MessageSender's initialized flag in the main or service process and, in
 * the main process, registers AppKeys and ProtocolConfig. initPushService hands off to
 * NotificationUtils instead of sending a message. updateSdkVersion rewrites the shared static
 * version fields.
 */
package push.api;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import annotation.BufferWriterMarker;
import annotation.PublicApi;
import com.StringDecoder;
import com.engagelab.privates.push.api.NotificationLayout;
import com.engagelab.privates.push.api.NotificationMessage;
import com.engagelab.privates.push.api.PlatformTokenMessage;

import keys.AppKeys;
import log.Logger2;
import message.MessageSender;
import notification.NotificationUtils;
import protocol.ProtocolConfig;

import device.DeviceInfo;

/**
 * Every method is static and returns void, so a caller gets no result from the call itself; a
 * rejected argument shows up only as a log entry.
 */
@PublicApi
public class PushApi {
    @PublicApi
    private static final String TAG = "MTPushPrivatesApi";

    /**
     * This field and sdkVersion are public, mutable statics that updateSdkVersion overwrites, so
     * their values depend on whether that method has run in the current process.
     */
    @PublicApi
    public static int sdkVersionCode = 435;

    @PublicApi
    public static String sdkVersion = "4.3.5";

    /**
     * These byte constants are platform values a caller can pass to the send*Message methods and
     * reportPlatformToken; they run from 0 to 8 with 6 not defined, and no method here checks a
     * passed platform against them.
     */
    @PublicApi
    public static final byte PLATFORM_TYPE_0 = 0;

    @PublicApi
    public static final byte PLATFORM_TYPE_1 = 1;

    @PublicApi
    public static final byte PLATFORM_TYPE_2 = 2;

    @PublicApi
    public static final byte PLATFORM_TYPE_3 = 3;

    @PublicApi
    public static final byte PLATFORM_TYPE_4 = 4;

    @PublicApi
    public static final byte PLATFORM_TYPE_5 = 5;

    @PublicApi
    public static final byte PLATFORM_TYPE_7 = 7;

    @PublicApi
    public static final byte PLATFORM_TYPE_8 = 8;

    /**
     * Set the interval in milliseconds.
     *
     * @param intervalMillis a value between 180000 and 86400000
     */
    @PublicApi
    public static void setIntervalMillis(Context context, long intervalMillis) {
        // The log tag is decoded once per call and reused for every error this method logs.
        String tag = StringDecoder.decode(15932);
        // A null context is rejected before anything else, because every later step needs
        // context.getApplicationContext().
        if (context == null) {
            Logger2.error(tag, StringDecoder.decode(16020));
            return;
        }
        // Both bounds are inclusive: 180000 (three minutes) passes and 179999 is rejected; 24 * 60
        // * 60 * 1000 is evaluated in int as 86400000, which fits without overflow, so 86400000
        // passes and 86400001 is rejected.
        if (intervalMillis < 180000 || intervalMillis > 24 * 60 * 60 * 1000) {
            Logger2.error(tag, StringDecoder.decode(16021));
            return;
        }
        // In any process other than the main one the call ends silently, with no log entry, unlike
        // the argument failures above.
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        Bundle arguments = new Bundle();
        // The interval goes in as a long, so the receiving side has to read it with getLong;
        // reading it as an int would return the default value.
        arguments.putLong(StringDecoder.decode(5205), intervalMillis);
        // The application context is passed rather than the caller's context, so the message is
        // not tied to the caller's Activity or Service.
        MessageSender.send(context.getApplicationContext(), 3882, arguments);
    }

    /**
     * Set the interval percentage.
     *
     * @param percent a percentage value between 1 and 99
     */
    @PublicApi
    public static void setPercent(Context context, int percent) {
        String tag = StringDecoder.decode(15932);
        if (context == null) {
            Logger2.error(tag, StringDecoder.decode(16018));
            return;
        }
        // Both bounds are exclusive of the rejected values: 1 and 99 pass, while 0 and 100 are
        // rejected.
        if (percent <= 0 || percent >= 100) {
            Logger2.error(tag, StringDecoder.decode(16019));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putInt(StringDecoder.decode(8610), percent);
        // The value checked above is sent unchanged as an int under its own key, with message code
        // 3883.
        MessageSender.send(context.getApplicationContext(), 3883, arguments);
    }

    @PublicApi
    public static void getConnectionState(Context context) {
        if (context == null) {
            Logger2.error(StringDecoder.decode(15932), StringDecoder.decode(16010));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        // No Bundle is attached; the message code alone carries the request.
        MessageSender.send(context.getApplicationContext(), 3884, null);
    }

    @PublicApi
    public static void reconnect(Context context) {
        if (context == null) {
            Logger2.error(StringDecoder.decode(15932), StringDecoder.decode(16011));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        MessageSender.send(context.getApplicationContext(), 3886, null);
    }

    /**
     * Unlike setIntervalMillis and setPercent, the timeout is not range-checked: zero or a
     * negative value is forwarded as given.
     */
    @PublicApi
    public static void setSocketTimeout(Context context, int timeout) {
        if (context == null) {
            Logger2.error(StringDecoder.decode(15932), StringDecoder.decode(16012));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        Bundle arguments = new Bundle();
        // Key 994 is also used by setStringOption (with a String) and setNotificationLayout (with
        // an int), so each reader of that key has to know which message code it is handling.
        arguments.putInt(StringDecoder.decode(994), timeout);
        MessageSender.send(context.getApplicationContext(), 3888, arguments);
    }

    @PublicApi
    public static void pausePush(Context context) {
        if (context == null) {
            Logger2.error(StringDecoder.decode(15932), StringDecoder.decode(16013));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        MessageSender.send(context.getApplicationContext(), 3892, null);
    }

    @PublicApi
    public static void resumePush(Context context) {
        if (context == null) {
            Logger2.error(StringDecoder.decode(15932), StringDecoder.decode(16014));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        MessageSender.send(context.getApplicationContext(), 3890, null);
    }

    /**
     * Only a null value is rejected here; an empty string passes, unlike setAlias and removeAlias,
     * which use TextUtils.isEmpty.
     */
    @PublicApi
    public static void setTagAlias(Context context, int sequence, String value) {
        String tag = StringDecoder.decode(15932);
        if (context == null) {
            Logger2.error(tag, StringDecoder.decode(16015));
            return;
        }
        if (value == null) {
            Logger2.error(tag, StringDecoder.decode(16016));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        Bundle arguments = new Bundle();
        // The sequence is stored under the same key as in the other tag and alias methods; a
        // sequence of 0 is accepted here, while deleteTag, deleteAlias and removeAlias reject it.
        arguments.putInt(StringDecoder.decode(15970), sequence);
        arguments.putString(StringDecoder.decode(16017), value);
        MessageSender.send(context.getApplicationContext(), 3983, arguments);
    }

    @PublicApi
    public static void setPushMode(Context context, int pushMode) {
        if (context == null) {
            Logger2.error(StringDecoder.decode(15932), StringDecoder.decode(15993));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        Bundle arguments = new Bundle();
        // pushMode is stored under the same key that the tag and alias methods use for their
        // sequence number, and no value is rejected.
        arguments.putInt(StringDecoder.decode(15970), pushMode);
        MessageSender.send(context.getApplicationContext(), 3982, arguments);
    }

    @PublicApi
    public static void initPushService(Context context) {
        if (context == null) {
            Logger2.error(StringDecoder.decode(15932), StringDecoder.decode(15994));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        // This path does not go through MessageSender: it starts NotificationUtils directly with
        // the application context.
        NotificationUtils.start(context.getApplicationContext());
    }

    @PublicApi
    public static void initialize(Context context) {
        // The debug entry is written before the null check, so every call is logged, including one
        // with a null context.
        Logger2.debug(StringDecoder.decode(15932), StringDecoder.decode(15995));
        if (context == null) {
            Logger2.error(StringDecoder.decode(15932), StringDecoder.decode(15981));
            return;
        }
        // initialize accepts both the main process and the service process; any other process is
        // rejected with an error, whereas most methods here return silently.
        if (!DeviceInfo.isMainProcess(context.getApplicationContext()) && !DeviceInfo.isServiceProcess(context.getApplicationContext())) {
            Logger2.error(StringDecoder.decode(15932), StringDecoder.decode(15996));
            return;
        }
        // The initialized flag is set in the service process as well as the main one, before the
        // main-process check below.
        MessageSender.setInitialized(context.getApplicationContext(), true);
        // Modules are only registered in the main process
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        // Each call builds new AppKeys and ProtocolConfig instances and registers them in this
        // order.
        MessageSender.register(context.getApplicationContext(), new AppKeys());
        MessageSender.register(context.getApplicationContext(), new ProtocolConfig());
    }

    @PublicApi
    public static void deleteTag(Context context, int sequence) {
        String tag = StringDecoder.decode(15932);
        if (context == null) {
            Logger2.error(tag, StringDecoder.decode(15997));
            return;
        }
        // Only 0 is rejected; a negative sequence passes.
        if (sequence == 0) {
            Logger2.error(tag, StringDecoder.decode(15998));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putInt(StringDecoder.decode(15970), sequence);
        MessageSender.send(context.getApplicationContext(), 3984, arguments);
    }

    @PublicApi
    public static void removeAlias(Context context, int sequence, String alias) {
        String tag = StringDecoder.decode(15932);
        if (context == null) {
            Logger2.error(tag, StringDecoder.decode(15999));
            return;
        }
        if (sequence == 0) {
            Logger2.error(tag, StringDecoder.decode(16000));
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so either one stops the call.
        if (android.text.TextUtils.isEmpty(alias)) {
            Logger2.error(tag, StringDecoder.decode(16001));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putInt(StringDecoder.decode(15970), sequence);
        // Key 4478 holds a single String here, but the tag methods put a String[] under the same
        // key, so the reader has to choose the type by message code.
        arguments.putString(StringDecoder.decode(4478), alias);
        MessageSender.send(context.getApplicationContext(), 3986, arguments);
    }

    @PublicApi
    public static void sendDeviceMessage(Context context, String messageID, byte platform,
                                         String extra) {
        String tag = StringDecoder.decode(15932);
        if (context == null) {
            Logger2.error(tag, StringDecoder.decode(16002));
            return;
        }
        // Only messageID is checked; extra may be null or empty and is passed into the payload as
        // given.
        if (android.text.TextUtils.isEmpty(messageID)) {
            Logger2.error(tag, StringDecoder.decode(16003));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        // The payload is built by a builder chain on NotificationMessage that takes messageID,
        // platform and extra, and is sent as a Parcelable.
        NotificationMessage payload = new NotificationMessage().a0(messageID).d0(platform)
                .f0(extra);
        Bundle arguments = new Bundle();
        // Key 714 carries the Parcelable payload for all four send*Message methods and for
        // reportPlatformToken.
        arguments.putParcelable(StringDecoder.decode(714), payload);
        // The four send*Message methods run the same checks and build the same payload; they
        // differ only in their log strings and in the message code: 3998 here, then 3997, 3996 and
        // 3995.
        MessageSender.send(context.getApplicationContext(), 3998, arguments);
    }

    @PublicApi
    public static void sendBroadcastMessage(Context context, String messageID, byte platform,
                                            String extra) {
        String tag = StringDecoder.decode(15932);
        if (context == null) {
            Logger2.error(tag, StringDecoder.decode(16004));
            return;
        }
        if (android.text.TextUtils.isEmpty(messageID)) {
            Logger2.error(tag, StringDecoder.decode(16005));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        NotificationMessage payload = new NotificationMessage().a0(messageID).d0(platform)
                .f0(extra);
        Bundle arguments = new Bundle();
        arguments.putParcelable(StringDecoder.decode(714), payload);
        // Same payload as sendDeviceMessage, sent with code 3997.
        MessageSender.send(context.getApplicationContext(), 3997, arguments);
    }

    @PublicApi
    public static void sendTopicMessage(Context context, String messageID, byte platform,
                                        String extra) {
        String tag = StringDecoder.decode(15932);
        if (context == null) {
            Logger2.error(tag, StringDecoder.decode(16006));
            return;
        }
        if (android.text.TextUtils.isEmpty(messageID)) {
            Logger2.error(tag, StringDecoder.decode(16007));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        NotificationMessage payload = new NotificationMessage().a0(messageID).d0(platform)
                .f0(extra);
        Bundle arguments = new Bundle();
        arguments.putParcelable(StringDecoder.decode(714), payload);
        // Same payload, sent with code 3996.
        MessageSender.send(context.getApplicationContext(), 3996, arguments);
    }

    @PublicApi
    public static void sendAliasMessage(Context context, String messageID, byte platform,
                                        String extra) {
        String tag = StringDecoder.decode(15932);
        if (context == null) {
            Logger2.error(tag, StringDecoder.decode(16008));
            return;
        }
        if (android.text.TextUtils.isEmpty(messageID)) {
            Logger2.error(tag, StringDecoder.decode(16009));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        NotificationMessage payload = new NotificationMessage().a0(messageID).d0(platform)
                .f0(extra);
        Bundle arguments = new Bundle();
        arguments.putParcelable(StringDecoder.decode(714), payload);
        // Same payload, sent with code 3995.
        MessageSender.send(context.getApplicationContext(), 3995, arguments);
    }

    @PublicApi
    public static void clearNotificationById(Context context, int notificationId) {
        // notificationId is not checked, so any int, including 0 or a negative value, is
        // forwarded.
        if (context == null) {
            Logger2.error(StringDecoder.decode(15932), StringDecoder.decode(15979));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(15980), notificationId);
        // This uses the same code 3894 as clearNotifications; the two differ only in that this
        // Bundle carries an id and clearNotifications sends none.
        MessageSender.send(context.getApplicationContext(), 3894, bundle);
    }

    @PublicApi
    public static void clearNotifications(Context context) {
        if (context == null) {
            Logger2.error(StringDecoder.decode(15932), StringDecoder.decode(15979));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        // A null Bundle with code 3894 is what sets this request apart from clearNotificationById.
        MessageSender.send(context.getApplicationContext(), 3894, null);
    }

    // Update the sdk verison
    @PublicApi
    public static void updateSdkVersion(Context context) {
        String tag = StringDecoder.decode(15932);
        if (context == null) {
            Logger2.error(tag, StringDecoder.decode(15981));
            return;
        }
        // Like initialize, this accepts the main or the service process, but any other process
        // returns without logging.
        if (!DeviceInfo.isMainProcess(context.getApplicationContext()) &&
                !DeviceInfo.isServiceProcess(context.getApplicationContext())) {
            return;
        }
        // Both static fields are replaced; statics belong to a single process, so the new values
        // are seen only in the process that ran this method.
        sdkVersionCode = 396;
        sdkVersion = StringDecoder.decode(15982);
        // The decoded label is joined with the new sdkVersion so the log shows which version is
        // now set.
        Logger2.debug(tag, StringDecoder.decode(15983) + sdkVersion);
    }

    // Set RegistrationId
    @PublicApi
    public static void setRegistrationId(Context context, String registrationId) {
        if (context == null) {
            Logger2.error(StringDecoder.decode(15932), StringDecoder.decode(15984));
            return;
        }
        // Unlike most senders, this also runs in the service process, and registrationId is not
        // checked, so null is forwarded.
        if (!DeviceInfo.isMainProcess(context.getApplicationContext()) &&
                !DeviceInfo.isServiceProcess(context.getApplicationContext())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(15366), registrationId);
        // The Bundle carries only the registration id, under its own key, with message code 3796.
        MessageSender.send(context, 3796, bundle);
    }

    @PublicApi
    public static void deleteAlias(Context context, int sequence) {
        String tag = StringDecoder.decode(15932);
        if (context == null) {
            Logger2.error(tag, StringDecoder.decode(15985));
            return;
        }
        // Only 0 is rejected; a negative sequence passes.
        if (sequence == 0) {
            Logger2.error(tag, StringDecoder.decode(15986));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putInt(StringDecoder.decode(15970), sequence);
        // Same sequence key as deleteTag, but with code 3985 instead of 3984.
        MessageSender.send(context.getApplicationContext(), 3985, arguments);
    }

    @PublicApi
    public static void setStringOption(Context context, String value) {
        String tag = StringDecoder.decode(15932);
        if (context == null) {
            Logger2.error(tag, StringDecoder.decode(15987));
            return;
        }
        // Null and the empty string are both rejected by TextUtils.isEmpty.
        if (TextUtils.isEmpty(value)) {
            Logger2.error(tag, StringDecoder.decode(15988));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putString(StringDecoder.decode(994), value);
        MessageSender.send(context.getApplicationContext(), 3880, arguments);
    }

    @PublicApi
    public static void setAlias(Context context, int sequence, String alias) {
        String tag = StringDecoder.decode(15932);
        if (context == null) {
            Logger2.error(tag, StringDecoder.decode(15971));
            return;
        }
        // The alias must be non-empty, but the sequence is not checked here, so 0 passes, unlike
        // deleteAlias and removeAlias.
        if (android.text.TextUtils.isEmpty(alias)) {
            Logger2.error(tag, StringDecoder.decode(15972));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putInt(StringDecoder.decode(15970), sequence);
        // The alias goes under key 7678, not key 4478, which removeAlias uses for its alias.
        arguments.putString(StringDecoder.decode(7678), alias);
        MessageSender.send(context.getApplicationContext(), 3978, arguments);
    }

    @PublicApi
    public static void reportPlatformToken(Context context, byte platform, String token,
                                           String extras) {
        if (context == null) {
            Logger2.error(StringDecoder.decode(15932), StringDecoder.decode(15973));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        // token and extras are not checked, so null values reach the payload; the builder chain on
        // PlatformTokenMessage takes platform, token and extras.
        PlatformTokenMessage payload = new PlatformTokenMessage().e(platform).h(token).g(extras);
        Bundle arguments = new Bundle();
        arguments.putParcelable(StringDecoder.decode(714), payload);
        // The token payload is sent under the same Parcelable key as the send*Message payloads,
        // with code 3979.
        MessageSender.send(context.getApplicationContext(), 3979, arguments);
    }

    @PublicApi
    public static void removeTags(Context context, int sequence, String... tags) {
        String tag = StringDecoder.decode(15932);
        if (context == null) {
            Logger2.error(tag, StringDecoder.decode(15974));
            return;
        }
        // Three rejections in order: sequence 0, a null array (only possible with an explicit null
        // argument), then an empty array, which is what calling with no tags at all produces.
        if (sequence == 0) {
            Logger2.error(tag, StringDecoder.decode(15975));
            return;
        }
        if (tags == null) {
            Logger2.error(tag, StringDecoder.decode(15976));
            return;
        }
        if (tags.length == 0) {
            Logger2.error(tag, StringDecoder.decode(15977));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putInt(StringDecoder.decode(15970), sequence);
        // The array is passed as given; null or empty strings inside it are not checked.
        arguments.putStringArray(StringDecoder.decode(4478), tags);
        MessageSender.send(context.getApplicationContext(), 3989, arguments);
    }

    @PublicApi
    public static void setUserLevel(Context context, int level) {
        if (context == null) {
            Logger2.error(StringDecoder.decode(15932), StringDecoder.decode(15978));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        Bundle arguments = new Bundle();
        // The level is stored under the key the tag and alias methods use for their sequence, and
        // any int is accepted.
        arguments.putInt(StringDecoder.decode(15970), level);
        MessageSender.send(context.getApplicationContext(), 3981, arguments);
    }

    @PublicApi
    public static void register(Context context) {
        // register and unregister log under a different tag from the rest of the class.
        String tag = StringDecoder.decode(15959);
        if (context == null) {
            Logger2.error(tag, StringDecoder.decode(15960));
            return;
        }
        // Unlike most methods, a call outside the main process is logged as an error before
        // returning.
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            Logger2.error(tag, StringDecoder.decode(15961));
            return;
        }
        // No arguments are sent; code 3797 alone carries the request.
        MessageSender.send(context.getApplicationContext(), 3797, null);
    }

    @PublicApi
    public static void stopPush(Context context) {
        if (context == null) {
            Logger2.error(StringDecoder.decode(15932), StringDecoder.decode(15962));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        // Sent with code 3898 and no arguments.
        MessageSender.send(context.getApplicationContext(), 3898, null);
    }

    @PublicApi
    public static void unregister(Context context) {
        String tag = StringDecoder.decode(15959);
        if (context == null) {
            Logger2.error(tag, StringDecoder.decode(15963));
            return;
        }
        // As in register, running outside the main process is logged as an error rather than
        // skipped silently.
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            Logger2.error(tag, StringDecoder.decode(15964));
            return;
        }
        // Sent with code 3798 and no arguments.
        MessageSender.send(context.getApplicationContext(), 3798, null);
    }

    @PublicApi
    public static void resetPush(Context context) {
        if (context == null) {
            Logger2.error(StringDecoder.decode(15932), StringDecoder.decode(15965));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        // Sent with code 3899 and no arguments.
        MessageSender.send(context.getApplicationContext(), 3899, null);
    }

    @PublicApi
    public static void addTags(Context context, int sequence, String... tags) {
        String tag = StringDecoder.decode(15932);
        if (context == null) {
            Logger2.error(tag, StringDecoder.decode(15966));
            return;
        }
        // addTags, removeTags and updateTags run the same validation in the same order; they
        // differ only in log strings and in message code (3987, 3989, 3988).
        if (sequence == 0) {
            Logger2.error(tag, StringDecoder.decode(15967));
            return;
        }
        if (tags == null) {
            Logger2.error(tag, StringDecoder.decode(15968));
            return;
        }
        if (tags.length == 0) {
            Logger2.error(tag, StringDecoder.decode(15969));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putInt(StringDecoder.decode(15970), sequence);
        arguments.putStringArray(StringDecoder.decode(4478), tags);
        // The tags array goes under key 4478, the same key and layout as in removeTags and
        // updateTags.
        MessageSender.send(context.getApplicationContext(), 3987, arguments);
    }

    @PublicApi
    public static void updateTags(Context context, int sequence, String... tags) {
        String tag = StringDecoder.decode(15932);
        if (context == null) {
            Logger2.error(tag, StringDecoder.decode(15989));
            return;
        }
        if (sequence == 0) {
            Logger2.error(tag, StringDecoder.decode(15990));
            return;
        }
        if (tags == null) {
            Logger2.error(tag, StringDecoder.decode(15991));
            return;
        }
        if (tags.length == 0) {
            Logger2.error(tag, StringDecoder.decode(15992));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putInt(StringDecoder.decode(15970), sequence);
        arguments.putStringArray(StringDecoder.decode(4478), tags);
        // Same Bundle layout as addTags and removeTags, sent with code 3988.
        MessageSender.send(context.getApplicationContext(), 3988, arguments);
    }

    /**
     * Set the time period for do not disturb.
     *
     * @param startHour   hours, ranging from 0 to 23.
     * @param startMinute minutes, ranging from 0 to 59.
     * @param endHour     hours, ranging from 0 to 23.
     * @param endMinute   minutes, ranging from 0 to 59.
     */
    @PublicApi
    public static void setDoNotDisturbTime(Context context, int startHour, int startMinute,
                                           int endHour, int endMinute) {
        String tag = StringDecoder.decode(15932);
        if (context == null) {
            Logger2.error(tag, StringDecoder.decode(15951));
            return;
        }
        // The four fields are checked in order and the first failure returns, so only one error is
        // logged even when several values are out of range.
        if (startHour < 0 || startHour > 23) {
            Logger2.error(tag, StringDecoder.decode(15957));
            return;
        }
        if (startMinute < 0 || startMinute > 59) {
            Logger2.error(tag, StringDecoder.decode(15956));
            return;
        }
        // Start and end are never compared with each other, so a window such as 22:00 to 07:00
        // passes, unlike setQuietHoursWeekdays.
        if (endHour < 0 || endHour > 23) {
            Logger2.error(tag, StringDecoder.decode(15955));
            return;
        }
        if (endMinute < 0 || endMinute > 59) {
            Logger2.error(tag, StringDecoder.decode(15954));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        Bundle data = new Bundle();
        // The start-hour and end-hour keys are the same ones setQuietHoursWeekdays uses, and each
        // minute gets a key of its own.
        data.putInt(StringDecoder.decode(15946), startHour);
        data.putInt(StringDecoder.decode(15952), startMinute);
        data.putInt(StringDecoder.decode(15947), endHour);
        data.putInt(StringDecoder.decode(15953), endMinute);
        MessageSender.send(context.getApplicationContext(), 3891, data);
    }

    /**
     * Set do not disturb by weekdays.
     *
     * @param startHour hours, ranging from 0 to 23.
     * @param endHour   hours, ranging from 0 to 23, later than startHour.
     * @param weekdays  at most 7 days.
     */
    @PublicApi
    public static void setQuietHoursWeekdays(Context context, int startHour, int endHour,
                                             int... weekdays) {
        String tag = StringDecoder.decode(15932);
        if (context == null) {
            Logger2.error(tag, StringDecoder.decode(15942));
            return;
        }
        if (startHour < 0 || startHour > 23) {
            Logger2.error(tag, StringDecoder.decode(15950));
            return;
        }
        if (endHour < 0 || endHour > 23) {
            Logger2.error(tag, StringDecoder.decode(15949));
            return;
        }
        // The start hour must be strictly before the end hour: 8 and 20 pass, while 20 and 8 are
        // rejected here.
        if (startHour > endHour) {
            Logger2.error(tag, StringDecoder.decode(15943));
            return;
        }
        // Equal hours get their own error: 8 and 8 are rejected, so the window is always at least
        // one hour long.
        if (startHour == endHour) {
            Logger2.error(tag, StringDecoder.decode(15944));
            return;
        }
        // Only the number of entries is limited; the day values themselves are not range-checked,
        // and no weekdays at all (an empty array) passes.
        if (weekdays.length > 7) {
            Logger2.error(tag, StringDecoder.decode(15945));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        Bundle data = new Bundle();
        data.putInt(StringDecoder.decode(15946), startHour);
        data.putInt(StringDecoder.decode(15947), endHour);
        // The weekdays array is sent as an int array under its own key, with code 3893.
        data.putIntArray(StringDecoder.decode(15948), weekdays);
        MessageSender.send(context.getApplicationContext(), 3893, data);
    }

    /**
     * Set the custom notification layout of the specified id.
     */
    @PublicApi
    public static void setNotificationLayout(Context context, int builderId, NotificationLayout
            builder) {
        String tag = StringDecoder.decode(15932);
        if (context == null) {
            Logger2.error(tag, StringDecoder.decode(15939));
            return;
        }
        // A null layout is rejected, but builderId is not checked, so any int is used as the id.
        if (builder == null) {
            Logger2.error(tag, StringDecoder.decode(15940));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putInt(StringDecoder.decode(994), builderId);
        // The layout is sent as a Parcelable with builderId under key 994 and code 3889.
        arguments.putParcelable(StringDecoder.decode(15941), builder);
        MessageSender.send(context.getApplicationContext(), 3889, arguments);
    }

    /**
     * Values that are not positive are rejected.
     *
     * @param maxNum a positive value
     */
    @PublicApi
    public static void setPositiveValue(Context context, int maxNum) {
        String tag = StringDecoder.decode(15932);
        if (context == null) {
            Logger2.error(tag, StringDecoder.decode(15935));
            return;
        }
        // Negative and zero values get separate errors; 1 is the smallest value that passes.
        if (maxNum < 0) {
            Logger2.error(tag, StringDecoder.decode(15936));
            return;
        }
        if (maxNum == 0) {
            Logger2.error(tag, StringDecoder.decode(15937));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putInt(StringDecoder.decode(15938), maxNum);
        // The value goes under its own key with code 3887.
        MessageSender.send(context.getApplicationContext(), 3887, arguments);
    }

    @PublicApi
    public static void setIntegerOption(Context context, int value) {
        // Only the context is checked; any int value is forwarded.
        if (context == null) {
            Logger2.error(StringDecoder.decode(15932), StringDecoder.decode(15933));
            return;
        }
        if (!DeviceInfo.isMainProcess(context.getApplicationContext())) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putInt(StringDecoder.decode(15934), value);
        MessageSender.send(context.getApplicationContext(), 3885, arguments);
    }

    /**
     * Apart from SUCCESS, which is final and 0, these codes are public, non-final statics whose
     * names match their values, so other code could reassign them at run time.
     */
    @BufferWriterMarker
    public static class ResultCode {
        public static final int SUCCESS = 0;

        public static int CODE_6001 = 6001;
        public static int CODE_6002 = 6002;
        public static int CODE_6003 = 6003;
        public static int CODE_6004 = 6004;
        public static int CODE_6005 = 6005;
        public static int CODE_6006 = 6006;
        public static int CODE_6007 = 6007;
        public static int CODE_6008 = 6008;
        public static int CODE_6009 = 6009;
        public static int CODE_6010 = 6010;
        public static int CODE_6011 = 6011;
        public static int CODE_6012 = 6012;
        public static int CODE_6023 = 6023;
    }
}
