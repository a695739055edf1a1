/*
 * Stand-in for SVGAPlayer's parsed animation (com.opensource.svgaplayer), under its shortened
 * name: the bytes of the file and the key it was read under.
 */
package com.opensource.svgaplayer;

public class l_2 {
    public final String key;
    public final byte[] bytes;

    public l_2(String key, byte[] bytes) {
        this.key = key;
        this.bytes = bytes;
    }
}
