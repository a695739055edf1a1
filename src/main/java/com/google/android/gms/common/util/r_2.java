/*
 * Static helpers for JSON values and strings. a compares two values recursively, walking
 * JSONObject keys and JSONArray positions and using equals() for anything else. c and b each run
 * one regex over the text and rewrite every match. c first passes its input through g0_2.a and
 * then picks a replacement by the second character of each match, while b picks one by the first
 * character. Both create their output buffer only on the first match.
 */
package com.google.android.gms.common.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.SigL360;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@marker.PublicApi
public final class r_2 {

    /**
     * Pattern for c; c reads charAt(1) of each match and throws IllegalStateException when that
     * character is not one of its eight cases.
     */
    private static final Pattern a = Pattern.compile(SigL360.d(18977));

    /**
     * Pattern for b; b looks only at the first character of each match to pick its replacement.
     */
    private static final Pattern b = Pattern.compile(SigL360.d(18978));

    private r_2() {
    }

    // Compares JSON objects and arrays structurally; other values use equals().
    @marker.PublicApi
    public static boolean a(@Nullable Object obj, @Nullable Object obj2) {
        // Two nulls count as equal and a single null as unequal, so the branches below never see a
        // null argument.
        if (obj == null && obj2 == null) {
            return true;
        }
        if (obj == null || obj2 == null) {
            return false;
        }
        if (obj instanceof JSONObject) {
            if (!(obj2 instanceof JSONObject)) {
                return false;
            }
            JSONObject object = (JSONObject) obj;
            JSONObject otherObject = (JSONObject) obj2;
            // Equal sizes plus every key of object being present in otherObject means the key sets
            // are identical, so no reverse pass over otherObject is needed.
            if (object.length() != otherObject.length()) {
                return false;
            }
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!otherObject.has(key)) {
                    return false;
                }
                try {
                    com.google.android.gms.common.internal.v_2.r(key);
                    if (a(object.get(key), otherObject.get(key))) {
                        continue;
                    }
                } catch (JSONException unused) {
                }
                // Reached when the nested values differ or get() throws JSONException; either way
                // the comparison ends as unequal.
                return false;
            }
            return true;
        }
        if (obj instanceof JSONArray) {
            if (!(obj2 instanceof JSONArray)) {
                return false;
            }
            JSONArray array = (JSONArray) obj;
            JSONArray otherArray = (JSONArray) obj2;
            if (array.length() != otherArray.length()) {
                return false;
            }
            // Positions are compared pairwise, so element order matters: [1,2] against [2,1] fails
            // at index 0.
            for (int i = 0; i < array.length(); i++) {
                try {
                    if (a(array.get(i), otherArray.get(i))) {
                        continue;
                    }
                } catch (JSONException unused2) {
                }
                return false;
            }
            return true;
        }
        // Plain values rely on their own equals(), so an Integer 1 and a Long 1 compare unequal.
        return obj.equals(obj2);
    }

    /**
     * Returns null or empty input untouched; otherwise it matches pattern a in the g0_2.a result
     * and swaps each match for a string picked by its second character, keeping the text between
     * matches.
     */
    @NonNull
    @marker.PublicApi
    public static String c(@NonNull String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        String unescaped = g0_2.a(str);
        Matcher matcher = a.matcher(unescaped);
        // Created on the first match only, so input with no matches is returned as the g0_2.a
        // result without copying.
        StringBuffer stringBuffer = null;
        while (matcher.find()) {
            if (stringBuffer == null) {
                stringBuffer = new StringBuffer();
            }
            switch (matcher.group().charAt(1)) {
                case '\"':
                    matcher.appendReplacement(stringBuffer, SigL360.d(1012));
                    break;
                case '/':
                    matcher.appendReplacement(stringBuffer, SigL360.d(2427));
                    break;
                case '\\':
                    matcher.appendReplacement(stringBuffer, SigL360.d(18947));
                    break;
                case 'b':
                    matcher.appendReplacement(stringBuffer, SigL360.d(18990));
                    break;
                case 'f':
                    matcher.appendReplacement(stringBuffer, SigL360.d(18989));
                    break;
                case 'n':
                    matcher.appendReplacement(stringBuffer, SigL360.d(643));
                    break;
                case 'r':
                    matcher.appendReplacement(stringBuffer, SigL360.d(18988));
                    break;
                case 't':
                    matcher.appendReplacement(stringBuffer, SigL360.d(15784));
                    break;
                default:
                    throw new IllegalStateException(SigL360.d(18987));
            }
        }
        if (stringBuffer == null) {
            return unescaped;
        }
        matcher.appendTail(stringBuffer);
        return stringBuffer.toString();
    }

    /**
     * Null or empty input comes back as given; other text has each match of pattern b replaced by
     * a string chosen from its first character, and the original reference is returned when
     * nothing matches.
     */
    @Nullable
    @marker.PublicApi
    public static String b(@Nullable String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        Matcher matcher = b.matcher(str);
        StringBuffer stringBuffer = null;
        while (matcher.find()) {
            if (stringBuffer == null) {
                stringBuffer = new StringBuffer();
            }
            char ch = matcher.group().charAt(0);
            if (ch == '\f') {
                matcher.appendReplacement(stringBuffer, SigL360.d(18986));
            } else if (ch == '\r') {
                matcher.appendReplacement(stringBuffer, SigL360.d(18985));
            } else if (ch == '\"') {
                matcher.appendReplacement(stringBuffer, SigL360.d(18984));
            } else if (ch == '/') {
                matcher.appendReplacement(stringBuffer, SigL360.d(18983));
            } else if (ch != '\\') {
                // If ch is none of the eight characters handled here or above, no
                // appendReplacement runs, so the matched text reaches the output unchanged through
                // the next appendReplacement or appendTail.
                switch (ch) {
                    case '\b':
                        matcher.appendReplacement(stringBuffer, SigL360.d(18981));
                        break;
                    case '\t':
                        matcher.appendReplacement(stringBuffer, SigL360.d(18980));
                        break;
                    case '\n':
                        matcher.appendReplacement(stringBuffer, SigL360.d(18979));
                        break;
                }
            } else {
                matcher.appendReplacement(stringBuffer, SigL360.d(18982));
            }
        }
        if (stringBuffer != null) {
            matcher.appendTail(stringBuffer);
            return stringBuffer.toString();
        }
        return str;
    }
}
