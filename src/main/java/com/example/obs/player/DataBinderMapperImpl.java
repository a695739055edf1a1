package com.example.obs.player;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.databinding.*;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Names the binding class of each of the app's data-binding layouts. A layout is known by the tag
 * on its root: "layout/<name>_0", or "layout-land/<name>_0" for its landscape variant.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private interface Binder {
        ViewDataBinding bind(DataBindingComponent component, View view);
    }

    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();
    private static final Map<String, Binder> BINDERS = new HashMap<>();

    static {
        put("layout/activity_authorization_0", R.layout.activity_authorization, ActivityAuthorizationBinding::new);
        put("layout/activity_bank_manage_0", R.layout.activity_bank_manage, ActivityBankManageBinding::new);
        put("layout/activity_bind_bank_0", R.layout.activity_bind_bank, ActivityBindBankBinding::new);
        put("layout/activity_choose_bank_card_0", R.layout.activity_choose_bank_card, ActivityChooseBankCardBinding::new);
        put("layout/activity_choose_digital_wallet_0", R.layout.activity_choose_digital_wallet, ActivityChooseDigitalWalletBinding::new);
        put("layout/activity_date_pattern_pick_0", R.layout.activity_date_pattern_pick, ActivityDatePatternPickBinding::new);
        put("layout/activity_edit_profile_0", R.layout.activity_edit_profile, ActivityEditProfileBindingImpl::new);
        put("layout/activity_exchange_details_0", R.layout.activity_exchange_details, ActivityExchangeDetailsBindingImpl::new);
        put("layout/activity_exchange_record_0", R.layout.activity_exchange_record, ActivityExchangeRecordBindingImpl::new);
        put("layout/activity_game_center_0", R.layout.activity_game_center, ActivityGameCenterBinding::new);
        put("layout/activity_game_history_0", R.layout.activity_game_history, ActivityGameHistoryBinding::new);
        put("layout/activity_game_order_detail_0", R.layout.activity_game_order_detail, ActivityGameOrderDetailBinding::new);
        put("layout/activity_ip_restriction_0", R.layout.activity_ip_restriction, ActivityIpRestrictionBinding::new);
        put("layout/activity_live_region_list_0", R.layout.activity_live_region_list, ActivityLiveRegionListBinding::new);
        put("layout/activity_login_or_register_0", R.layout.activity_login_or_register, ActivityLoginOrRegisterBinding::new);
        put("layout/activity_main_0", R.layout.activity_main, ActivityMainBinding::new);
        put("layout/activity_phone_region_0", R.layout.activity_phone_region, ActivityPhoneRegionBinding::new);
        put("layout/activity_recharge_channel_0", R.layout.activity_recharge_channel, ActivityRechargeChannelBinding::new);
        put("layout/activity_search_live_0", R.layout.activity_search_live, ActivitySearchLiveBinding::new);
        put("layout/activity_setting_password_0", R.layout.activity_setting_password, ActivitySettingPasswordBinding::new);
        put("layout/activity_system_permission_0", R.layout.activity_system_permission, ActivitySystemPermissionBinding::new);
        put("layout/activity_wallet_0", R.layout.activity_wallet, ActivityWalletBinding::new);
        put("layout/activity_web_view_0", R.layout.activity_web_view, ActivityWebViewBinding::new);
        put("layout/activity_withdraw_0", R.layout.activity_withdraw, ActivityWithdrawBinding::new);
        put("layout/activity_withdrawal_list_0", R.layout.activity_withdrawal_list, ActivityWithdrawalListBinding::new);
        put("layout/cockfighting_win_num_0", R.layout.cockfighting_win_num, CockfightingWinNumBinding::new);
        put("layout/dialog_anchor_contact_0", R.layout.dialog_anchor_contact, DialogAnchorContactBinding::new);
        put("layout/dialog_audit_desc_0", R.layout.dialog_audit_desc, DialogAuditDescBinding::new);
        put("layout/dialog_bank_select_0", R.layout.dialog_bank_select, DialogBankSelectBinding::new);
        put("layout/dialog_bank_select_item_0", R.layout.dialog_bank_select_item, DialogBankSelectItemBinding::new);
        put("layout/dialog_clean_cache_0", R.layout.dialog_clean_cache, DialogCleanCacheBinding::new);
        put("layout/dialog_common_0", R.layout.dialog_common, DialogCommonBinding::new);
        put("layout/dialog_confirm_0", R.layout.dialog_confirm, DialogConfirmBinding::new);
        put("layout/dialog_desc2_0", R.layout.dialog_desc2, DialogDesc2Binding::new);
        put("layout/dialog_income_type_0", R.layout.dialog_income_type, DialogIncomeTypeBinding::new);
        put("layout/dialog_ios_style_tips_0", R.layout.dialog_ios_style_tips, DialogIosStyleTipsBinding::new);
        put("layout/dialog_keep_watch_0", R.layout.dialog_keep_watch, DialogKeepWatchBinding::new);
        put("layout/dialog_login_tip_0", R.layout.dialog_login_tip, DialogLoginTipBinding::new);
        put("layout/dialog_message_input_0", R.layout.dialog_message_input, DialogMessageInputBinding::new);
        put("layout/dialog_notice_0", R.layout.dialog_notice, DialogNoticeBinding::new);
        put("layout/dialog_poker_chip_select_0", R.layout.dialog_poker_chip_select, DialogPokerChipSelectBindingImpl::new);
        put("layout/dialog_poker_chip_select_item_0", R.layout.dialog_poker_chip_select_item, DialogPokerChipSelectItemBinding::new);
        put("layout/dialog_promotion_0", R.layout.dialog_promotion, DialogPromotionBindingImpl::new);
        put("layout-land/dialog_promotion_0", R.layout.dialog_promotion, DialogPromotionBindingLandImpl::new);
        put("layout/dialog_recycl_all_0", R.layout.dialog_recycl_all, DialogRecyclAllBindingImpl::new);
        put("layout/dialog_red_packet_0", R.layout.dialog_red_packet, DialogRedPacketBinding::new);
        put("layout/dialog_remind_follow_0", R.layout.dialog_remind_follow, DialogRemindFollowBinding::new);
        put("layout/dialog_reward_0", R.layout.dialog_reward, DialogRewardBindingImpl::new);
        put("layout/dialog_tip_0", R.layout.dialog_tip, DialogTipBinding::new);
        put("layout/dialog_tip2_0", R.layout.dialog_tip2, DialogTip2BindingImpl::new);
        put("layout/dialog_tip5_0", R.layout.dialog_tip5, DialogTip5BindingImpl::new);
        put("layout/dialog_tip_custom_gift_count_0", R.layout.dialog_tip_custom_gift_count, DialogTipCustomGiftCountBindingImpl::new);
        put("layout/dialog_verify_0", R.layout.dialog_verify, DialogVerifyBindingImpl::new);
        put("layout/dialog_withdrawal_verification_0", R.layout.dialog_withdrawal_verification, DialogWithdrawalVerificationBindingImpl::new);
        put("layout/fragment_login_or_register_0", R.layout.fragment_login_or_register, FragmentLoginOrRegisterBinding::new);
        put("layout/fragment_ranking_0", R.layout.fragment_ranking, FragmentRankingBindingImpl::new);
        put("layout/fragment_recharge1_0", R.layout.fragment_recharge1, FragmentRecharge1BindingImpl::new);
        put("layout/fragment_recharge2_0", R.layout.fragment_recharge2, FragmentRecharge2BindingImpl::new);
        put("layout/fragment_recharge3_0", R.layout.fragment_recharge3, FragmentRecharge3BindingImpl::new);
        put("layout/fragment_user_center_0", R.layout.fragment_user_center, FragmentUserCenterBinding::new);
        put("layout/game_lottery_his_lhc_item_0", R.layout.game_lottery_his_lhc_item, GameLotteryHisLhcItemBinding::new);
        put("layout/game_lottery_his_pcdd_item_0", R.layout.game_lottery_his_pcdd_item, GameLotteryHisPcddItemBinding::new);
        put("layout/game_lottery_his_pks_item_0", R.layout.game_lottery_his_pks_item, GameLotteryHisPksItemBinding::new);
        put("layout/game_lottery_his_ssc_item_0", R.layout.game_lottery_his_ssc_item, GameLotteryHisSscItemBinding::new);
        put("layout/game_product_item_0", R.layout.game_product_item, GameProductItemBinding::new);
        put("layout/item_choose_bank_card_0", R.layout.item_choose_bank_card, ItemChooseBankCardBinding::new);
        put("layout/item_choose_digital_wallet_0", R.layout.item_choose_digital_wallet, ItemChooseDigitalWalletBinding::new);
        put("layout/item_exchanged_record_0", R.layout.item_exchanged_record, ItemExchangedRecordBinding::new);
        put("layout/item_game_report_0", R.layout.item_game_report, ItemGameReportBinding::new);
        put("layout/item_home_hot_live_list_0", R.layout.item_home_hot_live_list, ItemHomeHotLiveListBinding::new);
        put("layout/item_list_title_0", R.layout.item_list_title, ItemListTitleBinding::new);
        put("layout/item_live_stream_rate_select_0", R.layout.item_live_stream_rate_select, ItemLiveStreamRateSelectBindingImpl::new);
        put("layout/item_number_format_pick_0", R.layout.item_number_format_pick, ItemNumberFormatPickBinding::new);
        put("layout/item_phone_region_0", R.layout.item_phone_region, ItemPhoneRegionBinding::new);
        put("layout/item_ranking_0", R.layout.item_ranking, ItemRankingBinding::new);
        put("layout/item_recharge_03_0", R.layout.item_recharge_03, ItemRecharge03Binding::new);
        put("layout/item_recharge_04_0", R.layout.item_recharge_04, ItemRecharge04Binding::new);
        put("layout/item_recharge_channel_0", R.layout.item_recharge_channel, ItemRechargeChannelBinding::new);
        put("layout/item_search_live_label_0", R.layout.item_search_live_label, ItemSearchLiveLabelBinding::new);
        put("layout/item_withdrawal_channel_0", R.layout.item_withdrawal_channel, ItemWithdrawalChannelBinding::new);
        put("layout/layout_engine_toolbar_0", R.layout.layout_engine_toolbar, LayoutEngineToolbarBindingImpl::new);
        put("layout/layout_game_center_empty_0", R.layout.layout_game_center_empty, LayoutGameCenterEmptyBindingImpl::new);
        put("layout/layout_live_room_0", R.layout.layout_live_room, LayoutLiveRoomBindingImpl::new);
        put("layout/layout_one_to_win_0", R.layout.layout_one_to_win, LayoutOneToWinBindingImpl::new);
        put("layout/layout_red_packet03_0", R.layout.layout_red_packet03, LayoutRedPacket03Binding::new);
        put("layout/layout_red_packet04_0", R.layout.layout_red_packet04, LayoutRedPacket04Binding::new);
        put("layout/layout_red_packet05_0", R.layout.layout_red_packet05, LayoutRedPacket05Binding::new);
        put("layout/layout_red_packet06_0", R.layout.layout_red_packet06, LayoutRedPacket06Binding::new);
        put("layout/layout_red_packet07_0", R.layout.layout_red_packet07, LayoutRedPacket07Binding::new);
        put("layout/layout_red_packet08_0", R.layout.layout_red_packet08, LayoutRedPacket08Binding::new);
        put("layout/live_history_crash_item_0", R.layout.live_history_crash_item, LiveHistoryCrashItemBindingImpl::new);
        put("layout/lmp_group_item_0", R.layout.lmp_group_item, LmpGroupItemBinding::new);
        put("layout/lmp_group_item2_0", R.layout.lmp_group_item2, LmpGroupItem2Binding::new);
        put("layout/lmp_group_item4_0", R.layout.lmp_group_item4, LmpGroupItem4Binding::new);
        put("layout/load_ranking_fragment_0", R.layout.load_ranking_fragment, LoadRankingFragmentBindingImpl::new);
        put("layout/lottery_big_his_lhc_item_0", R.layout.lottery_big_his_lhc_item, LotteryBigHisLhcItemBinding::new);
        put("layout/lottery_his_bjkl8_item_0", R.layout.lottery_his_bjkl8_item, LotteryHisBjkl8ItemBinding::new);
        put("layout/lottery_his_cqxync_item_0", R.layout.lottery_his_cqxync_item, LotteryHisCqxyncItemBinding::new);
        put("layout/lottery_his_europe_roulette_0", R.layout.lottery_his_europe_roulette, LotteryHisEuropeRouletteBinding::new);
        put("layout/lottery_his_glo_item_0", R.layout.lottery_his_glo_item, LotteryHisGloItemBinding::new);
        put("layout/lottery_his_guangxi_item_0", R.layout.lottery_his_guangxi_item, LotteryHisGuangxiItemBinding::new);
        put("layout/lottery_his_hunan_item_0", R.layout.lottery_his_hunan_item, LotteryHisHunanItemBinding::new);
        put("layout/lottery_his_ks_item_0", R.layout.lottery_his_ks_item, LotteryHisKsItemBinding::new);
        put("layout/lottery_his_lhc_item_0", R.layout.lottery_his_lhc_item, LotteryHisLhcItemBinding::new);
        put("layout/lottery_his_pcdd_item_0", R.layout.lottery_his_pcdd_item, LotteryHisPcddItemBinding::new);
        put("layout/lottery_his_pinball_race_item_0", R.layout.lottery_his_pinball_race_item, LotteryHisPinballRaceItemBinding::new);
        put("layout/lottery_his_pks_item_0", R.layout.lottery_his_pks_item, LotteryHisPksItemBinding::new);
        put("layout/lottery_his_slotmachine_item_0", R.layout.lottery_his_slotmachine_item, LotteryHisSlotmachineItemBinding::new);
        put("layout/lottery_his_ssc_item_0", R.layout.lottery_his_ssc_item, LotteryHisSscItemBinding::new);
        put("layout/lottery_his_tb_item_0", R.layout.lottery_his_tb_item, LotteryHisTbItemBinding::new);
        put("layout/lottery_his_thisbar_item_0", R.layout.lottery_his_thisbar_item, LotteryHisThisbarItemBinding::new);
        put("layout/lottery_his_treasure_expert_item_0", R.layout.lottery_his_treasure_expert_item, LotteryHisTreasureExpertItemBinding::new);
        put("layout/lottery_his_xoc_dia_item_0", R.layout.lottery_his_xoc_dia_item, LotteryHisXocDiaItemBinding::new);
        put("layout/lottery_his_yn_item_0", R.layout.lottery_his_yn_item, LotteryHisYnItemBinding::new);
        put("layout/lottery_his_yxx_item_0", R.layout.lottery_his_yxx_item, LotteryHisYxxItemBinding::new);
        put("layout/lottery_last_issue_omwg_item_0", R.layout.lottery_last_issue_omwg_item, LotteryLastIssueOmwgItemBinding::new);
        put("layout/player_game_order_item_0", R.layout.player_game_order_item, PlayerGameOrderItemBinding::new);
        put("layout/player_gift_list_item_0", R.layout.player_gift_list_item, PlayerGiftListItemBinding::new);
        put("layout/poker_chip_item_0", R.layout.poker_chip_item, PokerChipItemBinding::new);
        put("layout/prize_history_fragment_0", R.layout.prize_history_fragment, PrizeHistoryFragmentBinding::new);
        put("layout/prize_history_item_0", R.layout.prize_history_item, PrizeHistoryItemBinding::new);
        put("layout/product_3shu_list_item_0", R.layout.product_3shu_list_item, Product3shuListItemBinding::new);
        put("layout/product_4shu_list_item_0", R.layout.product_4shu_list_item, Product4shuListItemBinding::new);
        put("layout/product_bdfs_list_item_0", R.layout.product_bdfs_list_item, ProductBdfsListItemBinding::new);
        put("layout/product_bdh3_list_item_0", R.layout.product_bdh3_list_item, ProductBdh3ListItemBinding::new);
        put("layout/product_bdh4_list_item_0", R.layout.product_bdh4_list_item, ProductBdh4ListItemBinding::new);
        put("layout/product_list_item_0", R.layout.product_list_item, ProductListItemBinding::new);
        put("layout/product_list_item2_0", R.layout.product_list_item2, ProductListItem2Binding::new);
        put("layout/product_list_one_item_0", R.layout.product_list_one_item, ProductListOneItemBinding::new);
        put("layout/product_onemwingo_list_item_0", R.layout.product_onemwingo_list_item, ProductOnemwingoListItemBinding::new);
        put("layout/trend_chart_100_item_0", R.layout.trend_chart_100_item, TrendChart100ItemBinding::new);
        put("layout/trend_chart_fragment_0", R.layout.trend_chart_fragment, TrendChartFragmentBinding::new);
        put("layout/user_order_his_fragment_0", R.layout.user_order_his_fragment, UserOrderHisFragmentBinding::new);
        put("layout/user_order_his_item_0", R.layout.user_order_his_item, UserOrderHisItemBinding::new);
    }

    private static void put(String tag, int layoutId, Binder binder) {
        LAYOUT_IDS.put(tag, layoutId);
        BINDERS.put(tag, binder);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (!LAYOUT_IDS.containsValue(layoutId)) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        Integer tagLayoutId = LAYOUT_IDS.get(tag);
        if (tagLayoutId == null || tagLayoutId != layoutId) {
            throw new IllegalArgumentException("The tag for layout "
                    + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
        }
        return BINDERS.get(tag).bind(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of the app has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        for (Field field : BR.class.getFields()) {
            try {
                if (field.getInt(null) == localId) {
                    return field.getName();
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return null;
    }
}
