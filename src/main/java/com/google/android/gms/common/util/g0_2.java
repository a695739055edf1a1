package com.google.android.gms.common.util;

import android.text.TextUtils;

import com.SigL360;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utilities for unicode in strings.
 */
final class g0_2 {
    private final static Pattern a = Pattern.compile(SigL360.d(18946));

    /**
     * Replaces each match that is not preceded by an escaping backslash with the character
     * whose code is given by the hex digits after the match's first two characters.
     */
    public static String a(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        Matcher matcher = a.matcher(input);

        int cur = 0;
        StringBuilder output = null;
        while (matcher.find()) {
            // The builder is created on the first match, even if that match is later left
            // unreplaced. With no match at all, the input is returned unchanged.
            if (output == null) {
                output = new StringBuilder();
            }
            int start = matcher.start();
            int i = start;
            // Counts the run of backslashes ending at the match start, including the match's own
            // first character.
            while (i >= 0 && input.charAt(i) == '\\') {
                i--;
            }
            // An odd run means the match's backslash is not itself escaped. A run of 1 is
            // replaced, while a run of 2 is left as is.
            if ((start - i) % 2 != 0) {
                // Hex digits follow the first two characters. For example, digits 41 give 65.
                int ch = Integer.parseInt(matcher.group().substring(2), 16);
                output.append(input, cur, matcher.start());
                if (ch == '\\') {
                    output.append(SigL360.d(18947));
                } else {
                    // Character.toChars yields a surrogate pair for code points above 0xFFFF.
                    output.append(Character.toChars(ch));
                }
                cur = matcher.end();
            }
        }
        if (output != null) {
            // Text after the last replaced match is copied once at the end.
            if (cur < matcher.regionEnd()) {
                output.append(input, cur, matcher.regionEnd());
            }
            return output.toString();
        }
        return input;
    }
}
