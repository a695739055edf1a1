/*
 * Holds nineteen string constants. Each is computed once, during class initialization, by passing
 * a SigL360.d value through ClipDecoder.decode, so every constant stays fixed for the life of the
 * process. Because the work happens in the static initializer, a failure in either call surfaces
 * as an initialization error when the class is first touched, not where the constant is read.
 */
package io.openinstall.sdk.global;

import com.SigL360;

/**
 * \u89e3\u7801\u540e\u7684\u5b57\u7b26\u4e32\u5e38\u91cf
 */
public class ConfigKeys {
    /**
     * The constants are computed in declaration order, with consecutive SigL360.d arguments from
     * 15616 through 15634, one per constant.
     */
    public static final String configKeyA = ClipDecoder.decode(SigL360.d(15616));
    public static final String configKeyB = ClipDecoder.decode(SigL360.d(15617));
    public static final String configKeyC = ClipDecoder.decode(SigL360.d(15618));
    public static final String configKeyD = ClipDecoder.decode(SigL360.d(15619));
    public static final String configKeyE = ClipDecoder.decode(SigL360.d(15620));
    public static final String configKeyF = ClipDecoder.decode(SigL360.d(15621));
    public static final String configKeyG = ClipDecoder.decode(SigL360.d(15622));
    public static final String configKeyH = ClipDecoder.decode(SigL360.d(15623));
    public static final String configKeyI = ClipDecoder.decode(SigL360.d(15624));
    public static final String configKeyJ = ClipDecoder.decode(SigL360.d(15625));
    public static final String configKeyK = ClipDecoder.decode(SigL360.d(15626));
    public static final String configKeyL = ClipDecoder.decode(SigL360.d(15627));
    public static final String configKeyM = ClipDecoder.decode(SigL360.d(15628));
    public static final String configKeyN = ClipDecoder.decode(SigL360.d(15629));
    public static final String configKeyO = ClipDecoder.decode(SigL360.d(15630));
    public static final String configKeyP = ClipDecoder.decode(SigL360.d(15631));
    public static final String configKeyQ = ClipDecoder.decode(SigL360.d(15632));
    public static final String configKeyR = ClipDecoder.decode(SigL360.d(15633));
    public static final String configKeyS = ClipDecoder.decode(SigL360.d(15634));
}
