package com.example.obs.player;

/**
 * Ids of the bindable properties and layout variables, as the binding classes use them.
 */
public class BR {
    public static final int _all = 0;
    public static final int betActivities = 3;
    public static final int countDownState = 7;
    public static final int m = 22;
    public static final int methodNotAvailableTipsText = 24;
    public static final int onToWinLayout = 27;
    public static final int promote = 28;
    public static final int sendCodeContentText = 33;
    public static final int sendCodeTitleText = 34;
    public static final int showChangeOtherVerifyMethod = 35;
    public static final int showEmailVerifyOption = 36;
    public static final int showGetVerifyCodeUi = 37;
    public static final int showPhoneVerifyOption = 39;
    public static final int showSelectVerifyMethodUi = 41;
    public static final int showServiceUnavailableUi = 42;
    public static final int showVerifyCodeInput = 43;
    public static final int v = 47;
    public static final int verifyActionBigMarginStyle = 48;
    public static final int verifyActionEnabled = 49;
    public static final int verifyActionText = 50;
    public static final int verifyCodeInputBackground = 51;
    public static final int verifyInputText = 52;
    public static final int viewModel = 53;
    public static final int vm = 54;
}
