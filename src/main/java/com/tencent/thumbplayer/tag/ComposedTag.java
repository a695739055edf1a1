/*
 * Builds a composite log tag from a base, an optional category, an optional detail and an optional
 * suffix, and caches the result in tag. Every change made through the constructors, setDetail or
 * copyFrom ends in rebuildTag, so getTag reflects the current parts. copyFrom lets a child tag
 * inherit a parent's base, category and detail while supplying its own suffix.
 */
package com.tencent.thumbplayer.tag;

import android.text.TextUtils;

import androidx.annotation.o0_2;

import com.StringDecoder;

public class ComposedTag {
    private String base;
    private String category;
    private String detail;
    private String suffix;
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setDetail(String detail) {
        this.detail = detail;
        rebuildTag();
    }

    public ComposedTag(ComposedTag parent, @o0_2 String suffix) {
        this.base = "";
        this.category = "";
        this.detail = "";
        this.suffix = "";
        this.tag = StringDecoder.decode(30186);
        copyFrom(parent, suffix);
    }

    @Override
    public String toString() {
        return new StringBuilder(StringDecoder.decode(30189)).append(base).append('\'').append(StringDecoder.decode(30190)).append(category).append('\'').append(StringDecoder.decode(30191)).append(detail).append('\'').append(StringDecoder.decode(30192)).append(suffix).append('\'').append(StringDecoder.decode(30193)).append(tag).append('\'').append('}').toString();
    }

    public ComposedTag(@o0_2 String base) {
        this(base, "", "", "");
    }

    public ComposedTag(@o0_2 String base, @o0_2 String category, @o0_2 String detail, @o0_2 String suffix) {
        this.tag = StringDecoder.decode(30186);
        this.base = base;
        this.category = category;
        this.detail = detail;
        this.suffix = suffix;
        rebuildTag();
    }

    /**
     * Each empty or null category, detail or suffix is skipped together with its separator. For
     * example, base "Player" with only suffix "1" gives "Player", then the suffix separator, then
     * "1".
     */
    private void rebuildTag() {
        this.tag = this.base;
        if (!TextUtils.isEmpty(this.category)) {
            this.tag += StringDecoder.decode(30187) + this.category;
        }
        if (!TextUtils.isEmpty(this.detail)) {
            this.tag += StringDecoder.decode(30188) + this.detail;
        }
        if (!TextUtils.isEmpty(this.suffix)) {
            this.tag += StringDecoder.decode(951) + this.suffix;
        }
    }

    /**
     * The parent's suffix is never inherited. A null parent clears the first three parts, so the
     * tag becomes just the separator plus the suffix, or empty when the suffix is empty too.
     */
    public void copyFrom(ComposedTag parent, @o0_2 String suffix) {
        if (parent != null) {
            this.base = parent.base;
            this.category = parent.category;
            this.detail = parent.detail;
        } else {
            this.base = "";
            this.category = "";
            this.detail = "";
        }
        this.suffix = suffix;
        rebuildTag();
    }
}
