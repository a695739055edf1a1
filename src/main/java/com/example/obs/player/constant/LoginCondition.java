/*
 * A Kotlin zero-argument function that reports the user as logged in only when the stored refresh
 * token is non-empty.
 */
package com.example.obs.player.constant;

import kotlin.jvm.functions.Function0;

public final class LoginCondition implements Function0<Boolean> {

    public static final LoginCondition INSTANCE = new LoginCondition();

    private LoginCondition() {
    }

    @Override
    public Boolean invoke() {
        return UserConfig.getLoginData().getRefreshToken().length() > 0;
    }
}
