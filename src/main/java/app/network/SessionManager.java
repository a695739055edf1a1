package app.network;

import android.content.Context;
import android.os.Bundle;

import com.StringDecoder;
import com.engagelab.privates.common.component.MTCommonReceiver;
import com.engagelab.privates.core.api.MTProtocol;

import java.nio.ByteBuffer;

import app.address.AddressManager;
import device.DeviceInfo;
import keys.AppKeys;
import logging.Logger2;
import messaging.MessageSender;

/**
 * Owns the address prober and the transport, and drives login, retry and server commands.
 */
public class SessionManager {
    public final AddressProber sessionHandler;
    public final PushChannel connection;
    public int retryCount = 0;
    public static volatile SessionManager instance;

    public SessionManager () {
        this.sessionHandler = new AddressProber();
        this.connection = TransportFactory.createTransport();
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    public void onConnected(Context context) {
        MTCommonReceiver observer = DeviceInfo.getReceiver(context);
        if (observer == null) {
            return;
        }
        observer.onConnectStatus(context, true);
    }

    public void sendPacket(Context context, Bundle data) {
        connection.handleBundle(context, data);
    }

    public boolean isConnected() {
        return connection.isConnected();
    }

    public void onDisconnected(Context context) {
        MTCommonReceiver observer = DeviceInfo.getReceiver(context);
        if (observer == null) {
            return;
        }
        observer.onConnectStatus(context, false);
    }

    /**
     * The counter is also reset when a type-2 server command arrives. Example: on the fifth call
     * the count reaches 5, and 2993 is sent before 2994.
     */
    public void retryConnect(Context context) {
        this.retryCount += 1;
        String info = StringDecoder.decode(16213) + this.retryCount;
        Logger2.info(StringDecoder.decode(16214), info);
        // Give up after five attempts and reset the counter.
        if (this.retryCount < 5) {
            sendHandshake(context);
            sendLogin(context);
            return;
        }
        this.retryCount = 0;
        MessageSender.sendMessage(context, 2993, null);
        MessageSender.sendMessage(context, 2994, null);
    }

    /**
     * The payload must hold at least 11 bytes: type, subtype and flags (1 byte each), then an
     * 8-byte id. Type 2 resets retries and sends 2003, 2997 and 2233 in that order.
     */
    public void handleServerCommand(Context context, Bundle param) {
        MTProtocol protocol = (MTProtocol) param.getParcelable(StringDecoder.decode(4554));
        byte[] bytes = protocol.a();
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        byte type = buffer.get();
        byte subtype = buffer.get();
        byte flags = buffer.get();
        long id = buffer.getLong();
        String info = StringDecoder.decode(16215) + type + StringDecoder.decode(16216) + subtype
                + StringDecoder.decode(16217) + flags + StringDecoder.decode(16218) + id;
        Logger2.info(StringDecoder.decode(16214), info);
        if (type == 2) {
            Logger2.debug(StringDecoder.decode(16214), StringDecoder.decode(16219));
            this.retryCount = 0;
            MessageSender.sendMessage(context, 2003, null);
            MessageSender.sendMessage(context, 2997, null);
            MessageSender.sendMessage(context, 2233, null);
        }
    }

    /**
     * Refuses to start while login is disabled. Address probing starts before the transport.
     */
    public void startSession(Context context) {
        if(!PrefStore.isEnabled(context)){
            String message = StringDecoder.decode(16220);
            Logger2.error(StringDecoder.decode(16214), message);
            return;
        }
        String message = StringDecoder.decode(16221);
        Logger2.info(StringDecoder.decode(16214), message);
        sessionHandler.probeAddresses(context);
        connection.start(context);
    }

    /**
     * Schedules 2992 to fire after the timeout before sending the login. sendHandshake cancels it,
     * so calling handshake then login keeps only one pending 2992.
     */
    public void sendLogin(Context context) {
        String message = StringDecoder.decode(16222);
        Logger2.info(StringDecoder.decode(16214), message);
        String sender = AppKeys.APP_KEY;
        MessageSender.sendDelayedMessage(context, sender, 2992, null, AddressManager.getTimeoutMillis());
        byte[] data = PacketCodec.buildFlagsPacket(context);
        MTProtocol protocol = new MTProtocol().i(2).o(4).h(data).n(sender);
        Bundle bundle = new Bundle();
        bundle.putParcelable(StringDecoder.decode(4554), protocol);
        sendPacket(context, bundle);
    }

    public void stopSession(Context context) {
        String message = StringDecoder.decode(16223);
        Logger2.info(StringDecoder.decode(16214), message);
        sessionHandler.stopProbing(context);
        connection.stop(context);
    }

    /**
     * Only cancels the pending 2992; nothing is sent to the network.
     */
    public void sendHandshake(Context context) {
        String message = StringDecoder.decode(16224);
        Logger2.info(StringDecoder.decode(16214), message);
        String sender = AppKeys.APP_KEY;
        MessageSender.removeDelayedMessage(context, sender, 2992);
    }

    /**
     * The disabled flag is saved before 2993 is sent, so startSession and HeartbeatTimer already
     * see it as off.
     */
    public void disableLogin(Context context) {
        String message = StringDecoder.decode(16225);
        Logger2.info(StringDecoder.decode(16214), message);
        PrefStore.setEnabled(context, false);
        MessageSender.sendMessage(context, 2993, null);
    }

    public void enableLogin(Context context) {
        String message = StringDecoder.decode(16226);
        Logger2.info(StringDecoder.decode(16214), message);
        PrefStore.setEnabled(context, true);
        MessageSender.sendMessage(context, 2994, null);
    }

}
