/*
 * Takes a protocol packet from a Bundle and reads a type byte, an 8-byte sequence and a short
 * string holding three lines. It checks the first two lines against the running app's package name
 * and app key. It acknowledges the packet through sendReply, drops repeats through ClientIdentity
 * and DuplicateChecker, then routes the third line's JSON. Depending on its fields, the JSON goes
 * to code 3881, to NotificationReceiver, or to CustomMessageDispatcher. A single lazily created
 * instance is shared.
 */
package app.network;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.StringDecoder;
import com.engagelab.privates.core.api.MTProtocol;

import java.io.LineNumberReader;
import java.io.StringReader;
import java.nio.ByteBuffer;

import org.json.JSONObject;

import app.util.EncodingUtils;
import app.logging.Logger2;
import app.protocol.ProtocolConfig;
import app.device.DeviceInfo;
import app.messaging.MessageSender;

public class MessageDispatcher {
    public static volatile MessageDispatcher instance2;

    public static MessageDispatcher getInstance() {
        if (instance2 == null) {
            synchronized (MessageDispatcher.class) {
                if (instance2 == null) {
                    instance2 = new MessageDispatcher();
                }
            }
        }
        return instance2;
    }

    /**
     * Builds a status packet from the received type and sequence, wraps it in an MTProtocol with
     * fixed values and ProtocolConfig.protocolValue, and sends it with code 2222.
     */
    public final void sendReply(Context context, int type, long sequence) {
        byte[] buildStatusPacket = PacketEncoder.buildStatusPacket(type, sequence);
        MTProtocol protocol = new MTProtocol().i(4).o(2).h(buildStatusPacket).n(ProtocolConfig.protocolValue);
        Bundle bundle = new Bundle();
        bundle.putParcelable(StringDecoder.d(4554), protocol);
        MessageSender.sendMessage(context, 2222, bundle);
    }

    public void handleMessage(Context context, Bundle bundle) {
        String appKey;
        String extras;
        JSONObject jsonObject;
        try {
            MTProtocol mTProtocol = (MTProtocol) bundle.getParcelable(StringDecoder.d(4554));
            // A missing parcel throws here and is caught and logged at the end.
            ByteBuffer wrap = ByteBuffer.wrap(mTProtocol.a());
            // ByteBuffer reads big-endian by default, so the sequence is the 8 bytes after the
            // type byte, taken most significant first.
            byte type = wrap.get();
            long sequence = wrap.getLong();
            // Header lines: package name, key, message JSON
            LineNumberReader lineNumberReader = new LineNumberReader(new StringReader(EncodingUtils.readShortString(wrap)));
            String currentPackageName = lineNumberReader.readLine();
            String readLine2 = lineNumberReader.readLine();
            String application = lineNumberReader.readLine();
            // A wrong package, a wrong key or an empty JSON line is only logged, and no reply is
            // sent.
            if (!TextUtils.equals(currentPackageName, context.getPackageName())) {
                Logger2.warn(StringDecoder.d(16528), StringDecoder.d(16529) + currentPackageName + StringDecoder.d(869));
            } else if (!TextUtils.equals(readLine2, DeviceInfo.getAppKey(context))) {
                Logger2.warn(StringDecoder.d(16528), StringDecoder.d(16530) + readLine2 + StringDecoder.d(869));
            } else if (TextUtils.isEmpty(application)) {
                Logger2.warn(StringDecoder.d(16528), StringDecoder.d(16531));
            } else {
                JSONObject jSONObject = new JSONObject(application);
                int optInt = jSONObject.optInt(StringDecoder.d(16532));
                int optInt2 = jSONObject.optInt(StringDecoder.d(16533));
                // The reply goes out before the duplicate check, so repeated messages are still
                // acknowledged.
                sendReply(context, type, sequence);
                ClientIdentity identity = ClientIdentity.fromJson(jSONObject);
                if (!DuplicateChecker.isDuplicate(context, identity)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString(StringDecoder.d(714), jSONObject.toString());
                    Logger2.debug(StringDecoder.d(16528), StringDecoder.d(6181) + Logger2.toLogString(jSONObject));
                    // When the nested object holds a non-empty string under this key, the JSON is
                    // sent as code 3881 and the type routing below is skipped.
                    if (jSONObject.has(StringDecoder.d(16527))) {
                        jsonObject = jSONObject.optJSONObject(StringDecoder.d(16527));
                        if (jsonObject != null) {
                            appKey = jsonObject.optString(StringDecoder.d(16534));
                            if (!TextUtils.isEmpty(appKey)) {
                                Logger2.debug(StringDecoder.d(16528), StringDecoder.d(16535));
                                MessageSender.sendMessage(context, 3881, bundle2);
                                return;
                            }
                        }
                    }
                    Logger2.warn(StringDecoder.d(16528), StringDecoder.d(16536) + optInt2 + StringDecoder.d(16537) + optInt);
                    // A value of 4 in the second field sends the message to both handlers whatever
                    // the first field holds. Otherwise a first field of 1 selects notifications, 0
                    // selects custom messages, and other values are dropped. optInt returns 0 when
                    // a field is absent, so JSON without either field takes the custom path.
                    if (optInt2 == 4) {
                        NotificationReceiver.getInstance2().handleMessage(context, bundle2);
                        CustomMessageDispatcher.getCustomInstance().handleMessage(context, bundle2);
                    } else if (optInt == 1) {
                        NotificationReceiver.getInstance2().handleMessage(context, bundle2);
                    } else if (optInt == 0) {
                        CustomMessageDispatcher.getCustomInstance().handleMessage(context, bundle2);
                    }
                }
            }
        } catch (Throwable throwable) {
            appKey = StringDecoder.d(16528);
            extras = StringDecoder.d(6191) + throwable.getMessage();
            Logger2.warn(appKey, extras);
        }
    }

}
