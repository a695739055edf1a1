/*
 * Turns clipboard contents, or a stored JSON string, into a record of a link, a payload, bit flags
 * and a validity flag. parse looks only at the first clip item. HTML text containing
 * ConfigKeys.clipMarker becomes the payload with flag 2. Plain text containing the marker, either
 * directly or after ClipDecoder.decode, becomes the link with flag 1. toJson and fromJson
 * round-trip the link, payload and flags under the same three keys. decoded is not stored, so it
 * is false after fromJson.
 */
package io.openinstall.sdk.global;

import android.content.ClipData;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.SigL360;

import org.json.JSONException;
import org.json.JSONObject;

public class ClipPayload {
    private String link;
    private String payload;
    /**
     * Bit set with 1 for a link and 2 for a payload; addFlags ORs bits in, so a clip with both
     * gives 3.
     */
    private int flags = 0;
    /**
     * Set from isStillValid, so it is true only when an expiry time embedded in the text is still
     * in the future.
     */
    private boolean decoded;

    public String getPayload() {
        return payload;
    }

    public int getFlags() {
        return flags;
    }

    public String getLink() {
        return link;
    }

    public void addFlags(int flag) {
        flags |= flag;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setDecoded(boolean decoded) {
        this.decoded = decoded;
    }

    @Nullable
    public static ClipPayload parse(ClipData clip) {
        // A null clip gives null, while a clip with no usable item gives an empty instance with
        // flags 0, so callers can tell "no data" apart from "nothing found".
        if (clip == null) {
            return null;
        }

        String htmlText = null;
        String plainText = null;

        ClipPayload cp = new ClipPayload();

        if (clip.getItemCount() > 0) {
            ClipData.Item item = clip.getItemAt(0);
            if (item != null) {
                htmlText = item.getHtmlText();
                plainText = item.getText() == null ? null : item.getText().toString();
            }
        }

        if (htmlText != null) {
            if (htmlText.contains(ConfigKeys.clipMarker)) {
                cp.setPayload(htmlText);
                // payload flag
                cp.addFlags(2);
            }

            // Set from the HTML first; when plain text is also present, the plain-text result
            // below overwrites it.
            cp.setDecoded(isStillValid(htmlText));
        }

        if (plainText != null) {
            boolean value;
            if (plainText.contains(ConfigKeys.clipMarker)) {
                cp.setLink(plainText);
                // link flag
                cp.addFlags(1);
                value = isStillValid(plainText);
            } else {
                // Text without the marker is decoded before testing. The original plain text, not
                // the decoded form, is stored as the link, while validity is checked on the
                // decoded form.
                String text = ClipDecoder.decode(plainText);
                if (text.contains(ConfigKeys.clipMarker)) {
                    cp.setLink(plainText);
                    cp.addFlags(1);
                }
                value = isStillValid(text);
            }

            cp.setDecoded(value);
        }

        return cp;
    }

    /**
     * Returns null for empty input or invalid JSON; keys that are absent leave the matching fields
     * at their defaults.
     */
    public static ClipPayload fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        ClipPayload cp = new ClipPayload();

        JSONObject object;
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }

        if (object.has(SigL360.d(15519))) {
            cp.setLink(object.optString(SigL360.d(15519)));
        }
        if (object.has(SigL360.d(15520))) {
            cp.setPayload(object.optString(SigL360.d(15520)));
        }
        if (object.has(SigL360.d(15521))) {
            cp.setFlags(object.optInt(SigL360.d(15521)));
        }

        return cp;
    }

    /**
     * Reads the digits between ConfigKeys.expiryMarker and the next SigL360.d(763) terminator as a
     * millisecond time. A missing terminator or unparseable digits leaves 0, which is always past,
     * so the result is false. For example, a time 60000 ms ahead of now is valid for one minute.
     */
    private static boolean isStillValid(String content) {
        boolean result = false;
        String dKey = ConfigKeys.expiryMarker;

        if (content.contains(dKey)) {
            long savedTime = 0;

            try {
                int index = content.indexOf(dKey) + dKey.length();
                savedTime = Long.parseLong(content.substring(index, content.indexOf(SigL360.d(763), index)));
            } catch (Exception ignored) {}

            if (System.currentTimeMillis() < savedTime) {
                result = true;
            }
        }

        return result;
    }

    /**
     * org.json's put removes the key when the value is null, so a null link or payload is left out
     * of the output.
     */
    public String toJson() {
        JSONObject object = new JSONObject();

        try {
            object.put(SigL360.d(15519), link);
            object.put(SigL360.d(15520), payload);
            object.put(SigL360.d(15521), flags);
        } catch (JSONException ignored) {}

        return object.toString();
    }
}
