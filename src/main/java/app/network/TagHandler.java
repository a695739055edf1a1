package app.network;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.StringDecoder;
import com.engagelab.privates.common.component.MTCommonReceiver;
import com.engagelab.privates.core.api.MTProtocol;
import com.engagelab.privates.push.api.TagMessage;

import codec.BufferReader;
import device.DeviceInfo;
import encoding.CharsetHolder;
import logging.Logger2;
import messaging.MessageSender;
import protocol.ProtocolConfig;
import push.api.PushApi;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs tag requests: checks tags, sends JSON requests, and matches each response to its request by
 * sequence number through pendingTags.
 */
public class TagHandler extends BasePushHandler {
    /**
     * Keyed by request sequence. Holds the tags that were sent, or the pages gathered so far,
     * until the response or ack for that sequence removes them.
     */
    public final ConcurrentHashMap<Integer, String[]> pendingTags = new ConcurrentHashMap<>();

    /**
     * Maps a request command to the command its result is sent on, in reverse order: 3984 gives
     * 3016 and 3989 gives 3011. Any other command gives 0.
     */
    public final int mapCommand(int command) {
        switch (command) {
            case 3984: return 3016;
            case 3985: return 3015;
            case 3986: return 3014;
            case 3987: return 3013;
            case 3988: return 3012;
            case 3989: return 3011;
        }
        return 0;
    }

    public static volatile TagHandler instance;

    public static TagHandler getInstance() {
        if (instance == null) {
            synchronized (TagHandler.class) {
                if (instance == null) {
                    instance = new TagHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the wire name of a request command, or an empty string for a command outside
     * 3984–3989.
     */
    public final String nameForCommand(int command) {
        switch (command) {
            case 3984: return StringDecoder.decode(593);
            case 3985: return StringDecoder.decode(16190);
            case 3986: return StringDecoder.decode(16189);
            case 3987: return StringDecoder.decode(778);
            case 3988: return StringDecoder.decode(16144);
            case 3989: return StringDecoder.decode(16191);
        }
        return "";
    }

    /**
     * Reverse of nameForCommand combined with mapCommand: the name for 3984 gives 3016, the same
     * as mapCommand(3984). An unknown name gives 0.
     */
    public final int commandFromName(String name) {
        if (name.equals(StringDecoder.decode(16191))) {
            return 3011;
        } else if (name.equals(StringDecoder.decode(16144))) {
            return 3012;
        } else if (name.equals(StringDecoder.decode(778))) {
            return 3013;
        } else if (name.equals(StringDecoder.decode(16189))) {
            return 3014;
        } else if (name.equals(StringDecoder.decode(16190))) {
            return 3015;
        } else if (name.equals(StringDecoder.decode(593))) {
            return 3016;
        }
        return 0;
    }

    /**
     * A null array gives null, not an empty array. Elements that are not strings become their text
     * form through optString.
     */
    public final String[] toStringArray(JSONArray arr) {
        if (arr == null) {
            return null;
        }
        String[] ret = new String[arr.length()];
        for (int i = 0; i < arr.length(); i++) {
            String value = arr.optString(i);
            ret[i] = value;
        }
        return ret;
    }

    /**
     * Keeps the input order. The array must not be null.
     */
    public final JSONArray toJsonArray(String[] arr) {
        JSONArray ret = new JSONArray();
        for (String tag : arr) {
            ret.put(tag);
        }
        return ret;
    }

    /**
     * An empty tag or a pattern mismatch gives 6005, and more than 40 encoded bytes gives 6006. If
     * encoding fails, the failure is only logged and the tag passes with 0.
     */
    public final int validateTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return PushApi.ResultCode.CODE_6005;
        }
        Pattern pattern = Pattern.compile(StringDecoder.decode(16138));
        Matcher matcher = pattern.matcher(tag);
        if (!matcher.matches()) {
            return PushApi.ResultCode.CODE_6005;
        }
        try {
            // The limit counts encoded bytes, not characters, so multi-byte characters use up the
            // 40 sooner.
            if (tag.getBytes(CharsetHolder.CHARSET).length > 40) {
                return PushApi.ResultCode.CODE_6006;
            }
        } catch (Throwable t) {
            String error = StringDecoder.decode(16183) + t.getMessage();
            Logger2.error(StringDecoder.decode(16184), error);
        }
        return 0;
    }

    /**
     * Checks run in this order: preconditions, count at most 1000, each tag as in validateTag,
     * then total bytes at most 5000. An empty array passes with 0.
     */
    public final int validateTags(String[] tags) {
        int result = checkPreconditions();
        if (result != 0) {
            return result;
        } else if (tags.length > 1000) {
            return PushApi.ResultCode.CODE_6007;
        } else {
            int total = 0;
            for (String tag : tags) {
                if (TextUtils.isEmpty(tag)) {
                    return PushApi.ResultCode.CODE_6005;
                } else {
                    Pattern pattern = Pattern.compile(StringDecoder.decode(16138));
                    Matcher matcher = pattern.matcher(tag);
                    if (!matcher.matches()) {
                        return PushApi.ResultCode.CODE_6005;
                    }
                    try {
                        int bytes_length = tag.getBytes(CharsetHolder.CHARSET).length;
                        if (bytes_length > 40) {
                            return PushApi.ResultCode.CODE_6006;
                        } else {
                            total += bytes_length;
                        }
                    } catch (Throwable t) {
                        String error = StringDecoder.decode(16183) + t.getMessage();
                        Logger2.error(StringDecoder.decode(16184), error);
                    }
                    result = 0;
                }
            }
            // Every tag is checked before the total, so a per-tag error wins. Example: 1000 tags
            // of 6 bytes each pass one by one, but the total of 6000 gives 6008.
            if (total > 5000) {
                return PushApi.ResultCode.CODE_6008;
            }
            return result;
        }
    }

    /**
     * Gathers a paged query result. It returns a message only when repeat reaches needRepeat.
     * Otherwise it stores the page, asks for page repeat+1 and returns null. It also returns null
     * when either count is 0 or on error.
     */
    public final TagMessage buildTagMessage(Context context, int command, int sequence, int repeat, int needRepeat, String[] tags) {
        if (needRepeat == 0 || repeat == 0) {
            return null;
        }
        String TAG = StringDecoder.decode(16184);
        String[] all_tags = tags;
        try {
            if (this.pendingTags.containsKey(Integer.valueOf(sequence))) {
                String[] temp = this.pendingTags.get(Integer.valueOf(sequence));
                // The new page goes first and the stored pages follow: stored [a, b] plus page [c]
                // gives [c, a, b].
                all_tags = Arrays.copyOf(tags, tags.length + temp.length);
                System.arraycopy(temp, 0, all_tags, tags.length, temp.length);
            }
            if (repeat >= needRepeat) {
                // The entry is dropped once complete, so a later query that reuses this sequence
                // starts empty.
                this.pendingTags.remove(Integer.valueOf(sequence));
                return new TagMessage().o(sequence).i(command).q(all_tags);
            }
            // Tags arrive in pages: keep what has come so far and request the next page.
            this.pendingTags.put(Integer.valueOf(sequence), all_tags);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(2215), StringDecoder.decode(4283));
            jsonObject.put(StringDecoder.decode(16145), StringDecoder.decode(593));
            jsonObject.put(StringDecoder.decode(16185), repeat + 1);
            String jsonString = jsonObject.toString();
            String log = StringDecoder.decode(16186) + sequence + StringDecoder.decode(15248) + Logger2.formatJson(jsonObject);
            Logger2.info(TAG, log);
            byte[] data = PacketEncoder.buildRawPacket(jsonString);
            // Reuses the same sequence so the next page's response finds this pendingTags entry.
            MTProtocol protocol = new MTProtocol().k(sequence).i(28).o(1).h(data).n(ProtocolConfig.ID);
            Bundle param = new Bundle();
            param.putParcelable(StringDecoder.decode(4554), protocol);
            MessageSender.sendMessage(context, 2222, param);
            // Null tells handleTagResponse not to dispatch anything yet.
            return null;
        } catch (Throwable t) {
            String error = StringDecoder.decode(16187) + t.getMessage();
            Logger2.error(TAG, error);
            return null;
        }
    }

    /**
     * Passes a result to the app receiver only for commands 3011–3016. Other commands, a missing
     * message or a missing receiver are ignored.
     */
    public void dispatchTagMessage(Context context, int command, Bundle recv) {
        try {
            // The class loader must be set before getParcelable, or the Bundle cannot rebuild a
            // TagMessage.
            recv.setClassLoader(TagMessage.class.getClassLoader());
            TagMessage message = (TagMessage) recv.getParcelable(StringDecoder.decode(4478));
            if (message == null) {
                return;
            }
            MTCommonReceiver receiver = DeviceInfo.getReceiver(context);
            if (receiver == null) {
                return;
            }
            switch (command) {
                case 3011:
                case 3012:
                case 3013:
                case 3014:
                case 3015:
                case 3016:
                    receiver.onTagMessage(context, message);
                    return;
                default:
                    return;
            }
        } catch (Throwable t) {
            String error = StringDecoder.decode(16139) + t.getMessage();
            Logger2.error(StringDecoder.decode(16184), error);
        }
    }

    /**
     * Settles a pending request with code 6002 and its stored tags, which may be null. It always
     * dispatches on 3011, whatever the original command was.
     */
    public void handleTagAck(Context context, Bundle recv) {
        String TAG = StringDecoder.decode(16184);
        try {
            MTProtocol protocol = (MTProtocol) recv.getParcelable(StringDecoder.decode(4554));
            if (protocol == null) {
                return;
            }
            int sequence = (int) protocol.d();
            String[] tags = this.pendingTags.get(Integer.valueOf(sequence));
            // Removed so that a later response for this sequence finds no tags.
            this.pendingTags.remove(Integer.valueOf(sequence));
            TagMessage tagMessage = new TagMessage().o(sequence).i(PushApi.ResultCode.CODE_6002).q(tags);
            String log = StringDecoder.decode(16141) + sequence + StringDecoder.decode(16188) + tagMessage.toString();
            Logger2.info(TAG, log);
            Bundle param = new Bundle();
            param.putParcelable(StringDecoder.decode(4478), tagMessage);
            MessageSender.dispatch(context, 3011, param);
        } catch (Throwable t) {
            String error = StringDecoder.decode(16143) + t.getMessage();
            Logger2.error(TAG, error);
        }
    }

    /**
     * Builds and sends a tag request. 3984 asks for page 1. 3987–3989 send a tag array and 3986
     * sends a single tag. If validation fails, the error goes straight to the result command and
     * nothing is sent.
     */
    public void sendTagRequest(Context context, int command, Bundle bundle) {
        String TAG = StringDecoder.decode(16184);
        try {
            int sequence = bundle.getInt(StringDecoder.decode(15970));
            String name = nameForCommand(command);
            int ackCommand = mapCommand(command);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(2215), StringDecoder.decode(4283));
            jsonObject.put(StringDecoder.decode(16145), name);
            String[] tags;
            String tag;
            int code;
            switch (command) {
                case 3984:
                    jsonObject.put(StringDecoder.decode(16185), 1);
                    break;

                case 3987:
                case 3988:
                case 3989:
                    String bundleKey = StringDecoder.decode(4478);
                    tags = bundle.getStringArray(bundleKey);
                    code = validateTags(tags);
                    if (code != 0) {
                        TagMessage tagMessage = new TagMessage().o(sequence).i(code).q(tags);
                        Bundle param = new Bundle();
                        param.putParcelable(bundleKey, tagMessage);
                        MessageSender.dispatch(context, ackCommand, param);
                        return;
                    }
                    // Stored before sending so the response handler can attach the tags to the
                    // result.
                    this.pendingTags.put(Integer.valueOf(sequence), tags);
                    jsonObject.put(StringDecoder.decode(4879), toJsonArray(tags));
                    break;

                case 3986:
                    String bundleKey1 = StringDecoder.decode(4478);
                    tag = bundle.getString(bundleKey1);
                    code = validateTag(tag);
                    if (code != 0) {
                        TagMessage tagMessage = new TagMessage().o(sequence).i(code).k(tag);
                        Bundle param = new Bundle();
                        param.putParcelable(bundleKey1, tagMessage);
                        MessageSender.dispatch(context, ackCommand, param);
                        return;
                    }
                    // Stored as a one-element array because handleTagResponse reads index 0.
                    this.pendingTags.put(Integer.valueOf(sequence), new String[]{tag});
                    jsonObject.put(StringDecoder.decode(4879), tag);
                    break;
            }
            String log = StringDecoder.decode(16146) + sequence + StringDecoder.decode(15248) + Logger2.formatJson(jsonObject);
            Logger2.info(TAG, log);
            byte[] data = PacketEncoder.buildRawPacket(jsonObject.toString());
            // Null means encoding failed, so no request goes out.
            if (data == null) {
                return;
            }
            MTProtocol protocol = new MTProtocol().k(sequence).i(28).o(1).h(data).n(ProtocolConfig.ID);
            Bundle param = new Bundle();
            param.putParcelable(StringDecoder.decode(4554), protocol);
            MessageSender.sendMessage(context, 2222, param);
        } catch (Throwable t) {
            String error = StringDecoder.decode(16192) + t.getMessage();
            Logger2.error(TAG, error);
        }
    }

    /**
     * Parses the server reply and builds the result by request name. The array names get the
     * stored tags, the query name goes through paging, and the single-tag name gets the stored tag
     * plus an exists flag. An unknown name dispatches on command 0.
     */
    public void handleTagResponse(Context context, Bundle recv) {
        String TAG = StringDecoder.decode(16184);
        try {
            MTProtocol protocol = (MTProtocol) recv.getParcelable(StringDecoder.decode(4554));
            if (protocol == null) {
                return;
            }
            int sequence = (int) protocol.d();
            String jsonString = BufferReader.readString(ByteBuffer.wrap(protocol.a()));
            JSONObject jsonObject = new JSONObject(jsonString);
            String log = StringDecoder.decode(16193) + sequence + StringDecoder.decode(15248) + Logger2.formatJson(jsonObject);
            Logger2.info(TAG, log);
            int code = jsonObject.optInt(StringDecoder.decode(3057));
            TagMessage tagMessage = new TagMessage().o(sequence).i(code);
            String name = jsonObject.optString(StringDecoder.decode(16145));
            int ackCommand = commandFromName(name);
            if (name.equals(StringDecoder.decode(16191))
                    || name.equals(StringDecoder.decode(16144))
                    || name.equals(StringDecoder.decode(778))) {
                String[] tempTags = this.pendingTags.get(Integer.valueOf(sequence));
                this.pendingTags.remove(Integer.valueOf(sequence));
                tagMessage.q(tempTags);
            } else if (name.equals(StringDecoder.decode(593))) {
                String[] tags = toStringArray(jsonObject.optJSONArray(StringDecoder.decode(4879)));
                int needRepeat = jsonObject.optInt(StringDecoder.decode(7604));
                int repeat = jsonObject.optInt(StringDecoder.decode(16185));
                // This replaces the message built above. It is null while more pages are still
                // due.
                tagMessage = buildTagMessage(context, code, sequence, repeat, needRepeat, tags);
            } else if (name.equals(StringDecoder.decode(16189))) {
                // Expects the entry stored by sendTagRequest. If it is absent, the lookup throws,
                // the outer catch logs it, and nothing is dispatched.
                String tempTag = this.pendingTags.get(Integer.valueOf(sequence))[0];
                this.pendingTags.remove(Integer.valueOf(sequence));
                boolean exist = jsonObject.optBoolean(StringDecoder.decode(16194));
                tagMessage.k(tempTag).n(exist);
            }
            if (tagMessage == null) {
                return;
            }
            String log1 = StringDecoder.decode(16195) + tagMessage.toString();
            Logger2.info(TAG, log1);
            Bundle param = new Bundle();
            param.putParcelable(StringDecoder.decode(4478), tagMessage);
            MessageSender.dispatch(context, ackCommand, param);
        } catch (Throwable t) {
            String error = StringDecoder.decode(16196) + t.getMessage();
            Logger2.error(TAG, error);
        }
    }
}
