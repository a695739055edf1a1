/*
 * In-app message model that wraps a map of options and exposes each entry through a typed getter.
 * The message id and classification go to InAppMessage, and the options field is inherited and
 * assigned here. Each named getter decodes a fixed key number on every call, looks the key up
 * twice, and casts the value to Integer or String. An absent key and a key mapped to null both
 * give the default: 0 for ints, an empty string for strings, and 1 for getIntOption9 alone. Each
 * named getter reads a distinct key number.
 */
package com.tencent.android.tpush.inappmessage.model;

import com.StringDecoder;

import java.util.Map;

/**
 * 应用内消息参数
 */
public class MessageParams extends InAppMessage {
    private final String name;

    /**
     * Leaves the classification null.
     */
    public MessageParams(String name, Map<Object, Object> options, String messageId) {
        this(name, options, messageId, null);
    }

    /**
     * options is stored by reference, so later changes the caller makes to the map show through
     * every getter; a null map makes every getter throw NullPointerException.
     */
    public MessageParams(String name, Map<Object, Object> options, String messageId, String classification) {
        super(messageId, classification);
        this.name = name;
        this.options = options;
    }

    /**
     * Example: a key mapped to 5 gives 5, and a missing key gives 0. A key mapped to the String
     * "5" throws ClassCastException, because the value is cast, not parsed.
     */
    public int getIntOptionA() {
        return options.get(StringDecoder.d(35947)) != null ? (Integer) options.get(StringDecoder.d(35947)) : 0;
    }

    public int getIntOptionB() {
        return options.get(StringDecoder.d(35908)) != null ? (Integer) options.get(StringDecoder.d(35908)) : 0;
    }

    public int getIntOptionC() {
        return options.get(StringDecoder.d(35905)) != null ? (Integer) options.get(StringDecoder.d(35905)) : 0;
    }

    /**
     * A value that is present but not a String throws ClassCastException rather than returning the
     * empty default.
     */
    public String getStringOptionD() {
        return options.get(StringDecoder.d(35904)) != null ? (String) options.get(StringDecoder.d(35904)) : "";
    }

    public String getStringOptionE() {
        return options.get(StringDecoder.d(35903)) != null ? (String) options.get(StringDecoder.d(35903)) : "";
    }

    public int getIntOptionF() {
        return options.get(StringDecoder.d(35906)) != null ? (Integer) options.get(StringDecoder.d(35906)) : 0;
    }

    public int getIntOptionG() {
        return options.get(StringDecoder.d(35912)) != null ? (Integer) options.get(StringDecoder.d(35912)) : 0;
    }

    public String getStringOptionH() {
        return options.get(StringDecoder.d(35917)) != null ? (String) options.get(StringDecoder.d(35917)) : "";
    }

    public String getStringOptionI() {
        return options.get(StringDecoder.d(35916)) != null ? (String) options.get(StringDecoder.d(35916)) : "";
    }

    public int getIntOptionJ() {
        return options.get(StringDecoder.d(35913)) != null ? (Integer) options.get(StringDecoder.d(35913)) : 0;
    }

    public int getIntOptionK() {
        return options.get(StringDecoder.d(35915)) != null ? (Integer) options.get(StringDecoder.d(35915)) : 0;
    }

    /**
     * The digit-suffixed getters follow the same lookup-and-default pattern as the lettered ones;
     * only the key number and the cast differ.
     */
    public int getIntOption0() {
        return options.get(StringDecoder.d(35957)) != null ? (Integer) options.get(StringDecoder.d(35957)) : 0;
    }

    /**
     * The int is boxed to an Integer key, not decoded like the other keys, so only entries whose
     * key is an Integer equal to index match. Example: with 3 mapped to "x", index 3 gives "x";
     * with the String "3" as the key, index 3 gives "".
     */
    public String getStringOptionByKey(int index) {
        return options.get(index) != null ? (String) options.get(index) : "";
    }


    public int getIntOption1() {
        return options.get(StringDecoder.d(35958)) != null ? (Integer) options.get(StringDecoder.d(35958)) : 0;
    }

    public String getStringOption2() {
        return options.get(StringDecoder.d(35953)) != null ? (String) options.get(StringDecoder.d(35953)) : "";
    }

    public String getStringOption3() {
        return options.get(StringDecoder.d(35954)) != null ? (String) options.get(StringDecoder.d(35954)) : "";
    }

    public String getStringOption4() {
        return options.get(StringDecoder.d(35955)) != null ? (String) options.get(StringDecoder.d(35955)) : "";
    }

    public int getIntOption5() {
        return options.get(StringDecoder.d(35956)) != null ? (Integer) options.get(StringDecoder.d(35956)) : 0;
    }

    public String getStringOption6() {
        return options.get(StringDecoder.d(35921)) != null ? (String) options.get(StringDecoder.d(35921)) : "";
    }

    public int getIntOption7() {
        return options.get(StringDecoder.d(35922)) != null ? (Integer) options.get(StringDecoder.d(35922)) : 0;
    }

    public int getIntOption8() {
        return options.get(StringDecoder.d(35923)) != null ? (Integer) options.get(StringDecoder.d(35923)): 0;
    }

    public int getIntOption9() {
        // The default here is 1, not 0, so a missing key and a key mapped to 0 give different
        // results.
        return options.get(StringDecoder.d(35926)) != null ? (Integer) options.get(StringDecoder.d(35926)) : 1;
    }

    public int getIntOption10() {
        return options.get(StringDecoder.d(35942)) != null ? (Integer) options.get(StringDecoder.d(35942)) : 0;
    }

    public String getStringOption11() {
        return options.get(StringDecoder.d(35934)) != null ? (String) options.get(StringDecoder.d(35934)) : "";
    }

    public String getStringOption12() {
        return options.get(StringDecoder.d(35935)) != null ? (String) options.get(StringDecoder.d(35935)) : "";
    }

    public String getStringOption13() {
        return options.get(StringDecoder.d(35936)) != null ? (String) options.get(StringDecoder.d(35936)) : "";
    }

    public int getIntOption14() {
        return options.get(StringDecoder.d(35938)) != null ? (Integer) options.get(StringDecoder.d(35938)) : 0;
    }

    public String getStringOption15() {
        return options.get(StringDecoder.d(35940)) != null ? (String) options.get(StringDecoder.d(35940)) : "";
    }

    /**
     * Key numbers do not follow getter order; for example, 16 reads 35943 while 17 reads 35939.
     */
    public int getIntOption16() {
        return options.get(StringDecoder.d(35943)) != null ? (Integer) options.get(StringDecoder.d(35943)) : 0;
    }

    public int getIntOption17() {
        return options.get(StringDecoder.d(35939)) != null ? (Integer) options.get(StringDecoder.d(35939)) : 0;
    }

    public int getIntOption18() {
        return options.get(StringDecoder.d(35937)) != null ? (Integer) options.get(StringDecoder.d(35937)) : 0;
    }

    public String getStringOption19() {
        return options.get(StringDecoder.d(35944)) != null ? (String) options.get(StringDecoder.d(35944)) : "";
    }

    public String getStringOption20() {
        return options.get(StringDecoder.d(35945)) != null ? (String) options.get(StringDecoder.d(35945)) : "";
    }

    public String getStringOption21() {
        return options.get(StringDecoder.d(35946)) != null ? (String) options.get(StringDecoder.d(35946)) : "";
    }

    public int getIntOption22() {
        return options.get(StringDecoder.d(35948)) != null ? (Integer) options.get(StringDecoder.d(35948)) : 0;
    }

    public String getStringOption23() {
        return options.get(StringDecoder.d(35950)) != null ? (String) options.get(StringDecoder.d(35950)) : "";
    }

    public int getIntOption24() {
        return options.get(StringDecoder.d(35951)) != null ? (Integer) options.get(StringDecoder.d(35951)) : 0;
    }

    /**
     * When adding or moving a getter, check its key number rather than its neighbours': 25 reads
     * 35949, which lies between the keys read by 22 (35948) and 24 (35951).
     */
    public int getIntOption25() {
        return options.get(StringDecoder.d(35949)) != null ? (Integer) options.get(StringDecoder.d(35949)) : 0;
    }
}
