package app.network;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.SigL360;
import com.engagelab.privates.common.component.MTCommonReceiver;
import com.engagelab.privates.core.api.MTProtocol;
import com.engagelab.privates.push.api.MobileNumberMessage;

import push.api.PushApi;
import app.message.MessageSender;
import app.device.DeviceInfo;
import app.log.Logger2;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * MobileNumberHandler - Handles push mobile number operations
 */


public class MobileNumberHandler extends BasePushHandler {

    public static volatile MobileNumberHandler instance;
    
    /**
     * Maps a request id to the number sent with it, so the server's reply can report the number.
     * Entries are removed by the response and report handlers.
     */
    public ConcurrentHashMap<Integer, String> pendingNumbers = new ConcurrentHashMap<>();

    public static MobileNumberHandler getInstance() {
        if (instance == null) {
            synchronized (MobileNumberHandler.class) {
                if (instance == null) {
                    instance = new MobileNumberHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Validate mobile number format.
     */
    public final int checkMobileNumber(String phone) {
        // The format is checked before the precheck, so an invalid number reports 6023 even when
        // the precheck would also fail.
        Pattern p = Pattern.compile(SigL360.d(16163));
        Matcher m = p.matcher(phone);
        if (!m.matches()) {
            String errorMsg = SigL360.d(27) + phone + SigL360.d(16164);
            Logger2.error(SigL360.d(16165), errorMsg);
            return PushApi.ResultCode.CODE_6023;
        }
        int precheckResult = precheck();
        if (precheckResult != 0) {
            // Any non-zero precheck result is reported as 6011, whatever its own code.
            return PushApi.ResultCode.CODE_6011;
        }
        return 0;
    }

    /**
     * Dispatch mobile number result to receiver.
     */
    public void dispatchMobileNumber(Context context, int messageType, Bundle data) {
        try {
            // The class loader must be set before getParcelable, or the MobileNumberMessage cannot
            // be unparcelled.
            data.setClassLoader(MobileNumberMessage.class.getClassLoader());
            MobileNumberMessage messageObj = data.getParcelable(SigL360.d(714));
            if (messageObj == null) {
                return;
            }

            MTCommonReceiver receiver = DeviceInfo.getCommonReceiver(context);
            if (receiver == null) {
                return;
            }
            receiver.onMobileNumber(context, messageObj);
        } catch (Throwable e) {
            String errorMsg = SigL360.d(16139) + e.getMessage();
            Logger2.error(SigL360.d(16165), errorMsg);
        }
    }

    /**
     * Dispatch the pending number of a request with the CODE_6002 result.
     */
    public void handleMobileNumberResponse(Context context, Bundle data) {
        String logTag = SigL360.d(16165);

        try {
            MTProtocol protoData = data.getParcelable(SigL360.d(4554));
            if (protoData == null) {
                return;
            }
            
            int requestId = (int) protoData.d();
            String phone = pendingNumbers.get(requestId);
            pendingNumbers.remove(requestId);
            // When no number is pending for the id, nothing is dispatched. The alias handler still
            // dispatches in this case.
            if (TextUtils.isEmpty(phone)) {
                return;
            }

            MobileNumberMessage messageObj = new MobileNumberMessage()
                    .h(requestId)
                    .e(PushApi.ResultCode.CODE_6002)
                    .g(phone);

            Logger2.debug(logTag, SigL360.d(16166) + messageObj.toString());
            
            Bundle dispatchData = new Bundle();
            dispatchData.putParcelable(SigL360.d(714), messageObj);
            MessageSender.sendEvent(context, 3023, dispatchData);
        } catch (Throwable e) {
            Logger2.error(logTag, SigL360.d(16167) + e.getMessage());
        }
    }

    /**
     * Send mobile number request to server.
     */
    public void sendMobileNumber(Context context, int messageType, Bundle data) {
        String logTag = SigL360.d(16165);

        try {
            int requestId = data.getInt(SigL360.d(15970));
            String phone = data.getString(SigL360.d(7678));

            // check mobile number first.
            int errorCode = checkMobileNumber(phone);
            MobileNumberMessage messageObj;
            if (errorCode != 0) {
                Logger2.debug(logTag, SigL360.d(16169) + errorCode + SigL360.d(16170) + requestId + SigL360.d(16168) + phone);
                messageObj = new MobileNumberMessage()
                        .h(requestId)
                        .e(errorCode)
                        .g(phone);

                Bundle dataToSend = new Bundle();
                dataToSend.putParcelable(SigL360.d(714), messageObj);
                MessageSender.sendEvent(context, 3023, dataToSend);
                return;
            }

            // The number is recorded only after validation passes, so rejected numbers never wait
            // for a reply.
            pendingNumbers.put(requestId, phone);

            Logger2.debug(logTag, SigL360.d(16171) + requestId + SigL360.d(16168) + phone);

            byte[] encodedPacket = PacketEncoder.encodeString(phone);
            
            MTProtocol protoData = new MTProtocol()
                    .k(requestId)
                    .i(26)
                    .o(1)
                    .h(encodedPacket);
            
            Bundle sendData = new Bundle();
            sendData.putParcelable(SigL360.d(4554), protoData);
            MessageSender.sendCommand(context, 2222, sendData);
        } catch (Throwable e) {
            Logger2.error(logTag, SigL360.d(16172) + e.getMessage());
        }
    }

    /**
     * Handle server response/report for mobile number operations.
     */
    public void handleMobileNumberReport(Context context, Bundle data) {
        String logTag = SigL360.d(16165);

        try {
            MTProtocol protoData = data.getParcelable(SigL360.d(4554));
            int requestId = (int) protoData.d();
            // A report for an id that is not pending (already answered or unknown) is logged and
            // dropped, so each request gets at most one result.
            if (!pendingNumbers.containsKey(requestId)) {
                Logger2.debug(logTag, SigL360.d(16173));
                return;
            }
            String phone = pendingNumbers.get(requestId);
            // The entry is removed before the payload is parsed, so a malformed payload still
            // consumes it.
            pendingNumbers.remove(requestId);

            // parse data
            ByteBuffer buffer = ByteBuffer.wrap(protoData.a());
            // The first two bytes hold the result code, read big-endian (the ByteBuffer default).
            // A shorter payload throws and ends in the catch below.
            short resultCode = buffer.getShort();
            MobileNumberMessage messageObj = new MobileNumberMessage()
                    .h(requestId)
                    .e(resultCode)
                    .g(phone);
            Logger2.debug(logTag, SigL360.d(16174) + messageObj.toString());
            Bundle dispatchData = new Bundle();
            dispatchData.putParcelable(SigL360.d(714), messageObj);
            MessageSender.sendEvent(context, 3023, dispatchData);
        } catch (Throwable e) {
            Logger2.error(logTag, SigL360.d(16175) + e.getMessage());
        }
    }
}
