package app.network;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.SigL360;
import com.engagelab.privates.common.component.MTCommonReceiver;
import com.engagelab.privates.core.api.MTProtocol;
import com.engagelab.privates.push.api.AliasMessage;

import app.config.ProtocolConfig;
import app.util.EncodingUtils;
import push.api.PushApi;
import app.message.MessageSender;
import app.device.DeviceInfo;
import app.log.Logger2;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * AliasHandler - Handles push alias (device alias) operations.
 */
public class AliasHandler extends BasePushHandler {

    /**
     * Written under a lock and marked volatile, so a thread that reads a non-null instance sees a
     * fully built handler.
     */
    public static volatile AliasHandler instance;
    
    /**
     * Maps a request id to the alias sent with it, so a reply that does not carry the alias can
     * still report it. Entries are added only for non-empty aliases.
     */
    public ConcurrentHashMap<Integer, String> pendingAliases = new ConcurrentHashMap<>();

    public static AliasHandler getInstance() {
        if (instance == null) {
            synchronized (AliasHandler.class) {
                if (instance == null) {
                    instance = new AliasHandler();
                }
            }
        }
        return instance;
    }


    /**
     * Validate alias format.
     */
    public final int checkAlias(String alias) {
        // The precheck result takes priority, so its code is returned before the alias itself is
        // looked at.
        int precheckResult = precheck();
        if (precheckResult != 0) {
            return precheckResult;
        }
        
        if (TextUtils.isEmpty(alias)) {
            return PushApi.ResultCode.CODE_6003;
        }
        // The limit counts bytes in the platform default charset, not characters. For example, 40
        // one-byte characters pass, but 14 three-byte characters (42 bytes) fail.
        if (alias.getBytes().length > 40) {
            return PushApi.ResultCode.CODE_6004;
        }
        
        Pattern pattern = Pattern.compile(SigL360.d(16138));
        Matcher matcher = pattern.matcher(alias);

        if (!matcher.matches()) {
            return PushApi.ResultCode.CODE_6003;
        }
        
        return 0;
    }


    /**
     * Dispatch alias result to receiver.
     */
    public void dispatchAliasResult(Context context, int messageType, Bundle data) {
        try {
            // The class loader must be set before getParcelable, or the AliasMessage inside the
            // bundle cannot be unparcelled.
            data.setClassLoader(AliasMessage.class.getClassLoader());
            AliasMessage messageObj = data.getParcelable(SigL360.d(16017));
            if (messageObj == null) {
                return;
            }

            MTCommonReceiver receiver = DeviceInfo.getCommonReceiver(context);
            if (receiver == null) {
                return;
            }
            
            // Only these three result types reach the receiver. Any other type is dropped without
            // a log line.
            switch (messageType) {
                case 3017:
                case 3018:
                case 3019:
                    receiver.onAliasMessage(context, messageObj);
                    break;
            }
        } catch (Throwable e) {
            String errorMsg = SigL360.d(16139) + e.getMessage();
            Logger2.error(SigL360.d(16140), errorMsg);
        }
    }

    /**
     * Dispatch the pending alias of a request with the CODE_6002 result.
     */
    public void handleAliasRequest(Context context, Bundle data) {
        String logTag = SigL360.d(16140);

        try {
            MTProtocol protoData = data.getParcelable(SigL360.d(4554));
            if (protoData == null) {
                return;
            }
            
            // The protocol id is narrowed to int to match the keys of pendingAliases.
            int requestId = (int) protoData.d();
            String deviceAlias = pendingAliases.get(requestId);
            // The entry is removed so a later report for the same id cannot report the alias
            // again. With no entry, the message carries a null alias.
            pendingAliases.remove(requestId);

            AliasMessage messageObj = new AliasMessage()
                    .h(requestId)
                    .g(PushApi.ResultCode.CODE_6002)
                    .e(deviceAlias);

            Logger2.debug(logTag, SigL360.d(16141) + requestId + SigL360.d(16142) + messageObj.toString());
            
            Bundle dispatchData = new Bundle();
            dispatchData.putParcelable(SigL360.d(16017), messageObj);
            MessageSender.sendEvent(context, 3017, dispatchData);
        } catch (Throwable e) {
            Logger2.error(logTag, SigL360.d(16143) + e.getMessage());
        }
    }

    /**
     * Send alias request to server.
     */
    public void sendAliasRequest(Context context, int messageType, Bundle data) {
        String logTag = SigL360.d(16140);

        try {
            int requestId = data.getInt(SigL360.d(15970));
            String deviceAlias = data.getString(SigL360.d(16017));

            // An unrecognised message type leaves the action empty, and the request is still sent.
            String requestAction = "";
            switch (messageType) {
                case 3981: {
                    requestAction = SigL360.d(16144);
                    break;
                }
                case 3982: {
                    requestAction = SigL360.d(593);
                    break;
                }
                // Only this action validates the alias. A rejected alias is answered locally as a
                // 3017 event and nothing goes to the server.
                case 3983: {
                    // Validate the alias before sending it
                    int errorCode = checkAlias(deviceAlias);
                    if (errorCode != 0) {
                        AliasMessage response = new AliasMessage()
                                .h(requestId)
                                .g(errorCode)
                                .e(deviceAlias);

                        Bundle resultData = new Bundle();
                        resultData.putParcelable(SigL360.d(16017), response);
                        MessageSender.sendEvent(context, 3017, resultData);
                        return;
                    }
                    requestAction = SigL360.d(778);
                    break;
                }
            }

            JSONObject requestPayload = new JSONObject();
            requestPayload.put(SigL360.d(2215), SigL360.d(4283));
            requestPayload.put(SigL360.d(16145), requestAction);
            // Requests without an alias leave no pending entry, so the reply handlers find null
            // for them.
            if (!TextUtils.isEmpty(deviceAlias)) {
                pendingAliases.put(requestId, deviceAlias);
                requestPayload.put(SigL360.d(16017), deviceAlias);
            }

            Logger2.debug(logTag, SigL360.d(16146) + requestId + SigL360.d(15248) + Logger2.formatJson(requestPayload));

            byte[] encodedPacket = PacketEncoder.encodeJson(requestPayload.toString());
            // If encoding fails, nothing is sent, and the alias already stored in pendingAliases
            // stays there.
            if (encodedPacket == null) {
                return;
            }
            
            MTProtocol protoData = new MTProtocol()
                    .k(requestId)
                    .i(29)
                    .o(1)
                    .h(encodedPacket)
                    .n(ProtocolConfig.DEFAULT_FLAGS);
            
            Bundle sendData = new Bundle();
            sendData.putParcelable(SigL360.d(4554), protoData);
            MessageSender.sendCommand(context, 2222, sendData);
        } catch (Throwable e) {
            Logger2.error(logTag, SigL360.d(16147) + e.getMessage());
        }
    }

    /**
     * Handle server response/report for alias operations.
     */
    public void handleAliasReport(Context context, Bundle data) {
        String logTag = SigL360.d(16140);

        try {
            MTProtocol protoData = data.getParcelable(SigL360.d(4554));
            if (protoData == null) {
                return;
            }
            
            int requestId = (int) protoData.d();
            
            String deviceAlias = "";

            ByteBuffer buffer = ByteBuffer.wrap(protoData.a());
            String jsonString = EncodingUtils.readShortString(buffer);
            JSONObject responseJson = new JSONObject(jsonString);
            
            Logger2.debug(logTag, SigL360.d(16148) + requestId + SigL360.d(15248) + Logger2.formatJson(responseJson));

            // A missing status key yields 0.
            int statusCode = responseJson.optInt(SigL360.d(3057));
            String requestAction = responseJson.optString(SigL360.d(16145));
            // The default covers action 778 and any unknown action. An unknown action is reported
            // with an empty alias.
            int resultMessageType = 3017;

            if (requestAction.equals(SigL360.d(778))) {
                // For this action the alias comes from the pending map, not the response.
                deviceAlias = pendingAliases.get(requestId);
                pendingAliases.remove(requestId);
            } else if (requestAction.equals(SigL360.d(593))) {
                resultMessageType = 3018;
                // For this action the alias is read from the server's response instead.
                deviceAlias = responseJson.optString(SigL360.d(16017));
            } else if (requestAction.equals(SigL360.d(16144))) {
                // For this action the result always carries an empty alias.
                resultMessageType = 3019;
            }

            AliasMessage messageObj = new AliasMessage()
                    .h(requestId)
                    .g(statusCode)
                    .e(deviceAlias);

            Logger2.debug(logTag, SigL360.d(16149) + messageObj.toString());
            
            Bundle dispatchData = new Bundle();
            dispatchData.putParcelable(SigL360.d(16017), messageObj);
            MessageSender.sendEvent(context, resultMessageType, dispatchData);
        } catch (Throwable e) {
            Logger2.error(logTag, SigL360.d(16150) + e.getMessage());
        }
    }
}
