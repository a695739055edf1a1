/*
 * Holds six Charset instances, each resolved once when the class loads, from names returned by
 * SigL360.d; Charset.forName throws for an unsupported name, which would make the class fail to
 * initialize.
 */
package io.openinstall.sdk.global;

import com.SigL360;

import java.nio.charset.Charset;

public final class CharsetConstants {

    public static final Charset charsetFirst = Charset.forName(SigL360.d(0));
    public static final Charset charsetSecond = Charset.forName(SigL360.d(2116));
    public static final Charset charsetThird = Charset.forName(SigL360.d(3));
    public static final Charset charsetFourth = Charset.forName(SigL360.d(5227));
    public static final Charset charsetFifth = Charset.forName(SigL360.d(15511));
    public static final Charset charsetSixth = Charset.forName(SigL360.d(15512));
}
