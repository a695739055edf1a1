/*
 * Process-wide singleton holding service settings as public mutable fields. getInstance creates it
 * lazily with double-checked locking, and keeps the application context of the first caller's
 * context; contexts passed on later calls are ignored. The fields are public with no accessors or
 * locking, so any caller can change them at any time. Int fields start at zero unless given a
 * value here; the flags, versionCode and sampleRate start non-zero, the four levels start at -1,
 * and the token starts from a decoded string. toString writes every field after its own decoded
 * label.
 */
package com.tencent.android.tpush.service.config;

import android.content.Context;

import com.StringDecoder;

import java.util.Map;

import org.json.JSONArray;

/**
 * 服务配置
 */
public class ServiceConfig
{

    /**
     * volatile makes sure a thread that sees a non-null value also sees the object fully
     * constructed, which the unlocked first check in getInstance needs.
     */
    private static volatile ServiceConfig sInstance;

    /**
     * Holds the application context, so the singleton does not keep a shorter-lived context such
     * as an activity.
     */
    private Context appContext = null;

    /**
     * The only long field; it is 0 until some caller sets it.
     */
    public long lastReportTime;

    public int connectTimeout;

    public int maxRetries;

    public int retryInterval;

    public int heartbeatInterval;

    public int reportLimit;

    public int reportBatchSize;

    public int pingInterval;

    public int idleTimeout;

    public int sendTimeout;

    public int maxPacketSize;

    public int netType;

    public int portType;

    public int statusCode;

    public int errorCode;

    public int accessFlag;

    public int sequenceNo;

    public int sessionId;

    public int channelId;

    public int taskId;

    public String deviceToken;

    public int retryTimes;

    public int batchCount;

    /**
     * Null until set, unlike token, which starts from a decoded string.
     */
    public String account = null;

    public int enabledFlag = 1;

    public int versionCode = 1;

    public int sampleRate = 60000;

    public int wifiOnly = 1;

    public int compressFlag = 1;

    public int encryptFlag = 1;

    /**
     * -1 keeps each level distinct from a real 0 that a caller may assign.
     */
    public int levelA = -1;
    public int levelB = -1;
    public int levelC = -1;
    public int levelD = -1;

    public String token = StringDecoder.d(48);

    /**
     * pendingJson and extraParams stay null until assigned; toString then prints them as null.
     */
    public JSONArray pendingJson = null;

    public Map<String, String> extraParams;

    /**
     * Leaves appContext null; getInstance uses the other constructor.
     */
    private ServiceConfig()
    {
    }

    private ServiceConfig(Context context)
    {
        // A null context throws NullPointerException here, during the first getInstance call.
        this.appContext = context.getApplicationContext();
    }

    public static ServiceConfig getInstance(Context context)
    {
        // The unlocked check returns quickly once the instance exists; the locked re-check stops
        // two threads that both saw null from each creating an instance.
        if (sInstance == null) {
            synchronized (ServiceConfig.class) {
                if (sInstance == null) {
                    sInstance = new ServiceConfig(context);
                }
            }
        }
        return sInstance;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // Labels are decoded on every call, and each one goes just before its field, so a new
        // field needs its own label added in the same place to keep the output aligned. The
        // decoded string 869 is appended after the last field.
        sb.append(StringDecoder.d(36279)).append(appContext)
                .append(StringDecoder.d(36280)).append(lastReportTime)
                .append(StringDecoder.d(36281)).append(connectTimeout)
                .append(StringDecoder.d(36282)).append(maxRetries)
                .append(StringDecoder.d(36283)).append(retryInterval)
                .append(StringDecoder.d(36284)).append(heartbeatInterval)
                .append(StringDecoder.d(36285)).append(reportLimit)
                .append(StringDecoder.d(36286)).append(reportBatchSize)
                .append(StringDecoder.d(36287)).append(pingInterval)
                .append(StringDecoder.d(36288)).append(idleTimeout)
                .append(StringDecoder.d(36289)).append(sendTimeout)
                .append(StringDecoder.d(36290)).append(maxPacketSize)
                .append(StringDecoder.d(36291)).append(netType)
                .append(StringDecoder.d(36292)).append(portType)
                .append(StringDecoder.d(36293)).append(statusCode)
                .append(StringDecoder.d(36294)).append(errorCode)
                .append(StringDecoder.d(36295)).append(accessFlag)
                .append(StringDecoder.d(36296)).append(sequenceNo)
                .append(StringDecoder.d(36297)).append(sessionId)
                .append(StringDecoder.d(36298)).append(channelId)
                .append(StringDecoder.d(36299)).append(taskId)
                .append(StringDecoder.d(36300)).append(deviceToken)
                .append(StringDecoder.d(36301)).append(retryTimes)
                .append(StringDecoder.d(36302)).append(batchCount)
                .append(StringDecoder.d(36303)).append(account)
                .append(StringDecoder.d(36304)).append(enabledFlag)
                .append(StringDecoder.d(36305)).append(versionCode)
                .append(StringDecoder.d(36306)).append(sampleRate)
                .append(StringDecoder.d(36307)).append(wifiOnly)
                .append(StringDecoder.d(36308)).append(compressFlag)
                .append(StringDecoder.d(36309)).append(encryptFlag)
                .append(StringDecoder.d(36310)).append(levelA)
                .append(StringDecoder.d(36311)).append(levelB)
                .append(StringDecoder.d(36312)).append(levelC)
                .append(StringDecoder.d(36313)).append(levelD)
                .append(StringDecoder.d(36314)).append(pendingJson)
                .append(StringDecoder.d(36315)).append(extraParams)
                .append(StringDecoder.d(36316)).append(token)
                .append(StringDecoder.d(869));
        return sb.toString();
    }
}
