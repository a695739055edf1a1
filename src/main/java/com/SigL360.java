package com;

/**
 * The hidden-string lookup under its second name; the same ids give the same tokens as
 * {@link StringDecoder}.
 */
public final class SigL360 {

    private SigL360() {
    }

    public static String decode(int id) {
        return StringDecoder.decode(id);
    }

    public static String d(int id) {
        return StringDecoder.decode(id);
    }
}
