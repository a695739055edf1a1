/*
 * Carries a message JSON string through three stages, each started separately and linked only
 * through MessageSender codes. handleMessage parses the string into a CustomMessage parcel and
 * posts it with code 3001. deliverCustomMessage hands that parcel to the app's MTCommonReceiver
 * and then forwards the same bundle with code 3999. reportCustomMessage builds a report JSON,
 * sends it wrapped in an MTReporter with code 2233, and posts it again with 3201 or 3202. It
 * extends MessageDispatcher, so it inherits sendReply and replaces the packet-level handleMessage
 * with JSON-level parsing.
 */
package app.network;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.StringDecoder;
import com.engagelab.privates.common.component.MTCommonReceiver;
import com.engagelab.privates.core.api.MTReporter;
import com.engagelab.privates.push.api.CustomMessage;

import org.json.JSONObject;

import app.logging.Logger2;
import app.notification.NotificationUtils;
import app.messaging.MessageSender;
import app.device.DeviceInfo;

public class CustomMessageDispatcher extends MessageDispatcher {
    /**
     * This is separate from the base class's instance2, so the two singletons never share an
     * object; volatile makes the double-checked locking below publish a fully built instance.
     */
    public static volatile CustomMessageDispatcher instance;

    public static CustomMessageDispatcher getCustomInstance() {
        if (instance == null) {
            synchronized (CustomMessageDispatcher.class) {
                if (instance == null) {
                    instance = new CustomMessageDispatcher();
                }
            }
        }
        return instance;
    }


    @Override
    public void handleMessage(Context context, Bundle bundle) {
        String str;
        try {
            // MessageDispatcher stores the message JSON under this same decoded key, and it is
            // reused below for the parcel.
            String string = bundle.getString(StringDecoder.d(714));
            if (TextUtils.isEmpty(string)) {
                return;
            }
            JSONObject jSONObject = new JSONObject(string);
            // This field is required; when it is missing or empty, the message is logged and
            // dropped.
            String optString = jSONObject.optString(StringDecoder.d(16539));
            if (TextUtils.isEmpty(optString)) {
                Logger2.debug(StringDecoder.d(16538), StringDecoder.d(16540));
                return;
            }
            // This field is optional, and a missing value becomes an empty string.
            String optString2 = jSONObject.optString(StringDecoder.d(1251));
            String optString3 = jSONObject.optString(StringDecoder.d(714));
            // The second required field is read from the same decoded key that named the outer
            // bundle entry.
            if (TextUtils.isEmpty(optString3)) {
                Logger2.debug(StringDecoder.d(16538), StringDecoder.d(16541));
                return;
            }
            String optString4 = jSONObject.optString(StringDecoder.d(6183));
            CustomMessage customMessage = new CustomMessage().q(optString).u(optString2).k(optString3).n(optString4).o(NotificationUtils.jsonToBundle(jSONObject.optJSONObject(StringDecoder.d(2071))));
            Bundle bundle2 = new Bundle();
            bundle2.putParcelable(StringDecoder.d(714), customMessage);
            MessageSender.postMessage(context, 3001, bundle2);
        } catch (Throwable throwable) {
            String str2 = StringDecoder.d(16538);
            str = StringDecoder.d(6191) + throwable.getMessage();
            Logger2.warn(str2, str);
        }
    }

    public void deliverCustomMessage(Context context, int requestCode, Bundle bundle) {
        String str;
        try {
            // Setting the class loader before getParcelable lets the Bundle find the CustomMessage
            // class when it unparcels.
            bundle.setClassLoader(CustomMessage.class.getClassLoader());
            CustomMessage customMessage = (CustomMessage) bundle.getParcelable(StringDecoder.d(714));
            if (customMessage == null) {
                return;
            }
            // When the app has no receiver, the message is dropped silently and code 3999 is not
            // sent.
            MTCommonReceiver receiver = DeviceInfo.getCommonReceiver(context);
            if (receiver == null) {
                return;
            }
            receiver.onCustomMessage(context, customMessage);
            MessageSender.sendMessage(context, 3999, bundle);
        } catch (Throwable throwable) {
            str = StringDecoder.d(16139) + throwable.getMessage();
            Logger2.warn(StringDecoder.d(16538), str);
        }
    }

    public void reportCustomMessage(Context context, int requestCode, Bundle bundle) {
        String action;
        int messageCode;
        try {
            bundle.setClassLoader(CustomMessage.class.getClassLoader());
            CustomMessage customMessage = (CustomMessage) bundle.getParcelable(StringDecoder.d(714));
            if (customMessage == null) {
                return;
            }
            Logger2.debug(StringDecoder.d(16538), StringDecoder.d(16542));
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.d(16543), customMessage.e());
            // A non-zero g() adds g() and h() to the report and selects code 3202 with its action.
            // For example, g() = 5 gives 3202, while g() = 0 gives 3201 and omits both fields.
            if (customMessage.g() != 0) {
                jSONObject.put(StringDecoder.d(16544), customMessage.g());
                jSONObject.put(StringDecoder.d(16545), customMessage.h());
                action = StringDecoder.d(16546);
                messageCode = 3202;
            } else {
                action = StringDecoder.d(16547);
                messageCode = 3201;
            }
            jSONObject.put(StringDecoder.d(989), 1018);
            Bundle bundle2 = new Bundle();
            // Both the 2233 report and the 3201/3202 post carry the same JSON text.
            bundle2.putParcelable(StringDecoder.d(4554), new MTReporter().e(action).d(jSONObject.toString()));
            MessageSender.sendMessage(context, 2233, bundle2);
            Bundle bundle3 = new Bundle();
            bundle3.putString(StringDecoder.d(4512), jSONObject.toString());
            MessageSender.postMessage(context, messageCode, bundle3);
        } catch (Throwable throwable) {
            action = StringDecoder.d(16538);
            String str = StringDecoder.d(16172) + throwable.getMessage();
            Logger2.warn(action, str);
        }
    }
}
