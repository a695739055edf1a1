/*
 * Integer codes for the two socket chat kinds, group and single-user, held in a class whose only
 * instance is INSTANCE.
 */
package com.example.obs.player.constant;

public final class SocketType {

    /** 群聊 */
    public static final int GROUP_CHAT = 1;
    /** 单用户聊天 */
    public static final int USER_CHAT = 2;

    public static final SocketType INSTANCE = new SocketType();

    private SocketType() {
    }
}
