/*
 * Holds the client's request addresses as string constants, one public static final field per
 * endpoint name, plus a single INSTANCE. Most values are paths that start with a slash and have no
 * scheme or host, so they become full addresses only once joined to a server base. ip and ip5 are
 * the exceptions: they are complete URLs to outside IP-lookup services. No method reads or changes
 * these fields and there is no mutable state, so call order never matters. Some fields hold
 * identical strings, and a few end in a slash so that a value can be appended as one more path
 * segment.
 */
package com.example.obs.player.component.net;

import org.jetbrains.annotations.NotNull;

/**
 * Server endpoint paths.
 */
public final class Api {
@NotNull
    public static final String home = "/plr/v3/aggregates/startup-data";

@NotNull
    public static final String splashInfo = "/plr/v3/aggregates/startup-info/new";

/**
 * Holds exactly the same text as refreshToken. Equal string literals are interned, so login ==
 * refreshToken is true and both fields refer to one String object. Code that tells requests apart
 * by path alone cannot separate a login from a token refresh. Like refreshToken, heartBeat and the
 * two live-install paths, it does not start with "/plr", so any rule keyed on that prefix skips
 * it.
 */
@NotNull
    public static final String login = "/auth-service/oauth/token";

@NotNull
    public static final String loginGame = "/plr/yxcen/game/login-game";

@NotNull
    public static final String gameLogout = "/plr/yxcen/game/logout";

@NotNull
    public static final String modifyPassword = "/plr/grcen/members/password";

@NotNull
    public static final String modifyTradePassword = "/plr/grcen/members/trade-password";

@NotNull
    public static final String setPin = "/plr/grcen/members/set-password";

@NotNull
    public static final String latestNews = "/plr/latest/news/get";

/**
 * Starts with "/ip-detail" rather than "/plr", so logic that adds, strips or matches the "/plr"
 * prefix leaves this path untouched.
 */
@NotNull
    public static final String heartBeat = "/ip-detail/listener";

/**
 * Shares the "/plr/grcen/message/get/" prefix with messageDetail. A prefix test on that shared
 * part matches both fields, while a test on this field's full value does not match messageDetail.
 */
@NotNull
    public static final String homeNotification = "/plr/grcen/message/get/index";

@NotNull
    public static final String homeLives = "/plr/v4/public/live/lrl";

@NotNull
    public static final String getMemberWallets = "/plr/grcen/member-wallets/get";

/**
 * The version segment is written into each literal. This room path and liveRoomStreamRate and
 * swipeSwitch use v3, while getLiveHoverButton, reward and toggleAutoRenewal use v2. Moving the
 * room calls to another version therefore means editing each field by hand. The hover-button path
 * repeats "public/live/room-info" under v2, so it is not an extension of this v3 path.
 */
@NotNull
    public static final String getRoomInfo = "/plr/zbliv/v3/public/live/room-info";

@NotNull
    public static final String getHotLiveList = "/plr/zbliv/public/live/app/liveCenter";

@NotNull
    public static final String getLiveRankList = "/plr/financemo/gift/get/rank/list";

@NotNull
    public static final String getLiveHoverButton = "/plr/zbliv/v2/public/live/room-info/hover-button/get";

@NotNull
    public static final String getLiveGame = "/plr/zbliv/v2/public/anchor-live/live-game/get";

@NotNull
    public static final String getRedPacketStatus = "/plr/hdcen/red-packets/v3/get/status";

@NotNull
    public static final String getHotLiveArea = "/plr/v2/public/anchor-live/areas/get";

@NotNull
    public static final String sendGift = "/plr/gift/send";

@NotNull
    public static final String rankingRich = "/plr/zbliv/v2/public/anchor-live/rich-leader-board/get";

@NotNull
    public static final String rankingStar = "/plr/zbliv/v2/public/anchor-live/star-leader-board/get";

@NotNull
    public static final String rankingReward = "/plr/zbliv/v2/public/anchor-live/bet-leader-board/get";

@NotNull
    public static final String reward = "/plr/zbliv/v2/public/live/reward";

@NotNull
    public static final String pkResult = "/plr/zbliv/v2/public/anchor-live/pk-over/get";

@NotNull
    public static final String rankingContribute = "/plr/zbliv/v2/public/anchor-live/contribute-leader-board/get";

@NotNull
    public static final String userCenter = "/plr/grcen/players/center";

/**
 * This path and the two that follow all contain "playerAccountChange/playerRechargeData". Only
 * this one has the "/financemo" segment, and only getPlayerRechargeData has "/v1/get", so the
 * three cannot be built from one shared base string. Each must be kept in step on its own.
 */
@NotNull
    public static final String updateRechargeData = "/plr/financemo/playerAccountChange/playerRechargeData/update";

@NotNull
    public static final String getGloTxData = "/plr/financemo/game-issue/tx";

@NotNull
    public static final String getPlayerRechargeData = "/plr/playerAccountChange/playerRechargeData/v1/get";

@NotNull
    public static final String updateRechargeDataCache = "/plr/playerAccountChange/playerRechargeData/cache";

@NotNull
    public static final String getHistoryList = "/plr/grcen/lottery/history-list/get";

@NotNull
    public static final String getLatestWinningNumber = "/plr/financemo/game-issues/latest-winning-number/get";

@NotNull
    public static final String get100PeriodTrend = "/plr/financemo/lottery/award-period-trend/get";

@NotNull
    public static final String getOrderHistoryList = "/plr/grcen/order/order-history/get";

@NotNull
    public static final String reportIncomeDetail = "/plr/grcen/player-account-change/playerReportIncomeType/get/daily";

@NotNull
    public static final String serverStatus = "/plr/merchants/get/config";

/**
 * A complete https URL with host and query string, not a server path. Joining it to a base address
 * by concatenation would give a broken address, so it has to be requested as it stands. The
 * format=json query asks the public lookup service for a JSON body.
 */
@NotNull
    public static final String ip = "https://api64.ipify.org?format=json";

/**
 * A relative server path, unlike ip and ip5, so it follows the same base-address joining as the
 * other "/plr" paths.
 */
@NotNull
    public static final String getIp = "/plr/ip/get";

/**
 * Also a complete URL rather than a path. Its query limits the response to the status and
 * countryCode fields, so a reader of the reply can rely on nothing else being present.
 */
@NotNull
    public static final String ip5 = "http://ip-api.com/json/?fields=status,countryCode";

@NotNull
    public static final String updatePriceMethod = "/plr/grcen/vuubo/setting-valuation/update";

@NotNull
    public static final String currentPriceMethod = "/plr/vuubo/setting-valuation/get";

/**
 * Its value is the start of getUseCurrency, which adds "/member". A prefix match on this path
 * therefore also matches getUseCurrency.
 */
@NotNull
    public static final String priceMethods = "/plr/grcen/currcy/get";

@NotNull
    public static final String getConfigAreaList = "/plr/grcen/area/config/list";

@NotNull
    public static final String modifyMember = "/plr/grcen/players/member";

@NotNull
    public static final String uploadFileNew = "/plr/grcen/oss/getPreSignedPutUrl";

@NotNull
    public static final String getToyList = "/plr/financemo/toy/v2/get/list";

@NotNull
    public static final String withdraw = "/plr/grcen/withdraw-app/v2/addWithdrawOrder";

@NotNull
    public static final String getBankCard = "/plr/grcen/member-banks/v2/app/get";

@NotNull
    public static final String addBankCard = "/plr/grcen/member-banks/app";

@NotNull
    public static final String setDefaultBankCard = "/plr/grcen/member-banks/app/update";

@NotNull
    public static final String aboutMeConfig = "/plr/merchants/get/aboutMeConfig";

@NotNull
    public static final String gameSearchNew = "/plr/yxcen/game/game-menu/get/searchNew";

@NotNull
    public static final String register = "/plr/financemo/players/register";

@NotNull
    public static final String checkEmailExist = "/plr/financemo/verify-code/email/exist";

@NotNull
    public static final String checkPhoneExit = "/plr/financemo/verify-code/phone/exist";

@NotNull
    public static final String checkUserNameExit = "/plr/financemo/verify-code/username/exist";

@NotNull
    public static final String checkLottery = "/plr/financemo/game/gameCenter/checkLottery";

@NotNull
    public static final String gameInfo = "/plr/financemo/game/game-detail/get";

@NotNull
    public static final String checkMigrateStatus = "/plr/financemo/migrate-data/checkMigrateStatus";

@NotNull
    public static final String getMigrateConfig = "/plr/migrateConfiguration/app/get";

@NotNull
    public static final String accessLimit = "/plr/grcen/players/access/limit";

@NotNull
    public static final String transactionCurrency = "/plr/transactionOrder/v2/sys-currency/get";

@NotNull
    public static final String upScore = "/plr/grcen/game/up-score";

@NotNull
    public static final String downScore = "/plr/grcen/game/down-score";

/**
 * Ends with a slash, unlike platformBalanceNew and platformBalanceAll. Any text appended lands as
 * a new path segment: appending "7" gives ".../platform-balance/get/7". Appending to
 * platformBalanceNew would instead run the text into the "get" segment.
 */
@NotNull
    public static final String platformBalance = "/plr/grcen/game/platform-balance/get/";

@NotNull
    public static final String gameRate = "/plr/grcen/game/platform-exchange-rate/get";

@NotNull
    public static final String playerReportIncome = "/plr/grcen/player-account-change/playerReportIncomeType/get";

@NotNull
    public static final String autoTransferGet = "/plr/members/autoTransfer/get";

@NotNull
    public static final String autoTransferUpdate = "/plr/grcen/members/autoTransfer/update";

@NotNull
    public static final String regionFlags = "/plr/areas/flag";

@NotNull
    public static final String upgrade = "/plr/app-versions/client/latest";

@NotNull
    public static final String getInviteRebateConfig = "/plr/activity-template/invite_rebate_config";

@NotNull
    public static final String gameCenterOne = "/plr/yxcen/game/game-center-one/get";

@NotNull
    public static final String getFirstRecharge = "/plr/first-recharge/get";

/**
 * Differs from getVipsAll only in the version segment, v2 here and v3 there. The two are separate
 * constants, so changing one leaves the other untouched.
 */
@NotNull
    public static final String oldGetVipsAll = "/plr/financemo/vips/v2/search";

@NotNull
    public static final String getAnchorsInfo = "/plr/financemo/anchors/pk/anchor/info";
@NotNull
    public static final String oneToWinResult = "/plr/financemo/order/oneToWinResult";

@NotNull
    public static final String homeTitle = "/plr/configuration/app-top-config/app/get";

@NotNull
    public static final String isVisitor = "/plr/grcen/players/is-visitor";

@NotNull
    public static final String helpCenter = "/plr/grcen/help/get";

/**
 * Starts with a capital letter, as do DragonAndTigerFightHistory, GET_DOUBLE and
 * LIVE_DOUBLE_ORDER, while the other fields use lower camel case. References must use the exact
 * spelling shown.
 */
@NotNull
    public static final String UpdateMemberInfo = "/plr/grcen/members";

@NotNull
    public static final String gameJsonFileUrl = "/plr/financemo/game/game-json/get";

@NotNull
    public static final String addGameOrder = "/plr/financemo/order/order";

@NotNull
    public static final String liveGames = "/plr/financemo/game/live-games";

@NotNull
    public static final String liveAllGames = "/plr/financemo/game/web/live-games-all";

@NotNull
    public static final String getPackageGiftList = "/plr/gift/package/list";

@NotNull
    public static final String liveGameContent = "/plr/zbliv/v2/public/live/live-game-content";

@NotNull
    public static final String userLogout = "/plr/grcen/players/logout";

@NotNull
    public static final String sendToy = "/plr/toy/send";

@NotNull
    public static final String getInterGameInfo = "/plr/financemo/order/inter-game-info";

@NotNull
    public static final String cfDscContent = "/plr/financemo/game/title-content/get";

@NotNull
    public static final String getDigitalWalletList = "/plr/grcen/digital-wallet/app/wallet-list";

@NotNull
    public static final String digitalWalletType = "/plr/grcen/digital-wallet/app/wallet-type-list";

@NotNull
    public static final String bindDigitalWallet = "/plr/grcen/digital-wallet/app/wallet-add";

@NotNull
    public static final String getDigitalWalletRefresh = "/plr/grcen/digital-wallet/app/wallet-refresh";

@NotNull
    public static final String liveLabel = "/plr/live/label/liveCenter/get";

@NotNull
    public static final String getLiveLotteryHistory = "/plr/financemo/lottery/history/get";

/**
 * Written in upper snake case, unlike most fields here. Its path has no service segment between
 * "/plr" and "/order", so it cannot be derived from addGameOrder's "/plr/financemo/order" prefix.
 */
@NotNull
    public static final String GET_DOUBLE = "/plr/order/getDouble";

@NotNull
    public static final String LIVE_DOUBLE_ORDER = "/plr/order/live-double-order";

@NotNull
    public static final String bacHistory = "/plr/financemo/lottery/baccarat-history/get";

@NotNull
    public static final String rewardGameHistory = "/plr/grcen/lottery/prize-records/get/last";

@NotNull
    public static final String betActivityInfo = "/plr/hdcen/activity-template/bet";

@NotNull
    public static final String liveActivityInfo = "/plr/hdcen/activity-template/live";

/**
 * Equals home's path plus "/index". A check on the full value of home by equality tells the two
 * apart, but a startsWith check on home's value does not.
 */
@NotNull
    public static final String homeData = "/plr/v3/aggregates/startup-data/index";

@NotNull
    public static final String limitPromotion = "/plr/limit-promotion/get";

@NotNull
    public static final String rouletteStart = "/plr/roulette/start";

@NotNull
    public static final String crashHistory = "/plr/financemo/lottery/crash-history/get";

@NotNull
    public static final String addLiveOrder = "/plr/financemo/order/live-order";

@NotNull
    public static final String withdrawRobotVerify = "/plr/grcen/verify-code/withdraw/robot/verify";

@NotNull
    public static final String withdrawalAnnouncement = "/plr/grcen/merchant-withdraw-announcement/getMy";

@NotNull
    public static final String withdrawalList = "/plr/grcen/withdraw-channel/v2/merchant/list";

/**
 * Same text as login, so the two fields are interchangeable wherever only the path is compared.
 * Keeping them as separate fields lets each be changed alone later without touching the other.
 */
@NotNull
    public static final String refreshToken = "/auth-service/oauth/token";

@NotNull
    public static final String getIssueCurrentNext = "/plr/financemo/game-issue/current-next/get";

@NotNull
    public static final String getGiftList = "/plr/gift/viibo/list";

@NotNull
    public static final String getGiftList2 = "/plr/gift/get/list";

@NotNull
    public static final String loadWithDrawConfig = "/plr/grcen/withdraw-app/loadWithDrawConfig";

@NotNull
    public static final String bjHistory = "/plr/financemo/lottery/blackjack-history/get";

@NotNull
    public static final String DragonAndTigerFightHistory = "/plr/financemo/lottery/bigbattle-history/get";

@NotNull
    public static final String focusAnchorList = "/plr/grcen/anchor-fans/search";

@NotNull
    public static final String getChipsList = "/plr/chip/app/get";

@NotNull
    public static final String contactWay = "/plr/grcen/players/contact-way";

@NotNull
    public static final String getRechargeMethodList = "/plr/grcen/recharge-method/v2/get/list";

@NotNull
    public static final String getRechargeAgentOrderId = "/plr/grcen/transaction-order/getOrderId";

@NotNull
    public static final String recharge = "/plr/grcen/transaction-order/v2/deposit";

@NotNull
    public static final String resetPasswordLimit = "/plr/financemo/players/reset-password/limit";

@NotNull
    public static final String emailResetPasswordV58 = "/plr/financemo/members/email/reset-password/v58";

@NotNull
    public static final String onlineService = "/plr/grcen/configuration/new/ocs";

@NotNull
    public static final String getRechargeNotice = "/plr/grcen/recharge-notice/app/get";

@NotNull
    public static final String audits = "/plr/grcen/order-audit/player/List/get";

@NotNull
    public static final String recoverMemberBalance = "/plr/game/recovery-member-balance";

@NotNull
    public static final String getBankConfig = "/plr/grcen/v2/member-banks/configBank";

@NotNull
    public static final String gameDetails = "/plr/financemo/game/game-details/get";

@NotNull
    public static final String verifyPhoneVerification = "/plr/grcen/verify-code/verify/phone";

@NotNull
    public static final String verifyEmailVerification = "/plr/grcen/verify-code/verify/email";

@NotNull
    public static final String promotions = "/plr/grcen/promotions";

@NotNull
    public static final String activityReceive = "/plr/hdcen/activity-template/push-read";

@NotNull
    public static final String setRoomManager = "/plr/financemo/room-managers";

@NotNull
    public static final String delRoomManager = "/plr/financemo/room-managers/delete";

/**
 * The V75 in the field name does not appear in the path, which uses a v1 segment.
 * centralizedEmailV75 follows the same pattern.
 */
@NotNull
    public static final String centralizedPhoneV75 = "/plr/grcen/verify-code/v1/centralized/phone";

@NotNull
    public static final String centralizedEmailV75 = "/plr/grcen/verify-code/v1/centralized/email";

@NotNull
    public static final String registerJpushAlias = "/plr/financemo/push/regist";

@NotNull
    public static final String signActivityInfo = "/plr/grcen/activity-template/sign";

@NotNull
    public static final String getFirstTopUpGiftPackage = "/plr/hdcen/activity-template/getFirstRechargeGiftPackage";

@NotNull
    public static final String sendPackageGift = "/plr/gift/package/send";

@NotNull
    public static final String collectReward = "/plr/hdcen/h5/activity-template/msg-fin";

@NotNull
    public static final String getBetHistoryOneMWinGo = "/plr/financemo/order/betHistoryWinGo/get";

@NotNull
    public static final String getOperatingAreaConfigList = "/plr/grcen/operatingAreaConfig/v1/getAppOperatingAreaConfigList";

@NotNull
    public static final String getUserInfo = "/plr/financemo/players/getPlayer";

@NotNull
    public static final String getVipsAll = "/plr/financemo/vips/v3/search";

@NotNull
    public static final String toggleAutoRenewal = "/plr/zbliv/v2/public/live/toggle-auto-renewal";

@NotNull
    public static final String openRedPacket = "/plr/hdcen/red-packets/v3/get";

@NotNull
    public static final String firstTopUpGiftPackageClaim = "/plr/hdcen/h5/activity-template/finish";

/**
 * Ends with a slash, so text appended to it becomes a segment after "list". For example, adding
 * "42" gives ".../get/list/42".
 */
@NotNull
    public static final String messageDetail = "/plr/grcen/message/get/list/";

@NotNull
    public static final String getUseCurrency = "/plr/grcen/currcy/get/member";

@NotNull
    public static final String languageList = "/plr/languages/v40-1/get";

@NotNull
    public static final String phoneResetPasswordV58 = "/plr/financemo/members/reset-password/v58";

@NotNull
    public static final String gameOrder = "/plr/yxcen/game/v36/orders/get";

@NotNull
    public static final String gameReport = "/plr/grcen/game/v36/order-report/get";

@NotNull
    public static final String getOrderDetail = "/plr/grcen/order/order-details/get";

@NotNull
    public static final String getAnchorDetail = "/plr/grcen/anchor-fans/anchor-fans/get";

@NotNull
    public static final String getAnchorPhotoAlbum = "/plr/grcen/anchor-fans/anchor-photo/get";

/**
 * Holds the same text as subscribeAnchorFans, unsubscribeAnchorFans and followAnchor. The four are
 * equal strings and, being interned, the same object. The action a request performs therefore
 * cannot be read from this path alone. The trailing slash means appended text forms the next
 * segment, as in ".../anchor-fans/12".
 */
@NotNull
    public static final String unfollowAnchor = "/plr/grcen/anchor-fans/";

@NotNull
    public static final String liveGameDetail = "/plr/financemo/game/game-details/live/get";

@NotNull
    public static final String messageReceive = "/plr/message/receive";

/**
 * Identical to unfollowAnchor, unsubscribeAnchorFans and followAnchor. Editing this literal splits
 * it from the others, and it no longer shares their value.
 */
@NotNull
    public static final String subscribeAnchorFans = "/plr/grcen/anchor-fans/";

@NotNull
    public static final String unsubscribeAnchorFans = "/plr/grcen/anchor-fans/";

@NotNull
    public static final String liveCourse = "/plr/v2/public/live/live-course";

@NotNull
    public static final String migrateCheck = "/plr/migrate-data/check";

@NotNull
    public static final String migratePlatformConfirm = "/plr/financemo/migrate-data/confirm";

@NotNull
    public static final String anchorLink = "/plr/grcen/configuration/anchor_link";

@NotNull
    public static final String liveWinAnmRes = "/plr/pictures/live_popup";

@NotNull
    public static final String gameRule = "/plr/financemo/configuration/ybbxi/rule";

/**
 * One of the two paths under "/live-install". Like login, refreshToken and heartBeat, it lies
 * outside the "/plr" prefix, so any "/plr"-based handling does not apply here or to
 * liveInstallRegister.
 */
@NotNull
    public static final String liveInstallOpen = "/live-install/open";

@NotNull
    public static final String liveInstallRegister = "/live-install/register";

@NotNull
    public static final String adjustLog = "/plr/financemo/playerAccountChange/adjustLog";

@NotNull
    public static final String swipeSwitch = "/plr/zbliv/v3/public/live/swipe-switch";

@NotNull
    public static final String followAnchor = "/plr/grcen/anchor-fans/";

@NotNull
    public static final String gameChildCenter = "/plr/yxcen/game/game-child-center/get";

/**
 * Has no trailing slash, so, unlike platformBalance, appended text would run on directly after
 * "get" instead of forming a new segment.
 */
@NotNull
    public static final String platformBalanceNew = "/plr/grcen/game/new/platform-balance/get";

@NotNull
    public static final String recoveryAllBalance = "/plr/grcen/game/recovery-all-balance";

@NotNull
    public static final String userSwitchCr = "/plr/zbliv/v2/public/live/live-room/user-switch-cr";

@NotNull
    public static final String playerDetailInfo = "/plr/financemo/players/get/detail-info";

@NotNull
    public static final String liveRoomStreamRate = "/plr/zbliv/v3/public/live/room-cr";

@NotNull
    public static final String liveGameDetailFromZip = "/plr/financemo/game/live-game-json/get";

@NotNull
    public static final String platformBalanceAll = "/plr/grcen/game/platform-balance/all";

@NotNull
    public static final String playerLocalized = "/plr/grcen/players/v1/localized";

    /**
     * The one instance of this class, created when the class is initialised. Every other member is
     * static, so the instance holds no state of its own. Reading a field such as Api.home never
     * goes through it.
     */
    @NotNull
    public static final Api INSTANCE = new Api();

    /**
     * Private and empty, so no code outside this class can make more instances, and there is
     * nothing to set up because every member is a static constant. With the class also final, it
     * cannot be subclassed either.
     */
    private Api() {
    }
}
