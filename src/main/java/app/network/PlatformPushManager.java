/*
 * Registers the device with vendor push channels and relays each resulting platform token to the
 * server and then to the app. checkAndRegisterPlatforms first replays any status report that
 * handleRetryCommand deferred. It then makes sure a notification channel exists and calls every
 * registerVendorChannel method; each one gates itself on the manufacturer or device config and
 * loads its handler class by reflection. Tokens come back through sendPlatformMessage, which
 * filters duplicates through pendingTokens, records the request id in pendingMessages and sends a
 * protocol packet. onProtocolResponse or onProtocolAck later consumes that entry, updates the
 * stored flag byte and token, reports a status and forwards the token through
 * dispatchPlatformToken.
 */
package app.network;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import b3.Logger2;
import app.observable.PlatformHandler;
import com.StringDecoder;
import com.engagelab.privates.common.component.MTCommonReceiver;
import com.engagelab.privates.core.api.MTProtocol;
import com.engagelab.privates.core.api.MTReporter;
import com.engagelab.privates.push.api.PlatformTokenMessage;
import app.address.AddressManager;
import i3.ProtocolConfig;
import q2.MessageSender;
import y2.DeviceInfo;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONObject;

/**
 * 平台推送管理器，负责厂商注册
 */
public class PlatformPushManager extends MessageDispatcher {

    /**
     * Volatile so that the double-checked locking in getInstance3 publishes a fully constructed
     * instance to other threads.
     */
    public static volatile PlatformPushManager instance4;
    /**
     * Maps a request id to the token message sent to the server for it. Whichever of
     * onProtocolResponse or onProtocolAck first sees a matching id removes the entry, so each
     * request is handled at most once.
     */
    public final ConcurrentMap<Long, PlatformTokenMessage> pendingMessages = new ConcurrentHashMap<Long, PlatformTokenMessage>();
    /**
     * Set only by init. While it is false, sendPlatformMessage skips the server round trip and
     * dispatches the token directly.
     */
    public boolean initialized = false;
    /**
     * Holds the latest token message for each platform byte. isDuplicateMessage adds or replaces
     * entries, and dispatchPlatformToken removes an entry only when its token matches the one
     * being dispatched.
     */
    public final ConcurrentMap<Byte, PlatformTokenMessage> pendingTokens = new ConcurrentHashMap<Byte, PlatformTokenMessage>();
    /**
     * Sent as the payload of command 3101 at the end of checkAndRegisterPlatforms.
     */
    public Bundle extras;

    /**
     * 获取PlatformPushManager单例实例
     */
    public static PlatformPushManager getInstance3() {
        // The outer check avoids taking the lock once the instance exists. The inner check, made
        // under the class lock, stops two racing threads from both constructing an instance.
        if (instance4 == null) {
            synchronized (PlatformPushManager.class) {
                if (instance4 == null) {
                    instance4 = new PlatformPushManager();
                }
            }
        }
        return instance4;
    }

    /**
     * 初始化PlatformPushManager
     */
    public void init(Context context) {
        // Only flips the flag; the context argument is not used.
        initialized = true;
    }

    /**
     * 检查并注册平台
     */
    public void checkAndRegisterPlatforms(Context context) {
        String tag = StringDecoder.decode(16619);
        Logger2.debug(tag, StringDecoder.decode(16635));
        try {
            // The stored version code is the state mask that handleRetryCommand saves. A positive
            // value means a status triple was cached and still has to be reported.
            int versionCode = PushPrefs2.getVersionCode(context);
            Logger2.debug(tag, StringDecoder.decode(16636) + versionCode);
            if (versionCode > 0) {
                String getRegistrationId = PushPrefs2.getRegistrationId(context);
                if (!TextUtils.isEmpty(getRegistrationId)) {
                    // The cached value is "platform, code, subcode" joined by the separator, as
                    // written by handleRetryCommand. For example, a stored value with parts 2,
                    // 3001 and 0 parses to platform 2, code 3001 and subcode 0. Too few parts or
                    // non-numeric parts throw, and the catch below only logs the error, so the
                    // cache is left in place.
                    String[] split = getRegistrationId.split(StringDecoder.decode(951));
                    byte parseByte = Byte.parseByte(split[0]);
                    int intValue = Integer.valueOf(split[1]).intValue();
                    int intValue2 = Integer.valueOf(split[2]).intValue();
                    Logger2.debug(tag, StringDecoder.decode(16637) + parseByte + StringDecoder.decode(16638) + intValue + StringDecoder.decode(16639) + intValue2);
                    // The deferred status is reported with an empty token, and the cache is
                    // cleared right after so the same report is not sent again on the next call.
                    reportPushStatus(context, parseByte, intValue, intValue2, "");
                    PushPrefs2.setRegistrationId(context, "");
                }
            }
        } catch (Throwable e) {
            Logger2.warn(tag, StringDecoder.decode(16640) + e.getMessage());
        }
        // Lowercased so every vendor check compares against one case. An empty manufacturer stops
        // here, before the channel setup, any vendor registration and command 3101.
        String lowerCase = Build.MANUFACTURER.toLowerCase();
        if (TextUtils.isEmpty(lowerCase)) {
            return;
        }
        String deviceConfig = DeviceInfo.getDeviceConfig(context);
        Logger2.debug(tag, StringDecoder.decode(16641) + lowerCase + StringDecoder.decode(16642) + deviceConfig);
        // The channel is created before any handler registers, so vendor notifications have a
        // channel to post to on API 26 and later.
        ensureNotificationChannel(context);
        // Every registration method is called, and each returns early unless its own condition
        // matches, so several may register on one device. S is chosen by device config, the rest
        // by manufacturer, and P and Y share the same manufacturer test.
        registerVendorChannelS(context, deviceConfig);
        registerVendorChannelV(context, lowerCase);
        registerVendorChannelX(context, lowerCase);
        registerVendorChannelY(context, lowerCase);
        registerVendorChannelP(context, lowerCase);
        registerVendorChannelZ(context, lowerCase);
        registerVendorChannelA(context, lowerCase);
        registerVendorChannelB(context, lowerCase);
        // Sent only after all registration attempts have been made.
        MessageSender.sendCommand(context, 3101, this.extras);
    }

    /**
     * 处理厂商回调结果
     */
    public void handleRetryCommand(Context context, Bundle bundle) {
        String separator = StringDecoder.decode(951);
        String maskLabel = StringDecoder.decode(16657);
        String tag = StringDecoder.decode(16619);
        try {
            // The bundle carries a platform byte, a code, a subcode, an action value and a mask,
            // read in that order into b, i, i2, i3 and i4.
            byte b = bundle.getByte(StringDecoder.decode(2215));
            int i = bundle.getInt(StringDecoder.decode(3057));
            int i2 = bundle.getInt(StringDecoder.decode(16093));
            int i3 = bundle.getInt(StringDecoder.decode(42));
            int i4 = bundle.getInt(StringDecoder.decode(16094));
            String savedToken = PushPrefs.getToken(context, b);
            Logger2.debug(tag, StringDecoder.decode(16658) + b + StringDecoder.decode(16638) + i + StringDecoder.decode(16639) + i2 + StringDecoder.decode(16659) + savedToken + StringDecoder.decode(16660) + i3 + maskLabel + i4);
            // Any action other than 3900 is reported at once with the saved token. Action 3901
            // also wipes the deferred mask and triple.
            if (3900 != i3) {
                reportPushStatus(context, b, i, i2, savedToken);
                if (3901 == i3) {
                    PushPrefs2.setVersionCode(context, 0);
                    PushPrefs2.setRegistrationId(context, "");
                }
                return;
            }
            int versionCode = PushPrefs2.getVersionCode(context);
            // The saved mask is XORed with the incoming mask. For example, saved 1 and incoming 2
            // give 3, which sends a single 3005 report and clears the cache. Saved 0 and incoming
            // 1 give 1, so the new mask is stored instead.
            int i5 = versionCode ^ i4;
            String stateLabel = StringDecoder.decode(16661);
            // 状态位异或结果为3时上报并清除缓存，否则保存当前状态
            if (i5 == 3) {
                Logger2.debug(tag, StringDecoder.decode(16662) + i5 + stateLabel + versionCode + maskLabel + i4);
                reportPushStatus(context, b, 3005, i2, savedToken);
                PushPrefs2.setVersionCode(context, 0);
                PushPrefs2.setRegistrationId(context, "");
                return;
            }
            // When the XOR is not 3 the incoming mask overwrites the saved one, and the triple is
            // cached for checkAndRegisterPlatforms to report later. For example, saved 1 and
            // incoming 1 give 0, so the stored mask stays 1.
            PushPrefs2.setVersionCode(context, i4);
            PushPrefs2.setRegistrationId(context, b + separator + i + separator + i2);
            Logger2.debug(tag, StringDecoder.decode(16663) + i5 + stateLabel + versionCode + maskLabel + i4);
        } catch (Throwable e) {
            Logger2.warn(tag, StringDecoder.decode(16650) + e.getMessage());
        }
    }

    /**
     * 注册厂商A渠道
     */
    public final void registerVendorChannelA(Context context, String manufacturer) {
        // Accepts any of three manufacturer strings. If the handler cannot be created, platform
        // byte 4 is reported with code 3001.
        if (!TextUtils.equals(manufacturer, StringDecoder.decode(15382)) && !TextUtils.equals(manufacturer, StringDecoder.decode(15383)) && !TextUtils.equals(manufacturer, StringDecoder.decode(15384))) {
            return;
        }

        try {
            // The handler is loaded by class name, so its library may be absent. A missing class,
            // no accessible no-arg constructor or a failed cast to PlatformHandler all end in the
            // catch block.
            PlatformHandler handler = (PlatformHandler) Class.forName(StringDecoder.decode(16626)).newInstance();
            MessageSender.registerPlatform(context, handler);
        } catch (Throwable e) {
            Logger2.debug(StringDecoder.decode(16619), StringDecoder.decode(16627));
            this.reportPushStatus(context, (byte) 4, 3001, 0, "");
        }

    }

    /**
     * 注册厂商B渠道
     */
    public final void registerVendorChannelB(Context context, String manufacturer) {
        // Exactly one manufacturer string qualifies. Failure reports platform byte 5 with code
        // 3001.
        if (!TextUtils.equals(manufacturer, StringDecoder.decode(15381))) {
            return;
        } else {
            try {
                PlatformHandler handler = (PlatformHandler) Class.forName(StringDecoder.decode(16628)).newInstance();
                MessageSender.registerPlatform(context, handler);
            } catch (Throwable e) {
                Logger2.debug(StringDecoder.decode(16619), StringDecoder.decode(16629));
                this.reportPushStatus(context, (byte) 5, 3001, 0, "");
            }
        }
    }


    /**
     * 注册厂商P渠道
     */
    public final void registerVendorChannelP(Context context, String manufacturer) {
        // This is the same manufacturer test as in registerVendorChannelY. Both report platform
        // byte 1 on failure, so the two reports cannot be told apart by platform.
        if (!TextUtils.equals(manufacturer, StringDecoder.decode(48)) && !TextUtils.equals(manufacturer, StringDecoder.decode(15379))) {
            return;
        }

        try {
            PlatformHandler handler = (PlatformHandler) Class.forName(StringDecoder.decode(16668)).newInstance();
            MessageSender.registerPlatform(context, handler);
        } catch (Throwable e) {
            Logger2.debug(StringDecoder.decode(16619), StringDecoder.decode(16669));
            this.reportPushStatus(context, (byte) 1, 3001, 0, "");
        }
    }

    /**
     * 注册厂商S渠道
     */
    public final void registerVendorChannelS(Context context, String deviceConfig) {
        try {
            // Unlike the other channels, S is skipped only when the device config equals one
            // value, and the check sits inside the try. Platform byte 8 is reported on failure,
            // and that byte also gets special flag-bit handling in onProtocolResponse and
            // onProtocolAck.
            if (TextUtils.equals(deviceConfig, StringDecoder.decode(9727))) {
                return;
            }

            PlatformHandler handler = (PlatformHandler) Class.forName(StringDecoder.decode(16672)).newInstance();
            MessageSender.registerPlatform(context, handler);
        } catch (Throwable e) {
            Logger2.debug(StringDecoder.decode(16619), StringDecoder.decode(16673));
            this.reportPushStatus(context, (byte) 8, 3001, 0, "");
        }

    }

    /**
     * 注册厂商V渠道
     */
    public final void registerVendorChannelV(Context context, String manufacturer) {
        String tag = StringDecoder.decode(16619);
        // One manufacturer always proceeds to registration. The X manufacturer proceeds only when
        // isPlatformSupported is false and isTargetRom is true. Every other manufacturer logs and
        // returns here.
        if (!TextUtils.equals(manufacturer, StringDecoder.decode(3078))) {
            if (!TextUtils.equals(manufacturer, StringDecoder.decode(15377)) || this.isPlatformSupported(context) || !isTargetRom()) {
                Logger2.debug(tag, StringDecoder.decode(16682));
                return;
            }
        }

        try {
            PlatformHandler handler = (PlatformHandler) Class.forName(StringDecoder.decode(16683)).newInstance();
            MessageSender.registerPlatform(context, handler);
        } catch (Throwable e) {
            Logger2.debug(tag, StringDecoder.decode(16684));
            this.reportPushStatus(context, (byte) 2, 3001, 0, "");
        }

    }

    /**
     * 注册厂商X渠道
     */
    public final void registerVendorChannelX(Context context, String manufacturer) {
        // Shares its manufacturer string with V's fallback case, so on such a device both X and V
        // may register. Failure reports platform byte 7.
        if (!TextUtils.equals(manufacturer, StringDecoder.decode(15377))) {
            return;
        }

        try {
            PlatformHandler handler = (PlatformHandler) Class.forName(StringDecoder.decode(16688)).newInstance();
            MessageSender.registerPlatform(context, handler);
        } catch (Throwable e) {
            Logger2.debug(StringDecoder.decode(16619), StringDecoder.decode(16689));
            this.reportPushStatus(context, (byte) 7, 3001, 0, "");
        }

    }

    /**
     * 注册厂商Y渠道
     */
    public final void registerVendorChannelY(Context context, String manufacturer) {
        if (!TextUtils.equals(manufacturer, StringDecoder.decode(48)) && !TextUtils.equals(manufacturer, StringDecoder.decode(15379))) {
            return;
        }

        try {
            PlatformHandler handler = (PlatformHandler) Class.forName(StringDecoder.decode(16690)).newInstance();
            MessageSender.registerPlatform(context, handler);
        } catch (Throwable e) {
            Logger2.debug(StringDecoder.decode(16619), StringDecoder.decode(16691));
            this.reportPushStatus(context, (byte) 1, 3001, 0, "");
        }

    }

    /**
     * 注册厂商Z渠道
     */
    public final void registerVendorChannelZ(Context context, String manufacturer) {
        // Failure reports platform byte 3 with code 3001.
        if (!TextUtils.equals(manufacturer, StringDecoder.decode(15389)))
            return;

        try {
            PlatformHandler handler = (PlatformHandler) Class.forName(StringDecoder.decode(16692))
                    .newInstance();
            MessageSender.registerPlatform(context, handler);
        } catch (Throwable e) {
            Logger2.debug(StringDecoder.decode(16619), StringDecoder.decode(16693));
            this.reportPushStatus(context, (byte) 3, 3001, 0, "");
        }
    }

    /**
     * 上报推送状态
     */
    public final void reportPushStatus(Context context, byte b, int i, int i2, String str) {
        // Gathers the platform, code, subcode, stored flag byte, token, device config, product,
        // manufacturer, OS release and a vendor-specific property into JSON. Any exception is
        // logged and nothing is sent.
        try {
            byte byteFlag = AddressManager.getByteFlag(context);
            String deviceConfig = DeviceInfo.getDeviceConfig(context);
            String str2 = Build.PRODUCT;
            String lowerCase = Build.MANUFACTURER.toLowerCase();
            String str3 = Build.VERSION.RELEASE;
            // Resolved on every call, so each report carries the property value current at that
            // moment.
            String resolveRegistrationId = resolveRegistrationId(context, lowerCase);
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(2215), (int) b);
            json.put(StringDecoder.decode(3057), i);
            json.put(StringDecoder.decode(16643), i2);
            json.put(StringDecoder.decode(16644), (int) byteFlag);
            json.put(StringDecoder.decode(16645), str);
            json.put(StringDecoder.decode(16646), deviceConfig);
            json.put(StringDecoder.decode(2365), str2);
            json.put(StringDecoder.decode(16496), lowerCase);
            json.put(StringDecoder.decode(16647), str3);
            json.put(StringDecoder.decode(16648), resolveRegistrationId);
            // The JSON text goes into an MTReporter parcelable and is sent as message 2233.
            MTReporter reporter = new MTReporter().e(StringDecoder.decode(16649)).d(json.toString());
            Bundle bundle = new Bundle();
            bundle.putParcelable(StringDecoder.decode(4554), reporter);
            MessageSender.sendMessage(context, 2233, bundle);
        } catch (Throwable e) {
            Logger2.warn(StringDecoder.decode(16619), StringDecoder.decode(16650) + e.getMessage());
        }

    }

    /**
     * 按厂商读取对应的系统属性
     */
    public final String resolveRegistrationId(Context context, String manufacturer) {
        byte index = -1;
        // The manufacturer's hash is checked first and equals then confirms the match, so a
        // colliding hash cannot select the wrong index. A manufacturer with no match keeps index
        // -1 and yields an empty string.
        switch (manufacturer.hashCode()) {
            case -1619859642:
                if (manufacturer.equals(StringDecoder.decode(15379)))
                    index = 0;
                break;
            case -1320380160:
                if (manufacturer.equals(StringDecoder.decode(15384)))
                    index = 1;
                break;
            case -1206476313:
                if (manufacturer.equals(StringDecoder.decode(3078)))
                    index = 2;
                break;
            case -934971466:
                if (manufacturer.equals(StringDecoder.decode(15383)))
                    index = 3;
                break;
            case -759499589:
                if (manufacturer.equals(StringDecoder.decode(48)))
                    index = 4;
                break;
            case 3418016:
                if (manufacturer.equals(StringDecoder.decode(15382)))
                    index = 5;
                break;
            case 3620012:
                if (manufacturer.equals(StringDecoder.decode(15381)))
                    index = 6;
                break;
            case 99462250:
                if (manufacturer.equals(StringDecoder.decode(15377)))
                    index = 7;
                break;
            case 103777484:
                if (manufacturer.equals(StringDecoder.decode(15389)))
                    index = 8;
        }

        // This key is the fallback for index 1 and the only key for index 5.
        String fallbackKey = StringDecoder.decode(15402);
        String value;
        switch (index) {
            case 0:
                value = getPropertyFromLoader(context, StringDecoder.decode(16634));
                break;
            case 1:
                value = getPropertyFromLoader(context, StringDecoder.decode(16633));
                // Indexes 1 and 2 try a second property key when the first one comes back empty.
                // getPropertyFromLoader returns an empty string on any failure.
                if (TextUtils.isEmpty(value))
                    value = getPropertyFromLoader(context, fallbackKey);
                break;
            case 2:
                value = getPropertyFromLoader(context, StringDecoder.decode(15398));
                if (TextUtils.isEmpty(value))
                    value = getPropertyFromLoader(context, StringDecoder.decode(15399));
                break;
            case 3:
                value = getPropertyFromLoader(context, StringDecoder.decode(16632));
                break;
            case 4:
                value = getPropertyFromLoader(context, StringDecoder.decode(14899));
                break;
            case 5:
                value = getPropertyFromLoader(context, fallbackKey);
                break;
            case 6:
                value = getPropertyFromLoader(context, StringDecoder.decode(16631));
                break;
            case 7:
                value = getPropertyFromLoader(context, StringDecoder.decode(15400));
                break;
            case 8:
                value = getPropertyFromLoader(context, StringDecoder.decode(16630));
                break;
            default:
                value = "";
        }
        return value;
    }

    /**
     * 分发平台Token
     */
    public final void dispatchPlatformToken(final Context context, PlatformTokenMessage platformTokenMessage, boolean deliver) {
        // Acts only when a token for this platform is pending. A different pending token means a
        // newer token has superseded this one, so delivery is suppressed and the entry is kept; a
        // matching token removes the entry.
        PlatformTokenMessage platformTokenMessage2 = (PlatformTokenMessage) pendingTokens.get(Byte.valueOf(platformTokenMessage.a()));
        if (platformTokenMessage2 != null) {
            if (!platformTokenMessage2.d().equals(platformTokenMessage.d())) {
                deliver = false;
            } else {
                pendingTokens.remove(Byte.valueOf(platformTokenMessage.a()));
            }
            if (deliver) {
                final Bundle bundle = new Bundle();
                bundle.putParcelable(StringDecoder.decode(714), platformTokenMessage);
                bundle.putBoolean(StringDecoder.decode(16651), true);
                // Delivery is delayed by 1000 ms on the protocol thread. The boolean flag put in
                // the bundle is what isDuplicateMessage reads to recognise a resent message.
                MessageSender.postDelayed(context, ProtocolConfig.THREAD_NAME, new Runnable() {
                    @Override
                    public void run() {
                        MessageSender.sendMessage(context, 3979, bundle);
                    }
                }, 1000L);
            }
            return;
        }
        // With no pending entry for the platform, nothing is delivered and the message is only
        // logged.
        Logger2.info(StringDecoder.decode(16619), StringDecoder.decode(16652) + platformTokenMessage.toString());
    }

    /**
     * 检查消息是否重复
     */
    public final boolean isDuplicateMessage(PlatformTokenMessage platformTokenMessage, Bundle bundle) {
        // Returns true when the same token is already pending, or when the token differs but the
        // bundle carries the resent flag. Otherwise it records this message as pending and returns
        // false, so calling it has a side effect.
        PlatformTokenMessage platformTokenMessage2 = (PlatformTokenMessage) pendingTokens
                .get(Byte.valueOf(platformTokenMessage.a()));
        if (platformTokenMessage2 != null) {
            if (platformTokenMessage2.d().equals(platformTokenMessage.d())) {
                return true;
            }
            boolean resent = bundle.getBoolean(StringDecoder.decode(16651), false);
            if (resent) {
                Logger2.info(StringDecoder.decode(16619), StringDecoder.decode(16653) + resent);
                return true;
            }
        }
        // Replaces any older pending token for this platform, which later makes
        // dispatchPlatformToken suppress that older token.
        pendingTokens.put(Byte.valueOf(platformTokenMessage.a()), platformTokenMessage);
        return false;
    }

    /**
     * 检查平台是否支持
     */
    public final boolean isPlatformSupported(Context context) {
        String tag = StringDecoder.decode(16619);
        try {
            // An empty manifest metadata value returns false without any reflection.
            if (TextUtils.isEmpty(DeviceInfo.getMetaData(context, StringDecoder.decode(16674)))) {
                Logger2.info(tag, StringDecoder.decode(16675));
                return false;
            }

            Class<?> cls = Class.forName(StringDecoder.decode(16676));
            // A static no-arg method is called to obtain an instance, and a method on that
            // instance taking a Context must return a Boolean. Any failure along the way returns
            // false.
            Object invoke = cls.getDeclaredMethod(StringDecoder.decode(16677)).invoke(cls);
            boolean supported = ((Boolean) invoke.getClass().getDeclaredMethod(StringDecoder.decode(16678), Context.class).invoke(invoke, context)).booleanValue();
            Logger2.debug(tag, StringDecoder.decode(16679) + supported);
            return supported;
        } catch (Throwable e) {
            Logger2.debug(tag, StringDecoder.decode(16680) + e);
            return false;
        }
    }

    /**
     * 检查是否为目标ROM
     */
    public static boolean isTargetRom() {
        // Returns true only when the property is non-empty and its lowercase form contains one of
        // two substrings.
        String value = getSystemProperty(StringDecoder.decode(15398));
        if (!TextUtils.isEmpty(value)) {
            String lowerCase = value.toLowerCase();
            if (lowerCase.contains(StringDecoder.decode(16624)) || lowerCase.contains(StringDecoder.decode(16625))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 从加载器获取属性
     */
    public final String getPropertyFromLoader(Context context, String str) {
        try {
            // Uses the app's class loader and getMethod, which finds public methods including
            // inherited ones. The static call ignores its receiver, and any failure yields an
            // empty string.
            Class<?> loadClass = context.getClassLoader().loadClass(StringDecoder.decode(592));
            return (String) loadClass.getMethod(StringDecoder.decode(593), new Class[]{String.class })
                    .invoke(loadClass, new Object[]{str });
        } catch (Throwable e) {
            Logger2.warn(StringDecoder.decode(16619), StringDecoder.decode(16654) + e.getMessage());
            return "";
        }
    }

    /**
     * 获取系统属性
     */
    public static String getSystemProperty(final String key) {
        String tag = StringDecoder.decode(16619);

        try {
            final Class[] parameterTypes = new Class[]{String.class};
            final Object[] arguments = new Object[]{key};
            final Class<?> propertiesClass = Class.forName(StringDecoder.decode(592));
            // Uses Class.forName with getDeclaredMethod on the same class and method name as
            // getPropertyFromLoader, logs the value it reads, and returns an empty string on
            // failure.
            final String value = (String) propertiesClass.getDeclaredMethod(StringDecoder.decode(593), parameterTypes).invoke(propertiesClass, arguments);
            Logger2.debug(tag, StringDecoder.decode(16620) + key + StringDecoder.decode(16621) + value);
            return value;
        } catch (final Throwable e) {
            Logger2.info(tag, StringDecoder.decode(16622) + key + StringDecoder.decode(16623) + e.getMessage());
            return "";
        }
    }

    /**
     * 确保通知渠道存在
     */
    public final void ensureNotificationChannel(Context context) {
        // Notification channels exist only from API 26, and importance 3 is
        // NotificationManager.IMPORTANCE_DEFAULT.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(3755));
            String channelId = StringDecoder.decode(16655);
            // The channel is created only when it is absent, so repeated calls leave an existing
            // channel alone.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, StringDecoder.decode(16656), 3);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * 处理协议响应
     */
    public void onProtocolResponse(Context context, Bundle bundle) {
        // The first two payload bytes are read as a big-endian short status code, with 0 meaning
        // success; fewer than two bytes would throw.
        MTProtocol mTProtocol = (MTProtocol) bundle.getParcelable(StringDecoder.decode(4554));
        long rid = mTProtocol.d();
        short code = ByteBuffer.wrap(mTProtocol.a()).getShort();
        String ridLabel = StringDecoder.decode(16664);
        String tag = StringDecoder.decode(16619);
        // An id with no entry, for example one already consumed by onProtocolAck, is only logged.
        if (pendingMessages.containsKey(Long.valueOf(rid))) {
            PlatformTokenMessage platformTokenMessage = (PlatformTokenMessage) pendingMessages
                    .get(Long.valueOf(rid));
            pendingMessages.remove(Long.valueOf(rid));
            byte platform = platformTokenMessage.a();
            String token = platformTokenMessage.d();
            if (code == 0) {
                Logger2.debug(tag,
                        StringDecoder.decode(16671) + rid + StringDecoder.decode(16665) + platformTokenMessage.toString());
                // When the token equals the stored one, it is reported with 3007 and dispatched,
                // and the stored token and flag byte are left untouched.
                if (TextUtils.equals(token, PushPrefs.getToken(context, platform))) {
                    Logger2.debug(tag, StringDecoder.decode(16666));
                    reportPushStatus(context, platform, 3007, 0, token);
                    dispatchPlatformToken(context, platformTokenMessage, true);
                    return;
                }

                PushPrefs.saveToken(context, platform, token);
                // 更新平台标志位
                byte byteFlag = (byte) (platform | AddressManager.getByteFlag(context));
                // Platform 8 sets bit 0x20, while every other platform clears bit 0x80. For
                // example, platform 8 with stored flag 0x01 gives 0x09 and then 0x29. Platform 1
                // with stored flag 0x84 gives 0x85 and then 0x05.
                byte b = (byte) (platform == 8 ? byteFlag | 0x20 : byteFlag & 127);
                Logger2.debug(tag, StringDecoder.decode(16667) + b);
                AddressManager.setByteFlag(context, b);
                reportPushStatus(context, platform, 3007, 0, token);
                dispatchPlatformToken(context, platformTokenMessage, true);
                return;
            }
            // A non-zero code is reported as 3006 with the code as subcode. Dispatching with
            // deliver false never sends the token on; it only clears a matching pending entry.
            Logger2.debug(tag, ridLabel + rid + StringDecoder.decode(16217) + ((int) code));
            reportPushStatus(context, platform, 3006, code, token);
            dispatchPlatformToken(context, platformTokenMessage, false);
            return;
        }
        Logger2.debug(tag, ridLabel
                + rid + StringDecoder.decode(16670));
    }

    /**
     * 处理协议确认
     */
    public void onProtocolAck(Context context, Bundle bundle) {
        // Same bookkeeping as onProtocolResponse, but it always reports 3006, does not save the
        // token, and flips the opposite bits.
        long rid = ((MTProtocol) bundle.getParcelable(StringDecoder.decode(4554))).d();
        if (pendingMessages.containsKey(Long.valueOf(rid))) {
            PlatformTokenMessage platformTokenMessage = (PlatformTokenMessage) pendingMessages
                    .get(Long.valueOf(rid));
            pendingMessages.remove(Long.valueOf(rid));
            byte platform = platformTokenMessage.a();
            String token = platformTokenMessage.d();
            String tag = StringDecoder.decode(16619);
            Logger2.debug(tag,
                    StringDecoder.decode(16664) + rid + StringDecoder.decode(16665) + platformTokenMessage.toString());
            if (TextUtils.equals(token, PushPrefs.getToken(context, platform))) {
                Logger2.debug(tag, StringDecoder.decode(16666));
                reportPushStatus(context, platform, 3006, 0, token);
                dispatchPlatformToken(context, platformTokenMessage, true);
                return;
            }
            // 更新平台标志位
            byte byteFlag = (byte) (platform | AddressManager.getByteFlag(context));
            // Platform 8 clears 0x20 (223 is 0xDF), and every other platform sets 0x80. For
            // example, platform 2 with stored flag 0x01 gives 0x03 and then 0x83. Platform 8 with
            // 0x29 gives 0x09.
            byte b = (byte) (platform == 8 ? 223 & byteFlag : byteFlag | 0x80);
            Logger2.debug(tag, StringDecoder.decode(16667) + b);
            AddressManager.setByteFlag(context, b);
            reportPushStatus(context, platform, 3006, 0, token);
            dispatchPlatformToken(context, platformTokenMessage, true);
        }
    }

    /**
     * 将平台Token交给接收器
     */
    public void deliverPlatformToken(Context context, Bundle bundle) {
        // The token is saved before the receiver is notified. The same bundle, including any
        // resent flag, is then passed on as message 3979. A missing token or a missing receiver
        // stops the method before either step.
        PlatformTokenMessage platformTokenMessage = (PlatformTokenMessage) bundle.getParcelable(StringDecoder.decode(714));
        if (platformTokenMessage == null) {
            return;
        }
        MTCommonReceiver receiver = DeviceInfo.getCommonReceiver(context);
        if (receiver == null) {
            return;
        }
        String token = platformTokenMessage.d();
        PushPrefs.saveToken(context, platformTokenMessage.a(), token);
        Logger2.info(StringDecoder.decode(16619), StringDecoder.decode(16681) + token);
        receiver.onPlatformToken(context, platformTokenMessage);
        MessageSender.sendMessage(context, 3979, bundle);
    }

    /**
     * 发送平台消息
     */
    public void sendPlatformMessage(Context context, Bundle bundle) {
        // The class loader is set first so the bundle can unparcel PlatformTokenMessage.
        bundle.setClassLoader(PlatformTokenMessage.class.getClassLoader());
        PlatformTokenMessage parcelable = (PlatformTokenMessage) bundle.getParcelable(StringDecoder.decode(714));
        String tag = StringDecoder.decode(16619);
        // Before init runs, the token goes straight to dispatchPlatformToken without a server
        // request or a duplicate check.
        if (!initialized) {
            dispatchPlatformToken(context, parcelable, true);
            Logger2.warn(tag,
                    StringDecoder.decode(16685) + parcelable.toString());
        } else if (isDuplicateMessage(parcelable, bundle)) {
            Logger2.warn(tag,
                    StringDecoder.decode(16686) + parcelable.toString());
        } else {
            // The request id is recorded before sending, so a fast response or ack can still find
            // the message.
            long rid = AddressManager.nextRequestId();
            pendingMessages.put(Long.valueOf(rid), parcelable);
            Logger2.info(tag,
                    StringDecoder.decode(16687) + rid + StringDecoder.decode(16665) + parcelable.toString());
            byte[] buildMessagePacket = PacketEncoder.buildMessagePacket(parcelable.a(), parcelable.d(),
                    parcelable.c());
            // The request id is set with k and the encoded platform, token and third field with h,
            // and the packet is sent as message 2222.
            MTProtocol protocol = new MTProtocol().k(rid).i(27).o(2)
                    .h(buildMessagePacket).n(ProtocolConfig.THREAD_NAME);
            Bundle bundle2 = new Bundle();
            bundle2.putParcelable(StringDecoder.decode(4554), protocol);
            MessageSender.sendMessage(context, 2222, bundle2);
        }
    }
}
