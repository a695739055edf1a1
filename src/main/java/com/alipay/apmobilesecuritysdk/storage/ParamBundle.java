/*
 * Mutable holder for five string parameters, filled through its setters by RecordLoader.loadParams
 * from a JSON payload. The getters never return null: a null field, whether passed to the
 * constructor or to a setter, reads back as an empty string through nullToEmpty.
 */
package com.alipay.apmobilesecuritysdk.storage;

import util.StringUtils;

/**
 * Lightweight snapshot of cached SDK parameters.
 */
public final class ParamBundle {

    private String first;
    private String second;
    private String third;
    private String fourth;
    private String fifth;

    public final String getFirst() {
        return StringUtils.nullToEmpty(this.first);
    }

    public final String getSecond() {
        return StringUtils.nullToEmpty(this.second);
    }

    public final String getThird() {
        return StringUtils.nullToEmpty(this.third);
    }

    public final String getFourth() {
        return StringUtils.nullToEmpty(this.fourth);
    }

    public final String getFifth() {
        return StringUtils.nullToEmpty(this.fifth);
    }

    /**
     * Null arguments are stored as they are and only turned into "" when a getter reads them.
     */
    public ParamBundle(String first, String second, String third, String fourth, String fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public final void setFirst(String str) {
        this.first = str;
    }

    public final void setSecond(String str) {
        this.second = str;
    }

    public final void setThird(String str) {
        this.third = str;
    }

    public final void setFourth(String str) {
        this.fourth = str;
    }

    public final void setFifth(String str) {
        this.fifth = str;
    }

    /**
     * Starts every field at "", which RecordLoader then overwrites one field at a time through the
     * setters.
     */
    public ParamBundle() {
        this.first = "";
        this.second = "";
        this.third = "";
        this.fourth = "";
        this.fifth = "";
    }
}
