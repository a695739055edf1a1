package app.network;

import android.content.Context;
import android.os.Bundle;

import com.SigL360;
import com.engagelab.privates.core.api.MTProtocol;

import app.address.AddressManager;
import app.sdk.PacketWriter;
import app.codec.CharsetHolder;
import app.message.MessageSender;
import app.log.Logger2;

import java.nio.ByteBuffer;

import org.json.JSONObject;

/**
 * SessionHandler - Handles session management operations
 */
public class SessionHandler {

    public static volatile SessionHandler instance;

    public static SessionHandler getInstance() {
        if (instance == null) {
            synchronized (SessionHandler.class) {
                if (instance == null) {
                    instance = new SessionHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Dispatch the stored settings as message 2102.
     */
    public void sendSettings(Context context) {
        // Uses the same three keys that applySettings reads on the receiving side.
        int simState = PrefStore.getSimState(context);
        int networkType = PrefStore.getNetworkType(context);
        long version = PrefStore.getVersion(context);
        Bundle data = new Bundle();
        data.putInt(SigL360.d(3057), simState);
        data.putInt(SigL360.d(16176), networkType);
        data.putLong(SigL360.d(16177), version);

        MessageSender.sendEvent(context, 2102, data);
    }

    /**
     * Acknowledge a received command and forward its payload.
     */
    public void handleProtocolUpdate(Context context, Bundle data) {
        String logTag = SigL360.d(16178);

        try {
            MTProtocol protoData = data.getParcelable(SigL360.d(4554));
            protoData.d();
            ByteBuffer buffer = ByteBuffer.wrap(protoData.a());

            // The payload layout is an 8-byte timestamp, then a 2-byte length, then that many
            // UTF-8 bytes of JSON.
            long timestamp = buffer.getLong();
            int length = buffer.getShort();
            byte[] content = new byte[length];
            buffer.get(content);
            String message = new String(content, CharsetHolder.UTF_8);


            // The ack is sent before the JSON is parsed, so a command is acknowledged even if its
            // content fails to parse. The ack carries a zero short, the same timestamp and an
            // empty byte field.
            PacketWriter writer = new PacketWriter();
            writer.writeShort(0);
            writer.writeLong(timestamp);
            writer.writeVarBytes("".getBytes());
            // The timestamp also serves as the ack's id.
            MTProtocol ackProto = new MTProtocol()
                    .k(timestamp)
                    .i(25)
                    .o(1)
                    .h(writer.toByteArray());
            Bundle ackData = new Bundle();
            ackData.putParcelable(SigL360.d(4554), ackProto);
            MessageSender.sendCommand(context, 2222, ackData);

            JSONObject msgRoot = new JSONObject(message);

            Logger2.debug(logTag, SigL360.d(16179) + Logger2.formatJson(msgRoot));

            int cmdId = msgRoot.optInt(SigL360.d(5682));
            JSONObject payload = msgRoot.optJSONObject(SigL360.d(3242));

            Bundle optData = new Bundle();
            // The payload is forwarded as a JSON string under the same key the protocol bundles
            // use, with the command id taken from the message.
            optData.putString(SigL360.d(4554), payload.toString());

            MessageSender.sendCommand(context, cmdId, optData);
        } catch (Throwable e) {
            Logger2.error(logTag, SigL360.d(16180) + e.getMessage());
        }
    }

    /**
     * Dispatch the stored status as message 2101.
     */
    public void sendStatus(Context context) {
        // Uses the same four keys that applyStatus reads on the receiving side.
        int type = PrefStore.getType(context);
        long timestamp = PrefStore.getTimestamp(context);
        String region = PrefStore.getRegion(context);
        String carrier = PrefStore.getCarrier(context);
        Bundle data = new Bundle();
        data.putInt(SigL360.d(3057), type);
        data.putLong(SigL360.d(16181), timestamp);
        data.putString(SigL360.d(16182), region);
        data.putString(SigL360.d(7766), carrier);
        MessageSender.sendEvent(context, 2101, data);
    }

    /**
     * Store the settings carried in the bundle.
     */
    public void applySettings(Context context, Bundle data) {
        // Missing keys read as 0. The values go to AddressManager, not back to PrefStore.
        int simState = data.getInt(SigL360.d(3057));
        int networkType = data.getInt(SigL360.d(16176));
        long version = data.getLong(SigL360.d(16177));
        AddressManager.setSimState(simState);
        AddressManager.setNetworkType(networkType);
        AddressManager.setVersion(version);
    }

    /**
     * Store the status carried in the bundle.
     */
    public void applyStatus(Context context, Bundle data) {
        int type = data.getInt(SigL360.d(3057));
        long timestamp = data.getLong(SigL360.d(16181));
        String region = data.getString(SigL360.d(16182));
        // A missing region or carrier is read as null and passed on as null.
        String carrier = data.getString(SigL360.d(7766));
        AddressManager.setType(type);
        AddressManager.setTimestamp(timestamp);
        AddressManager.setRegion(region);
        AddressManager.setCarrier(carrier);
    }
}
