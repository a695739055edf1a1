/*
 * Sends push requests over the shared MQTT client, but only after connectAndRun has made sure a
 * connection exists. Both public send methods hand connectAndRun a listener whose onSuccess
 * serializes the request and passes it to the client along with a ResponseCallback.
 * ResponseCallback turns the client's result code into success or failure on the caller's
 * RequestCallback, and then passes that code to reportError. reportError limits duplicate error
 * reports with two static flags that outlive any single request. sendRequestBody also wraps each
 * body with a per-packet sequence number that the singleton keeps.
 */
package com.tencent.android.tpush.service.sender;

import android.content.Context;

import com.StringDecoder;
import com.tencent.android.tpush.logging.TLogger;
import com.tencent.android.tpush.mqtt.MqttManager;
import com.tencent.android.tpush.service.protocol.PushRequest;
import com.tencent.android.tpush.stat.ServiceStat;
import com.tencent.tpns.mqttchannel.api.MqttConnectState;
import com.tencent.tpns.mqttchannel.api.OnMqttCallback;

import org.json.JSONObject;

public class MqttMessageSender {

    /**
     * Starts at the value from generateSequence and is post-incremented once for each packet that
     * sendRequestBody builds.
     */
    private long sequence;
    /**
     * Gates reports of -1103: it is cleared after one report and set again only when reportError
     * sees code 0.
     */
    private static volatile boolean sendingEnabled = true;
    /**
     * Gates reports of -3 and -4, which share this one flag, and nothing in this class sets it
     * back to true once it is cleared.
     */
    private static volatile boolean reportingEnabled = true;

    public static class InstanceHolder {
        public static MqttMessageSender instance = new MqttMessageSender();
    }

    public static MqttMessageSender getInstance() {
        return InstanceHolder.instance;
    }

    private MqttMessageSender() {
        this.sequence = generateSequence();
    }

    /**
     * Computes time * 1,000,000 + (pid % 1000) * 1000, with time reduced to its low 11 decimal
     * digits. For example, pid 12345 and reduced time 1234 give 1000 * (345 + 1234000) =
     * 1234345000. This keeps the result below 1e17, well inside long range.
     */
    private long generateSequence() {
        int pid = android.os.Process.myPid();
        pid = pid % 1000;
        long time = System.currentTimeMillis();
        time = time % 100000000000L;
        return (1000L * (pid + time * 1000L));
    }

    /**
     * 发送推送包
     *
     * @param context  上下文
     * @param pushReq 数据包构造
     * @param callback 执行结果回调
     */
    public void sendRequest(Context context, final PushRequest pushReq, final RequestCallback callback) {
        connectAndRun(context, new ConnectListener() {
            @Override
            public void onSuccess() {
                JSONObject packetJsonObj;
                try {
                    // If serialization fails, the failure is both reported to the status center
                    // and passed to the callback as -101, and nothing is sent.
                    packetJsonObj = pushReq.toJson(context);
                } catch (Throwable e) {
                    TLogger.ee(StringDecoder.decode(36435), StringDecoder.decode(36436), e);
                    String errMsg = StringDecoder.decode(36437);
                    ServiceStat.reportErrCode(context, -101, errMsg, 0, pushReq.getBody().getStr());
                    if (callback != null) {
                        callback.onFailure(-101, errMsg, pushReq);
                    }
                    return;
                }
                try {
                    // The first argument is the request body's string, and the response is
                    // delivered later through ResponseCallback rather than by this call.
                    MqttManager.getInstance().client.send(pushReq.getBody().getStr(), packetJsonObj,
                            new ResponseCallback(context, callback, pushReq));
                } catch (Throwable e) {
                    // Only a synchronous throw from send ends up here, and it goes to the callback
                    // as -801 without being reported.
                    if (callback != null) {
                        callback.onFailure(-801, StringDecoder.decode(36434) + e.getMessage(), pushReq);
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // 回调错误码
                if (callback != null) {
                    // When connecting fails, the error goes to the caller and is also reported
                    // with request id 0.
                    callback.onFailure(errCode, errMsg, pushReq);
                }

                // 上报状态中心错误
                reportError(context, errCode, errMsg, 0, pushReq);
            }
        });
    }

    /**
     * 发送带序列号的请求包
     *
     * @param context   上下文
     * @param pushReq   数据包构造
     * @param callback  执行结果回调
     */
    public void sendRequestBody(Context context, final PushRequest pushReq, final RequestCallback callback){
        connectAndRun(context, new ConnectListener() {
            @Override
            public void onSuccess() {
                JSONObject packetJsonObj = new JSONObject();
                try {
                    // The post-increment means the first packet carries the value produced by
                    // generateSequence itself, and each later packet carries the next value.
                    packetJsonObj.put(StringDecoder.decode(994), sequence++);
                    packetJsonObj.put(StringDecoder.decode(5682), pushReq.getBody().getStr());
                    packetJsonObj.put(StringDecoder.decode(513), pushReq.toJson(context));
                } catch (Throwable e) {
                    TLogger.ee(StringDecoder.decode(36435), StringDecoder.decode(36439), e);
                    if (callback != null) {
                        callback.onFailure(-101, StringDecoder.decode(36440), pushReq);
                    }
                    return;
                }
                try {
                    // Unlike sendRequest, this sends the serialized string of the wrapper object
                    // to a fixed decoded target.
                    MqttManager.getInstance().client.send(StringDecoder.decode(36438), packetJsonObj.toString(),
                            new ResponseCallback(context, callback, pushReq));
                } catch (Throwable e) {
                    if (callback != null) {
                        callback.onFailure(-801, StringDecoder.decode(36434) + e.getMessage(), pushReq);
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Connect failures on this path reach only the callback and are not reported.
                if (callback != null) {
                    callback.onFailure(errCode, errMsg, pushReq);
                }
            }
        });
    }

    /**
     * Holds the application context instead of the context it was given, along with the caller's
     * listener and the request it answers.
     */
    static class ResponseCallback extends OnMqttCallback{
        private Context appContext;
        private RequestCallback listener;
        private PushRequest request;


        ResponseCallback(Context context, RequestCallback listener, PushRequest request){
            super();
            this.appContext = context.getApplicationContext();
            this.listener = listener;
            this.request = request;
        }

        @Override
        public void callback(int code, String msg) {
            if (listener != null) {
                // A non-negative code, including 0, counts as success, and any negative code
                // counts as failure.
                if (code >= 0){
                    listener.onSuccess(code, msg, request);
                } else {
                    listener.onFailure(code, msg, request);
                }
            }
            // Every result goes through reportError, successes included, so that code 0 can
            // re-enable -1103 reports. requestId is inherited from OnMqttCallback.
            reportError(appContext, code, msg, requestId, request);
        }
    }


    /**
     * Calls listener.onSuccess once a connection attempt has finished, whatever the outcome.
     * onFailure is called only if connect itself throws.
     */
    private void connectAndRun(Context context, final ConnectListener listener) {
        TLogger.d(StringDecoder.decode(36435), StringDecoder.decode(36442));
        try {
            MqttManager.getInstance().client.connect(new OnMqttCallback() {
                @Override
                public void callback(int code, String msg) {
                    String desp = StringDecoder.decode(36441) + code + StringDecoder.decode(16416) +msg;
                    TLogger.d(StringDecoder.decode(36435), desp);

                    if (code == 0) {
                        // 连接成功
                        listener.onSuccess();
                    } else {
                        // After a non-zero connect code, the state is queried, and onSuccess still
                        // runs either way so that the send is attempted.
                        MqttManager.getInstance().client.queryState(new OnMqttCallback() {
                            @Override
                            public void callback(int code, String msg) {
                                // Because && binds tighter than ||, subtopics are cleared when the
                                // query fails, or when the state is neither CONNECTED nor
                                // SUBTOPICS.
                                if (code != 0 || MqttConnectState.valueOf(msg) != MqttConnectState.CONNECTED
                                        && MqttConnectState.valueOf(msg) != MqttConnectState.SUBTOPICS) {
                                    MqttManager.getInstance().client.setSubtopics(null);
                                }
                                listener.onSuccess();
                            }
                        });
                    }
                }
            });
        } catch (Throwable e) {
            // Only an exception thrown synchronously by connect reaches this point, and it is
            // converted to -801.
            listener.onFailure(-801,
                    StringDecoder.decode(36443) + e.getMessage());
        }
    }

    // 同类错误只上报一次；-1103 在成功后重新允许上报
    private static void reportError(Context context , int errorCode, String errorDesp, long req, PushRequest pushReq) {
        // Take -1103 arriving twice: the first is reported and the second is skipped, then a 0
        // re-enables reporting and the next -1103 is reported again. Other codes are reported
        // unless they lie strictly between 1010000 and 1011000, so 1010500 is skipped while
        // 1010000 itself is reported.
        try {
            if (errorCode == 0) {
                sendingEnabled = true;
            } else if (errorCode == -1103) {
                if (sendingEnabled) {
                    sendingEnabled = false;
                    ServiceStat.reportErrCode(context, errorCode, errorDesp, req, pushReq.getBody().getStr());
                }
            } else if (errorCode == -3 || errorCode == -4) {
                if (reportingEnabled) {
                    reportingEnabled = false;
                    ServiceStat.reportErrCode(context, errorCode, errorDesp, req, pushReq.getBody().getStr());
                }
            } else {
                if (errorCode <= 1010000 || errorCode >= 1011000) {
                    ServiceStat.reportErrCode(context, errorCode, errorDesp, req, pushReq.getBody().getStr());
                }
            }
        } catch (Throwable e) {
            // A failure while reporting is only logged, so reporting can never break the send
            // callback chain.
            String errMsg = StringDecoder.decode(36444) + e.getMessage();
            TLogger.e(StringDecoder.decode(36435), errMsg);
        }
    }

    private interface ConnectListener {
        void onSuccess();
        void onFailure(int errCode, String errMsg);
    }
}
