/*
 * Keeps one process-wide mode integer, starting at 0, and turns it into a text label used when
 * request clients are created. A non-empty override from RequestClientFactory takes precedence
 * over the mode.
 */
package com.alipay.apmobilesecuritysdk.config;

import com.SigL360;
import com.alipay.security.mobile.module.http.RequestClientFactory;

import util.StringUtils;

/**
 * Holds the current SDK mode and describes it for outgoing requests.
 */
public final class CollectStatus {

    private int state;

    private static CollectStatus INSTANCE = new CollectStatus();

    public CollectStatus(){
        state = 0;
    }

    public static CollectStatus getInstance(){
        return INSTANCE;
    }

    public final void setState(int state){
        this.state = state;
    }

    public final int getState(){
        return state;
    }

    public final String describeState() {
        String str = RequestClientFactory.getOverride();
        if (StringUtils.isNotEmpty(str)) {
            return str;
        }

        // Modes 1, 3 and 4 each have their own label; 0, 2 and any other value fall through to the
        // default label below.
        if (state == 1) {
            return SigL360.d(1079);
        } else if (state == 3) {
            return SigL360.d(1078);
        }else if (state == 4) {
            return SigL360.d(1077);
        }

        return SigL360.d(1076);
    }
}
