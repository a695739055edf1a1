/*
 * Exposes a process-wide SDK entry point. initialize builds a single instance under LOCK,
 * configuring the shared SdkEnvironment and creating the SdkComponents and EventCollector that
 * later calls go through; getInstance fails until that has happened. Public calls become request
 * tasks built on sdkContext, and their RequestConfig.onResult either parses the returned JSON into
 * OpData or forwards an OpError to the caller's ResultCallBack. Wake-up intents get a marker extra
 * once handled, so isWakeUpIntent rejects them afterwards. start wires request interceptors and a
 * session only on its first call.
 */
package io.openinstall.api;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.StringDecoder;

import io.openinstall.sdk.global.RotatingAddressProvider;
import io.openinstall.sdk.global.ContextSource;
import io.openinstall.sdk.global.Result;
import io.openinstall.sdk.global.ReportTask;
import io.openinstall.sdk.global.DeepLinkTask;
import io.openinstall.sdk.global.DeviceInfoRequest;
import io.openinstall.sdk.global.DeepLinkRequest;
import io.openinstall.sdk.global.SessionManager;
import io.openinstall.sdk.global.RequestHeaderBuilder;
import io.openinstall.sdk.global.MetaDataReader;
import io.openinstall.sdk.global.Logger2;
import io.openinstall.sdk.global.DefaultConfigFactory;
import io.openinstall.sdk.global.SdkEnvironment;
import io.openinstall.sdk.global.SdkComponents;
import io.openinstall.sdk.global.LabeledValue;
import io.openinstall.sdk.global.RequestConfig;
import io.openinstall.sdk.global.EventCollector;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OpenInstall 主类，使用者需要调用 {@link #initialize(Context)}
 * 完成初始化才能使用 SDK 接口
 */
public class OpenInstall {
    /**
     * Guards instance in both initialize and getInstance, so concurrent first calls create at most
     * one object.
     */
    private static final Object LOCK = new Object();

    private final SdkEnvironment globalConfig;
    private final SdkComponents sdkContext;
    private final EventCollector eventTracker;
    /**
     * Flipped to true by the first start call; later calls skip the interceptor and session setup.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Set by the first initialize and never reset anywhere in this class.
     */
    private static OpenInstall instance;

    @NonNull
    public static String getVersion() {
        // Also appended to the debug line logged by initialize.
        return StringDecoder.d(1562);
    }


    /**
     * 初始化 OpenInstall 对象，AppKey 从应用的 meta-data 中读取
     *
     * @param context context
     */
    public static OpenInstall initialize(@NonNull Context context) {
        // An absent or empty meta-data key throws IllegalArgumentException before any instance is
        // created.
        String appKey = MetaDataReader.getMetaString(context);
        if (TextUtils.isEmpty(appKey)) {
            throw new IllegalArgumentException(StringDecoder.d(33869));
        }
        return initialize(context, appKey);
    }

    public static OpenInstall initialize(@NonNull Context context, @NonNull String appKey) {
        if (Logger2.enabled) Logger2.debug(StringDecoder.d(17078) + getVersion());
        // The caller's context is replaced by its application context, so the singleton does not
        // keep the passed Activity or other short-lived context; a null application context is
        // rejected.
        if (context.getApplicationContext() == null) {
            throw new IllegalArgumentException(StringDecoder.d(33871));
        }
        context = context.getApplicationContext();
        synchronized (LOCK) {
            // Only the first call constructs; later calls log and return the existing instance, so
            // a different appKey passed later has no effect.
            if (instance == null) {
                instance = new OpenInstall(context, appKey);
            } else {
                if (Logger2.enabled) Logger2.debug(StringDecoder.d(33870));
            }
        }
        return instance;
    }

    /**
     * Runs only from initialize while LOCK is held. It configures the SdkEnvironment singleton
     * before creating the components. It then restarts auto collection if the persisted preference
     * written by setAutoCollect asks for it.
     */
    private OpenInstall(Context context, String appKey) {
        // 初始化OpenInstall环境
        globalConfig = SdkEnvironment.getInstance();
        globalConfig.setEnabled(true);
        globalConfig.setContext(context);
        globalConfig.setAppKey(appKey);
        // 初始化上下文
        sdkContext = new DefaultConfigFactory();
        // 初始化上报接口
        eventTracker = new EventCollector(sdkContext);
        // 判断是否需要自动上报
        if (sdkContext.getPrefStore().isAutoCollect()) {
            eventTracker.startAutoCollect();
        }
    }


    public static OpenInstall getInstance() {
        synchronized (LOCK) {
            OpenInstall current = instance;
            if (current == null) {
                // Thrown whenever this is called before any initialize.
                throw new IllegalStateException(StringDecoder.d(33868));
            }
            return current;
        }
    }

    /**
     * 设置是否输出SDK调试日志，仅调试时使用
     *
     * @param isDebug true：输出，false：不输出
     */
    public static void setDebug(boolean isDebug) {
        // Static flag read by every Logger2 guard in this class, so it affects logging globally
        // and can be set before initialize.
        Logger2.enabled = isDebug;
    }

    /**
     * 关闭获取安卓ID
     */
    public void disableFetchAndroidId() {
        globalConfig.setReportEnabled(true);
    }

    /**
     * 设置自定义的安卓ID
     *
     * @param androidId 安卓ID
     */
    public void setAndroidId(String androidId) {
        globalConfig.setReferrer(androidId);
    }

    /**
     * 设置业务分组ID
     *
     * @param bizId 业务id
     */
    public void setBizID(String bizId) {
        // The ID goes both into the runtime environment and into the persisted preference store.
        globalConfig.setDeviceId(bizId);
        sdkContext.getPrefStore().setBizId(bizId);
    }

    /**
     * 设置剪贴板数据
     *
     * @param clipData 剪贴板数据
     */
    public void setClipData(ClipData clipData) {
        globalConfig.setClipData(clipData);
    }

    public void setSimulator(boolean checkSimulator) {
        globalConfig.setForceRefresh(checkSimulator);
    }

    public void disableCheckSimulator() {
        globalConfig.setSkipCache(true);
    }

    public void disableFetchClipData() {
        globalConfig.setCachedTrusted(Boolean.FALSE);
    }


    /**
     * 设置是否自动上报
     *
     * @param autoCollect 是否自动上报
     */
    public void setAutoCollect(boolean autoCollect) {
        // Applies the change to the running collector at once, then persists it so the next
        // construction follows the same choice.
        if (autoCollect) {
            eventTracker.startAutoCollect();
        } else {
            eventTracker.stopAutoCollect();
        }
        sdkContext.getPrefStore().setAutoCollect(autoCollect);
    }

    /**
     * 上报注册
     */
    public void register() {
        if (Logger2.enabled) Logger2.debug(StringDecoder.d(11040), new Object[0]);
        eventTracker.register();
    }

    public void saveEvent(String effectId, long effectValue) {
        saveEvent(effectId, effectValue, null);
    }

    /**
     * 登记一个自定义效果点统计
     *
     * @param effectId    效果点统计ID
     * @param effectValue 效果点数值
     * @param effectMap   效果点自定义参数
     */
    public void saveEvent(String effectId, long effectValue,
                          Map<String, String> effectMap) {
        if (Logger2.enabled) Logger2.debug(StringDecoder.d(33877), new Object[0]);
        eventTracker.saveEvent(effectId, effectValue, effectMap);
    }

    /**
     * 获取OpenInstall携带的数据
     *
     * @param callBack 安装参数回调
     */
    public void getInstallParam(final ResultCallBack<OpData> callBack) {
        // The default of 10 is passed through as the task's retry limit.
        getInstallParam(10, callBack);
    }

    /**
     * 获取OpenInstall携带的数据
     *
     * @param timeout  超时时间
     * @param callBack 安装参数回调
     */
    public void getInstallParam(int timeout, final ResultCallBack<OpData> callBack) {
        if (Logger2.enabled) Logger2.debug(StringDecoder.d(33872));
        ReportTask reportTask = new ReportTask(sdkContext, false, new RequestConfig() {
            @Override
            public void onResult(Result result) {
                // Three outcomes: parsed data via onResult; an empty OpData via onResult (not
                // onError) when the JSON is malformed; or onError when the request itself failed.
                if (result.getError() == null) {
                    if (Logger2.enabled)
                        Logger2.debug(StringDecoder.d(33861), new Object[]{result.getData()});
                    try {
                        OpData data = parseInstallData(result.getData());
                        if (callBack != null) {
                            callBack.onResult(data);
                        }
                    } catch (JSONException e) {
                        if (Logger2.enabled)
                            Logger2.error(StringDecoder.d(33862), new Object[]{e.toString()});
                        if (callBack != null) {
                            callBack.onResult(new OpData());
                        }
                    }
                } else {
                    if (Logger2.enabled)
                        Logger2.error(StringDecoder.d(33863), new Object[]{result.getError()});
                    if (callBack != null) {
                        callBack.onError(OpError.fromInner(result.getError()));
                    }
                }
            }
        });
        // The timeout parameter is used only as the task's retry limit; no other timing is set
        // here.
        reportTask.setRetryLimit(timeout);
        reportTask.execute();
    }

    /**
     * 获取唤起OpenInstall携带的数据
     *
     * @param intent   跳转意图
     * @param callBack 唤醒参数回调
     */
    public void handleDeepLink(Intent intent, final ResultCallBack<OpData> callBack) {
        if (Logger2.enabled) Logger2.debug(StringDecoder.d(33873));
        // Passing false makes an intent that is not a wake-up report NOT_DEEP_LINK to the
        // callback.
        handleIntent(intent, false, callBack);
    }

    /**
     * 注册获取渠道安装或者WakeUp参数
     *
     * @param application application
     * @param listener    listener
     */
    public void registerDeepLinkCallback(Application application,
                                         final ResultCallBack<OpData> listener) {
        if (Logger2.enabled) Logger2.debug(StringDecoder.d(33874), new Object[0]);
        // Each call adds another lifecycle callback; only onActivityResumed does any work.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                dealWithIntent(activity);
            }

            private void dealWithIntent(Activity activity) {
                if (activity == null) {
                    return;
                }
                // Passing true suppresses the NOT_DEEP_LINK error, so resuming ordinary activities
                // produces no callback. The marker extra stops a resumed activity's intent from
                // being handled a second time.
                handleIntent(activity.getIntent(), true, listener);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * 渠道分享统计，用于统计分享回流下载量的效果
     *
     * @param shareId  shareId分享唯一标识
     * @param platform 第三方分享平台，如：微信、微博、qq等
     * @param callBack 回调 成功/失败
     */
    public void reportShare(String shareId, OpSharePlatform platform,
                            final ResultCallBack<Boolean> callBack) {
        // Uses the enum constant's name as the channel string, so platform must be non-null.
        reportShare(shareId, platform.name(), callBack);
    }

    /**
     * 渠道分享统计，用于统计分享回流下载量的效果
     *
     * @param shareId  shareId分享唯一标识
     * @param channel  第三方分享平台，如：微信、微博、qq等
     * @param callBack 回调 成功/失败
     */
    public void reportShare(String shareId, String channel,
                            final ResultCallBack<Boolean> callBack) {
        if (Logger2.enabled) Logger2.debug(StringDecoder.d(15369));
        // A null or empty shareId fails fast with INVALID_ARGUMENT and sends no request.
        if (TextUtils.isEmpty(shareId)) {
            String msg = StringDecoder.d(33875);
            if (Logger2.enabled) Logger2.error(msg);
            if (callBack != null) {
                callBack.onError(OpError.fromInner(Result.ErrorCode.INVALID_ARGUMENT.withMessage(msg).getError()));
            }
            return;
        }

        // An ID longer than 128 characters only triggers a warning, and only when debug logging is
        // on; the request still goes out.
        if (shareId.length() > 128 && Logger2.enabled) {
            Logger2.warn(StringDecoder.d(33876));
        }
        LabeledValue reportTag = new LabeledValue(shareId);
        reportTag.setLabel(channel);
        new DeviceInfoRequest(sdkContext, reportTag, new RequestConfig() {
            @Override
            public void onResult(Result result) {
                // With a null callback the request still runs; only the notification is skipped.
                if (callBack == null) return;
                if (result.getError() != null) {
                    callBack.onError(OpError.fromInner(result.getError()));
                    return;
                }
                // Success is signalled with Boolean.TRUE.
                callBack.onResult(Boolean.TRUE);
            }
        }).execute();
    }

    /**
     * 唤醒统计
     *
     * @param activity activity
     */
    public void start(Activity activity) {
        if (Logger2.enabled)
            Logger2.debug(StringDecoder.d(2329));
        // 仅首次调用生效
        if (started.compareAndSet(false, true)) {
            // Both interceptors are registered on the shared tracker before the session and start
            // events run; doing this once keeps repeated start calls from stacking duplicates.
            sdkContext.getTracker().addInterceptor(new RequestHeaderBuilder(
                    sdkContext.getDeviceInfo(),
                    sdkContext.getPrefStore()));
            sdkContext.getTracker().addInterceptor(new RotatingAddressProvider());
            // Only a weak reference is handed to SessionManager, so the session does not keep the
            // activity reachable.
            WeakReference<Activity> activityRef = new WeakReference<Activity>(activity);
            SessionManager sessionManager = new SessionManager(sdkContext, activityRef);
            // The session source uses the environment's stored application context, not the
            // activity.
            sessionManager.resolveSession(new ContextSource(SdkEnvironment.getInstance().getContext()));
            sessionManager.execute();
            eventTracker.onStart();
        }
    }

    private void reportWakeUp(Uri uri) {
        // No callback is attached, so the result of this report never reaches the app.
        new DeepLinkRequest(sdkContext, uri).execute();
    }

    /**
     * Null or empty input yields an empty OpData. Invalid JSON throws JSONException from the
     * JSONObject constructor, and both callers turn that into an empty result.
     */
    private OpData parseInstallData(String jsonString) throws JSONException {
        final OpData data = new OpData();
        if (!android.text.TextUtils.isEmpty(jsonString)) {
            JSONObject json = new JSONObject(jsonString);
            // 渠道码取主键，缺失时取备用键
            if (json.has(StringDecoder.d(12588))) {
                // For each field the primary key wins when both keys are present, and a field
                // stays unset when neither is present. For example, JSON with only the fallback
                // channel key sets the channel code from that key.
                data.setChannelCode(json.optString(StringDecoder.d(12588)));
            } else if (json.has(StringDecoder.d(1950))) {
                data.setChannelCode(json.optString(StringDecoder.d(1950)));
            }
            // 绑定数据取主键，缺失时取备用键
            if (json.has(StringDecoder.d(4821))) {
                data.setBindData(json.optString(StringDecoder.d(4821)));
            } else if (json.has(StringDecoder.d(4213))) {
                data.setBindData(json.optString(StringDecoder.d(4213)));
            }
        }
        return data;
    }

    final void handleIntent(Intent intent, boolean ignoreInvalidIntent,
                            final ResultCallBack<OpData> callBack) {
        if (isWakeUpIntent(intent)) {
            // 标记 Intent 已处理，避免重复唤醒
            intent.putExtra(StringDecoder.d(33867), true);
            // Captured as a final local so the callback can pass the same URI to reportWakeUp.
            final Uri data = intent.getData();
            DeepLinkTask task = new DeepLinkTask(sdkContext, data, new RequestConfig() {
                @Override
                public void onResult(Result result) {
                    if (result.getError() == null) {
                        String jsonString = result.getData();
                        if (Logger2.enabled)
                            Logger2.debug(StringDecoder.d(33864), new Object[]{jsonString});
                        try {
                            OpData opData = parseInstallData(jsonString);
                            if (callBack != null)
                                callBack.onResult(opData);
                            // The wake-up report is sent only after the callback has run, and only
                            // when the parsed data is not empty.
                            if (!opData.isEmpty()) {
                                reportWakeUp(data);
                            }
                        } catch (JSONException e) {
                            if (Logger2.enabled)
                                Logger2.error(StringDecoder.d(33865), new Object[]{e.toString()});
                            if (callBack != null)
                                callBack.onResult(new OpData());
                        }
                    } else {
                        if (Logger2.enabled)
                            Logger2.error(StringDecoder.d(33866), new Object[]{result.getError()});
                        if (callBack != null) {
                            OpError error = OpError.fromInner(result.getError());
                            callBack.onError(error);
                        }
                    }
                }
            });
            task.execute();
        } else if (!ignoreInvalidIntent && callBack != null) {
            callBack.onError(OpError.fromInner(Result.ErrorCode.NOT_DEEP_LINK));
        }
    }

    // 判断是否为带数据且尚未处理过的唤起 Intent
    private boolean isWakeUpIntent(Intent intent) {
        // An intent without data or without an action is never treated as a wake-up.
        if (intent == null || intent.getData() == null || intent.getAction() == null) {
            return false;
        }
        String action = intent.getAction();
        boolean already = intent.getBooleanExtra(StringDecoder.d(33867), false);
        // The action is compared case-insensitively against the constant from StringDecoder.d(70);
        // once handleIntent has set the marker extra, the same intent returns false here.
        if (action.equalsIgnoreCase(StringDecoder.d(70)) && !already) {
            return true;
        }
        return false;
    }

}
