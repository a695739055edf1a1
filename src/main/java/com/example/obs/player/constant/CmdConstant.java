/*
 * Integer command codes that tag socket messages sent to and from the chat server, plus two
 * builders for the login handshake. login assembles a SocketRequest under command LOGIN from the
 * caller's ids, and from region, version and language that it reads from global config at call
 * time. So a request reflects whatever those settings hold when it is built. loginKey returns a
 * one-entry map that pairs a runtime-decoded field name with LOGIN_KEY. No two codes here share a
 * value, so all of them can serve as cases in one switch, and a new code must pick an unused
 * number.
 */
package com.example.obs.player.constant;

import com.StringDecoder;
import com.example.obs.applibrary.jni.JniUtils;
import com.example.obs.player.component.net.NetworkConfig;
import com.example.obs.player.model.danmu.SocketRequest;
import com.example.obs.player.utils.Security;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * CMD 协议常量表
 * 谨慎修改
 * <p>
 */
public class CmdConstant {

    /**
     * Builds the login packet for one room. uid, roomId and loginKey go into the request as given.
     * limit is never sent raw: it is passed to Security.encrypt together with a string built from
     * the key, the room id and the chat key from JniUtils, and only that result is sent as the
     * room limit. The region abbreviation, client version code and language code are read fresh on
     * every call.
     */
    public static SocketRequest login(String uid, String roomId, String loginKey, String limit) {
        SocketRequest request = new SocketRequest();
        request.setCmd(LOGIN);
        request.setArea(AppConfig.getCurrentRegion().getAbbr());
        request.setUid(uid);
        request.setSysVer(NetworkConfig.getInstance().getVersionCode());
        request.setRoomId(roomId);
        // The order of concatenation matters. With loginKey "k" and roomId "42", the first
        // argument is "k42" followed by the chat key, so swapping the two ids changes the result.
        // A null loginKey or roomId becomes the text "null" in the concatenation instead of
        // failing here.
        String roomLimit = Security.encrypt(loginKey + roomId + JniUtils.getChatKey(), limit);
        // setKey returns the request, which lets setRoomLimit chain onto it; the plain loginKey is
        // sent alongside the value derived from it.
        request.setKey(loginKey).setRoomLimit(roomLimit);
        request.setLt(AppConfig.getCurrentLanguage().code);
        return request;
    }

    /**
     * Builds a new HashMap on every call, so a caller may add entries to it without touching any
     * other caller's map.
     */
    public static Map<String,Integer>loginKey(){
        Map<String,Integer> params = new HashMap<>();
        // The field name is produced by StringDecoder at runtime and is not written here. Its
        // value is LOGIN_KEY, 10000, one below the LOGIN command 10001.
        params.put(StringDecoder.decode(0x1632), LOGIN_KEY);
        return params;
    }

    /**
     * Where a name ends in digits, those digits repeat the value, as with 30001 here. The number
     * is what setCmd puts into a request, so changing a value without renaming the constant leaves
     * a misleading suffix.
     */
    public static final int CHAT_30001 = 30001;

    /**
     * 错误码
     */
    public static final int ERROR_501 = 501;
    /**
     * The error code that follows ERROR_501, with the value 502.
     */
    public static final int ERROR2 = 502;
    /**
     * 心跳
     */
    public static final int HEARTBEAT_999 = 999;
    /**
     * In this class only loginKey reads it, placing it in the map it returns.
     */
    public static final int LOGIN_KEY = 10000;
    /**
     * 登录
     */
    public static final int LOGIN = 10001;
    public static final int SIGNED_ANCHOR_ROOM_IN_ROOM_CODE_10004 = 10004;
    public static final int ENTER_ROOM_SUCCESS = 10011;
    /**
     * Codes in the 10001 to 10011 block are scattered across the file instead of listed in order,
     * so check the whole class before reusing a number in that range.
     */
    public static final int T_MSG_CENTER_EXIT_ROOM_CODE_10005 = 10005;

    public static final int T_ANCHOR_CONNECT_START_CODE_92014 = 92014;

    public static final int T_USER_REFRESH_VIP_CODE_10010 = 10010;

    public static final int ERROR_EVENT = 10008;

    /**
     * 游戏id变化
     */
    public static final int T_SIGNED_ANCHOR_ROOM_GAME_CHANGE_CODE_10007 = 10007;

    /**
     * pk 开启
     */
    public static final int T_PK_START_CODE_92008 = 92008;

    public static final int REFRESH_AMOUNT_10009 = 10009;   //余额刷新

    /**
     * 关注
     */
    public static final int T_SIGNED_ANCHOR_ROOM_FOLLOW_CODE_10003 = 10003;

    public static final int T_USER_ROOM_INFO_CODE_10002 = 10002;



    /**
     * 告知主播上麦, 添加麦序状态修改
     */
    public static final int PLAYER_CALL_VOICE_CHAT_REQUEST_91001 = 91001;

    /**
     *  接口调用,添加麦序状态修改
     */
    public static final int T_LIANMAI_REQUEST_RSP_CODE_91003 = 91003;
    public static final int T_LIANMAI_ANCHOR_OPEN_CODE_91013 = 91013;

    /**
     * 主播连麦通知
     */
    public static final int ANCHOR_VOICE_CHAT_MICROPHONE_CLOSED_91008 = 91008;
    public static final int ANCHOR_VOICE_CHAT_MICROPHONE_OPEN_91007 = 91007;

    public static final int T_LIANMAI_ANCHOR_OVER_CODE_91004 = 91004;


    /**
     * Paired by name with T_LIANMAI_USER_LIST_CODE_91006, which its comment describes as the event
     * for the returned list.
     */
    public static final int GET_VOICE_CHAT_LIST_91009 = 91009;
    /*
    * 获取连麦列表返回事件
    * */
    public static final int T_LIANMAI_USER_LIST_CODE_91006 = 91006;
    public static final int PLAYER_VOICE_CHAT_OVER_91011 = 91011;
    public static final int CANCEL_PLAYER_VOICE_CHAT_91014 = 91014;

    /**
     * 禁言tag
     */
    public static final int T_MSG_CENTER_FORBID_CHAT_CODE_30002 = 30002; //禁言主消息
    public static final int T_MSG_CENTER_FORBID_CHAT_CANCEL_CODE_30003 = 30003;  // 取消禁言
    public static final int T_MSG_CENTER_FORBID_CHAT_FORVEVER_CODE_30004 = 30004;  // 永久禁言
    public static final int T_MSG_CENTER_REPORT_CODE_30005 = 30005; //被举报
    public static final int T_MSG_CENTER_GIFT_CODE_40001 = 40001;  // 打赏礼物
    public static final int T_MSG_CENTER_GAME_BET_CODE_50001 = 50001;
    public static final int T_GAME_PRIZE_CODE_50002 = 50002;

    public static final int SUBSCRIBE_PAID_ROOM_40002 = 40002;  // 订阅

    public static final int T_SIGNED_ANCHOR_ROOM_GAME_WIN_CODE_50003 = 50003;
    public static final int T_CHANGE_LIVE_ROOM_TYPE = 50005;  // 改变直播间类型
    public static final int T_SIGNED_ANCHOR_ROOM_GAME_WIN_CODE_50006 = 50006;  // 大奖播报
    public static final int WIN_ANIMATION_POP_UP_50007 = 50007; // 大奖动画播报


    /**
     * 第三方 游戏直播权限
     */
    public static final int T_MASTER_CONTROL_PLATFORM_GAME_STATUS_CHANGE_20002=20002;
    /**
     * 第三方 - 活动重新获取
     */
    public static final int T_MERCHANT_ACTIVE_RE_GET_CODE_20003=20003;

    /**
     * 商家后台 维护通知
     */
    public static final int AREA_MAINTENANCE_NOTICE = 20004;

    /**
     *商家后台 成员下线，强制下线
     */
    public static final int MERCHANT_MEMBER_DOWN = 20005;

    /***
     * 主播不在线
     */
    public static final int ANCHOR_OFFLINE_11007 = 11007;

    //用户列表
    public static final int LIST_USERS_11001 = 11001;
    //房间列表
    public static final int LIST_ROOMS = 11002;

    //根据用户获取房间列表
    public static final int LIST_ROOMS_USER = 11003;

    //KTV用户计数
    public static final int COUNT_KTV_USER = 11004;

    //toast show
    public static final int TOAST = 666;
    //uag close
    public static final int CLOSE_UAG = 333;

    //用户下线
    public static final int T_USER_USER_DOWN_CODE_11006 = 11006;

    /**
     * SYSTEM has no suffix but takes 11008, inside the 110xx block between ANCHOR_OFFLINE_11007
     * and 11009.
     */
    public static final int SYSTEM = 11008;

    //派发卡片
    public static final int T_USER_SEND_CARD_CODE_11009 = 11009;

    //设置管理员
    public static final int SET_ADMIN_11010 = 11010;

    //请求取消管理员
    public static final int CANCEL_ADMIN_11011 = 11011;

    //用户获得卡片
    public static final int T_SIGNED_PLAYER_GET_CARD_CODE_11012 = 11012;

    //操作道具通知
    public static final int T_SIGNED_ANCHOR_ROOM_ANCHOR_OPERATE_TOY_CODE_11013 = 11013;

    //主播修改费用
    public static final int T_SIGNED_ANCHOR_ROOM_ANCHOR_CHANG_FEE_CODE_11014 = 11014;

    //用户点播结果通知
    public static final int T_USER_VIDEO_PAY_NOTICE_CODE_11015 = 11015;

    //用户打赏通知
    public static final int T_USER_ANCHOR_REWARD_CODE_11016 = 11016;

    //主播收到打赏信息通知
    public static final int T_SIGNED_ANCHOR_ROOM_ANCHOR_REWARD_NOTICE_CODE_11017 = 11017;

    //直播游戏中奖通知
    public static final int LIVE_GAME_WIN = 11018;

    //主播收到活动红包
    public static final int T_SIGNED_ANCHOR_ROOM_ACTIVE_RED_PACKET_CODE_11019 = 11019;

    //重新加载活动中心
    public static final int RE_LOAD_ACT_11020 = 11020;

    //返回黑名单
    public static final int T_SIGNED_ANCHOR_ROOM_BLACK_LIST_CODE_11021 = 11021;

    //超管变更通知
    public static final int T_SUPER_ADMIN_CHANGE_CODE_11024 = 11024;

    //直播间所属游戏区变化通知
    public static final int T_USER_GAME_AREA_CHANGE_CODE_11023 = 11023;

    /**
     * 11029 and 11030 skip the numbers 11025 to 11028, which no constant here uses.
     */
    public static final int T_USER_REFRESH_NICKNAME_CODE_11029 = 11029;

    public static final int T_USER_REFRESH_AVATAR_CODE_11030 = 11030;

    /**
     * 互动游戏 帮助
     */
    public static final int INTERACTIVE_GAME_HELP_93001 = 93001;

    /**
     * 互动游戏 提示进度
     */
    public static final int INTERACTIVE_GAME_PROGRESS_NOTIFY_93002 = 93002;

    /**
     * 互动游戏 直播数据
     */
    public static final int INTERACTIVE_GAME_LIVE_DATA_93003 = 93003;
    /**
     * 互动游戏 再来一轮
     */
    public static final int INTERACTIVE_GAME_ONE_MORE_ROUND_93005 = 93005;

    /**
     * 互动游戏  互动游戏 主动进度修正包
     */
    public static final int INTERACTIVE_GAME_PROGRESS_CORRECTION_93006 = 93006;

    /**
     * 互动游戏  互动游戏 主播通知回放
     */
    public static final int INTERACTIVE_GAME_ANCHOR_REPLAY_93007 = 93007;


    /**
     * 互动游戏  互动游戏 开奖
     */
    public static final int INTERACTIVE_GAME_PING_BALL_DRAW_94001 = 94001;
    /**
     * 94002 shares the 940xx draw range with the ping-ball draw code above it.
     */
    public static final int INTERACTIVE_GAME_MARBLE_RALLY_DRAW_94002 = 94002;

    /**
     * 互动游戏  互动游戏 弹珠
     */
    public static final int INTERACTIVE_GAME_MARBLE_RALLY_96001 = 96001;
    public static final int INTERACTIVE_GAME_MARBLE_DASH_STOP_96002 = 96002;
    public static final int INTERACTIVE_GAME_MARBLE_DASH_CANCEL_96003 = 96003;
    /**
     * Listed among the 960xx codes, but its value lies in the separate 95001 range.
     */
    public static final int INTERACTIVE_GAME_ONE_TO_WIN_PROGRESS_95001 = 95001;

    /**
     * 互动游戏  互动游戏 主播通知视频流改变
     */
    public static final int LIVESTREAM_CHANGE_96004 = 96004;

    /**
     * 全局消息
     * 跑马灯
     */
    public static final int GLOBAL_MESSAGE_BANNER_98004 = 98004;

    /**
     * A second banner code next to 98004, with a different value and no comment of its own.
     */
    public static final int GLOBAL_MESSAGE_BANNER_98002 = 98002;

    /**
     * 全局消息
     * 大区位置
     */
    public static final int REGION_CHANGED_98001 = 98001;

    /**
     * 全局消息
     * 通知消息
     */
    public static final int NOTIFY_MESSAGE_98003 = 98003;

    /**
     * 抽奖转盘
     * 中奖结果
     */
    public static final int LUCKY_SPIN_WHEEL_WIN_97001 = 97001;

    /**
     * 抽奖转盘
     * 转盘内容变更
     */
    public static final int LUCKY_SPIN_WHEEL_CONTENT_CHANGED_97002 = 97002;
    /**
     * 抽奖转盘
     * 转盘开放
     */
    public static final int LUCKY_SPIN_WHEEL_OPENED_97003 = 97003;

    /**
     * 已被禁言
     */
    public static final int T_ALREADY_FORBIDDEN_CODE_515 = 515;

    /**
     * 聊天等级限制
     */
    public static final int T_CHAT_LEVEL_LIMIT_CODE_516 = 516;


    /**
     * 聊天等级限制(未知)
     */
    public static final int T_CHAT_LEVEL_LIMIT_CODE_UNKNOWN = 800;

    /**
     *  开彩公告
     */
    public static final int GAME_PRIZE_CODE_50004 = 50004;

    /**
     * PK 动态更新
     */
    public static final int T_PK_PROGRESS_UPDATE_CODE_92009 = 92009;


    /**
     * 主播 连线结果 (socket)
     */
    public static final int T_ANCHOR_CONNECT_RESULT_CODE_92004 = 92004;

    /**
     * 游戏趋势播报
     */
    public static final int GAME_TREND_BROADCAST_80001 = 80001;

    /**
     * 投喂玩具
     */
    public static final int TOY_INTERACTION = 70001;
    /**
     * 玩具执行动画
     */
    public static final int TOY_INTERACTION_EXECUTION = 70002;
    /**
     * 连麦对方主播 礼物通知
     */
    public static final int T_PK_OTHER_ANCHOR_GIFT_CODE_92015 = 92015;

    /**
     * 主播连麦中 禁播状态通知
     */
    public static final int T_ANCHOR_MUTE_CODE_92013 = 92013;

    /**
     * 主播解约
     */
    public static final int T_ANCHOR_TERMINATE_CONTRACT_CODE_12001 = 12001;
}
