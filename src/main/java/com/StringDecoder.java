package com;

/**
 * The app's hidden-string lookup. Its table is not part of this project: each id stands for itself
 * as "#" and the id in six digits, so the same id gives the same token under every name.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(int id) {
        return String.format(java.util.Locale.ROOT, "#%06d", id);
    }

    public static String d(int id) {
        return decode(id);
    }
}
