/*
 * String keys naming app events, such as refreshes of the lottery, chat list, user avatar or
 * nickname, and changes to live-room dialogs and orientation. The string itself is the key, and
 * its style varies: most values are lowercase snake case, a few are upper case, and
 * CHANGE_PRICE_METHOD holds Chinese text. Copy the literal value instead of guessing it from the
 * constant's name.
 */
package com.example.obs.player.constant;

public final class EventTag {

    /** 刷新彩票 */
    public static final String REFRESH_LOTTERY = "REFRESH_LOTTERY";
    public static final String SALES_COUNT = "SALES_COUNT";

    /** 修改计价方式 */
    public static final String CHANGE_PRICE_METHOD = "修改计价方式";

    /** 修改头像 */
    public static final String REFRESH_USER_AVATAR = "refresh_user_avatar";

    /** 修改昵称 */
    public static final String REFRESH_USER_NICKNAME = "refresh_user_nickname";

    /** 刷新聊天列表 */
    public static final String REFRESH_CHAT = "refresh_chat";

    /** 清除弹框间隔 */
    public static final String LIVE_ROOM_CANCEL_DIALOG_INTERVAL = "live_room_clear_dialog_interval";

    /** 横屏弹窗显示 */
    public static final String LIVE_ROOM_HORIZONTAL_DIALOG_SHOW = "live_room_horizontal_dialog_show";

    /** 隐藏横屏弹窗 */
    public static final String LIVE_ROOM_HORIZONTAL_DIALOG_DISMISS = "live_room_horizontal_dialog_dismiss";

    /** 数字格式显示 */
    public static final String MODIFY_NUMBER_FORMAT = "modify_number_format";

    /** 关闭提币验证码层 */
    public static final String CLOSE_WITHDRAWAL_VERIFICATION = "close_withdrawal_verification";

    /** 提币验证码绑定成功 */
    public static final String WITHDRAWAL_VERIFY_BINDING_SUCCESS = "withdrawal_verify_binding_success";

    /** 恢复竖屏检查 */
    public static final String LIVE_ROOM_PORTRAIT_RESTORE_CHECK = "LIVE_ROOM_PORTRAIT_RESTORE_CHECK";

    /** 直播横竖屏方向 */
    public static final String LIVE_ORIENTATION = "live_orientation";

    /**
     * The single instance; the private constructor below allows no other.
     */
    public static final EventTag INSTANCE = new EventTag();

    private EventTag() {
    }
}
