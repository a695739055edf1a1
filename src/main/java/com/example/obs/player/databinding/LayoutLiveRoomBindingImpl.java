/*
 * Binds the live-room screen's views to a PlayerViewModel: it maps the inflated view tree into
 * typed fields, watches three LiveData values from the view model, and refreshes the anchor's
 * avatar and name, the treasure-box icon, the lucky-spin layout and a set of fixed language texts.
 * Change callbacks and setViewModel only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the same lock, works out which outputs
 * depend on them, re-registers the LiveData observers and writes only the affected views. The bit
 * 16 forces every output to refresh, and the constructor sets it through invalidateAll, so the
 * first pass fills in all views.
 */
package com.example.obs.player.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.StringDecoder;
import com.drake.engine.databinding.ImageBindingAdapter;
import com.example.obs.player.R;
import com.example.obs.player.component.databinding.ProjectDataBindingComponent;
import com.example.obs.player.component.net.MicroServerResponse;
import com.example.obs.player.model.IntoRoomRefactor;
import com.example.obs.player.model.live.GiftPackageModel;
import com.example.obs.player.ui.widget.FadingEdgeTopRecyclerView;
import com.example.obs.player.ui.widget.LiveRoomWebView;
import com.example.obs.player.ui.widget.custom.CountView;
import com.example.obs.player.ui.widget.custom.HeartViewGroup;
import com.example.obs.player.ui.widget.custom.LotteryNumberView;
import com.example.obs.player.ui.widget.custom.LuckySpinWheelBanner;
import com.example.obs.player.ui.widget.custom.MyRewardView;
import com.example.obs.player.ui.widget.custom.OneToWinLayout;
import com.example.obs.player.ui.widget.custom.RippleLayout;
import com.example.obs.player.ui.widget.custom.ToyQueueView;
import com.example.obs.player.ui.widget.custom.VodControlView;
import com.example.obs.player.vm.game.PlayerViewModel;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import yellow5a5.clearscreenhelper.View.FrameRootView;

/**
 * Concrete binding: the base class holds the typed view fields and mViewModel; this class fills
 * them from the binding array and runs the bit-mask update logic.
 */
public class LayoutLiveRoomBindingImpl extends LayoutLiveRoomBinding {

    /**
     * Stays null because this layout pulls in no included layouts that need their own binding
     * objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the binding array so mapBindings can find views that
     * carry no binding tag; the slots run from 16 to 183.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Text views with bound expressions that have no field in the base class, kept here so
     * executeBindings can set their language text.
     */
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView9;
    // Bits: 1 intoRoomDataNew, 2 isLuckySpinLiveData, 4 firstTopUpPackageLiveData, 8 viewModel, 16 all
    private long mDirtyFlags = -1L;

    static {
        // Null tells mapBindings there are no include entries to resolve.
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each put assigns one view id to a fixed array slot; the super call below reads those
        // same slots, so changing a slot number here without changing it there would cast the
        // wrong view.
        sparseIntArray.put(R.id.room_container, 16);
        sViewsWithIds.put(R.id.web_trend, 17);
        sViewsWithIds.put(R.id.video_player, 18);
        sViewsWithIds.put(R.id.img_cover_pk, 19);
        sViewsWithIds.put(R.id.video_player2, 20);
        sViewsWithIds.put(R.id.tv_zego_texture, 21);
        sViewsWithIds.put(R.id.llPkBg, 22);
        sViewsWithIds.put(R.id.ivPkLeftBg, 23);
        sViewsWithIds.put(R.id.ivPkRightBg, 24);
        sViewsWithIds.put(R.id.ll_other_anchor_name_container, 25);
        sViewsWithIds.put(R.id.iv_other_icon, 26);
        sViewsWithIds.put(R.id.tv_other_name, 27);
        sViewsWithIds.put(R.id.iv_other_anchor_flow, 28);
        sViewsWithIds.put(R.id.iv_other_voice, 29);
        sViewsWithIds.put(R.id.tv_pk_bar_red_text, 30);
        sViewsWithIds.put(R.id.rv_other_gift, 31);
        sViewsWithIds.put(R.id.barrier_middle_video, 32);
        sViewsWithIds.put(R.id.iv_other_voice_layer, 33);
        sViewsWithIds.put(R.id.tv_pk_bar_red, 34);
        sViewsWithIds.put(R.id.tv_pk_bar_blue, 35);
        sViewsWithIds.put(R.id.tv_pk_bar_blue_text, 36);
        sViewsWithIds.put(R.id.tv_pk_in_top_title, 37);
        sViewsWithIds.put(R.id.svga_pk_bar_running, 38);
        sViewsWithIds.put(R.id.tv_pk_in_red_result, 39);
        sViewsWithIds.put(R.id.barrier_pk_result, 40);
        sViewsWithIds.put(R.id.tv_pk_in_blue_result, 41);
        sViewsWithIds.put(R.id.cl_seat_user_container, 42);
        sViewsWithIds.put(R.id.barrier_middle, 43);
        sViewsWithIds.put(R.id.v_red_vs_banner, 44);
        sViewsWithIds.put(R.id.iv_seat_red1, 45);
        sViewsWithIds.put(R.id.iv_seat_red2, 46);
        sViewsWithIds.put(R.id.iv_seat_red3, 47);
        sViewsWithIds.put(R.id.iv_seat_red4, 48);
        sViewsWithIds.put(R.id.iv_seat_red5, 49);
        sViewsWithIds.put(R.id.v_blue_vs_banner, 50);
        sViewsWithIds.put(R.id.iv_seat_blue1, 51);
        sViewsWithIds.put(R.id.iv_seat_blue2, 52);
        sViewsWithIds.put(R.id.iv_seat_blue3, 53);
        sViewsWithIds.put(R.id.iv_seat_blue4, 54);
        sViewsWithIds.put(R.id.iv_seat_blue5, 55);
        sViewsWithIds.put(R.id.ic_vs, 56);
        sViewsWithIds.put(R.id.img_cover, 57);
        sViewsWithIds.put(R.id.imgCoverSmall, 58);
        sViewsWithIds.put(R.id.constlayout, 59);
        sViewsWithIds.put(R.id.imv_horizontal_quit, 60);
        sViewsWithIds.put(R.id.view2, 61);
        sViewsWithIds.put(R.id.head_content, 62);
        sViewsWithIds.put(R.id.user_num, 63);
        sViewsWithIds.put(R.id.btnFollow, 64);
        sViewsWithIds.put(R.id.player_layout, 65);
        sViewsWithIds.put(R.id.ivMoney, 66);
        sViewsWithIds.put(R.id.player_time, 67);
        sViewsWithIds.put(R.id.svga_player, 68);
        sViewsWithIds.put(R.id.ll_user_list, 69);
        sViewsWithIds.put(R.id.user_list, 70);
        sViewsWithIds.put(R.id.close, 71);
        sViewsWithIds.put(R.id.pay_linearLayout, 72);
        sViewsWithIds.put(R.id.toubu, 73);
        sViewsWithIds.put(R.id.pay_money, 74);
        sViewsWithIds.put(R.id.layoutSmallIcons, 75);
        sViewsWithIds.put(R.id.imgToy, 76);
        sViewsWithIds.put(R.id.imgLuckySpinWheel, 77);
        sViewsWithIds.put(R.id.toyQueueView, 78);
        sViewsWithIds.put(R.id.lottery_number, 79);
        sViewsWithIds.put(R.id.cockFightingView, 80);
        sViewsWithIds.put(R.id.room_id, 81);
        sViewsWithIds.put(R.id.marquee_notice, 82);
        sViewsWithIds.put(R.id.net_weak_tips, 83);
        sViewsWithIds.put(R.id.animateBroadcast, 84);
        sViewsWithIds.put(R.id.animateSpinBanner, 85);
        sViewsWithIds.put(R.id.live_gift_recycler, 86);
        sViewsWithIds.put(R.id.reward_recyclerView, 87);
        sViewsWithIds.put(R.id.rv_sales, 88);
        sViewsWithIds.put(R.id.imv_orientation, 89);
        sViewsWithIds.put(R.id.enter_my_win, 90);
        sViewsWithIds.put(R.id.danmu_recycler, 91);
        sViewsWithIds.put(R.id.count_view, 92);
        sViewsWithIds.put(R.id.unread_count, 93);
        sViewsWithIds.put(R.id.heartViewGroup, 94);
        sViewsWithIds.put(R.id.preview_mask, 95);
        sViewsWithIds.put(R.id.loading_layout, 96);
        sViewsWithIds.put(R.id.loading_img, 97);
        sViewsWithIds.put(R.id.leave_layout, 98);
        sViewsWithIds.put(R.id.leave_img, 99);
        sViewsWithIds.put(R.id.message_bt, 100);
        sViewsWithIds.put(R.id.gift_bt, 101);
        sViewsWithIds.put(R.id.his_select, 102);
        sViewsWithIds.put(R.id.rlNotice, 103);
        sViewsWithIds.put(R.id.ivNotification, 104);
        sViewsWithIds.put(R.id.ivUnreadMsg, 105);
        sViewsWithIds.put(R.id.fl_share_gift, 106);
        sViewsWithIds.put(R.id.share, 107);
        sViewsWithIds.put(R.id.share_gift, 108);
        sViewsWithIds.put(R.id.game_bt, 109);
        sViewsWithIds.put(R.id.back_video, 110);
        sViewsWithIds.put(R.id.svga_vip, 111);
        sViewsWithIds.put(R.id.svga_enter, 112);
        sViewsWithIds.put(R.id.svga_id, 113);
        sViewsWithIds.put(R.id.onToWinLayout, 114);
        sViewsWithIds.put(R.id.clUpgradeVip, 115);
        sViewsWithIds.put(R.id.ivGoChangeQuality, 116);
        sViewsWithIds.put(R.id.tvGoChangeQualityTips, 117);
        sViewsWithIds.put(R.id.btClose, 118);
        sViewsWithIds.put(R.id.ivClose, 119);
        sViewsWithIds.put(R.id.clUnLoginPreview, 120);
        sViewsWithIds.put(R.id.tvQuality, 121);
        sViewsWithIds.put(R.id.clChangeQualityRate, 122);
        sViewsWithIds.put(R.id.tvChangeQualityRate, 123);
        sViewsWithIds.put(R.id.clQualityChangeSuccessTips, 124);
        sViewsWithIds.put(R.id.ivSuccess, 125);
        sViewsWithIds.put(R.id.tvCountDownTimer, 126);
        sViewsWithIds.put(R.id.ll_offline, 127);
        sViewsWithIds.put(R.id.tv_offline, 128);
        sViewsWithIds.put(R.id.svgaRedPacket, 129);
        sViewsWithIds.put(R.id.rootview, 130);
        sViewsWithIds.put(R.id.open_red_packet, 131);
        sViewsWithIds.put(R.id.ok_red_packet, 132);
        sViewsWithIds.put(R.id.tvBackRoom, 133);
        sViewsWithIds.put(R.id.svga_pk_effect, 134);
        sViewsWithIds.put(R.id.ll_lianmai_user_container, 135);
        sViewsWithIds.put(R.id.cl_lianmai_user1_container, 136);
        sViewsWithIds.put(R.id.iv_lianmai_user1_icon, 137);
        sViewsWithIds.put(R.id.tv_lianmai_user1_name, 138);
        sViewsWithIds.put(R.id.tv_lianmai_user1_status, 139);
        sViewsWithIds.put(R.id.iv_lianmai1_gift_img, 140);
        sViewsWithIds.put(R.id.ll_lianmai1_gift, 141);
        sViewsWithIds.put(R.id.tv_lianmai1_gift_multi, 142);
        sViewsWithIds.put(R.id.tv_lianmai1_gift_count, 143);
        sViewsWithIds.put(R.id.cl_lianmai_user2_container, 144);
        sViewsWithIds.put(R.id.iv_lianmai_user2_icon, 145);
        sViewsWithIds.put(R.id.tv_lianmai_user2_name, 146);
        sViewsWithIds.put(R.id.tv_lianmai_user2_status, 147);
        sViewsWithIds.put(R.id.iv_lianmai2_gift_img, 148);
        sViewsWithIds.put(R.id.ll_lianmai2_gift, 149);
        sViewsWithIds.put(R.id.tv_lianmai2_gift_multi, 150);
        sViewsWithIds.put(R.id.tv_lianmai2_gift_count, 151);
        sViewsWithIds.put(R.id.cl_lianmai_user3_container, 152);
        sViewsWithIds.put(R.id.iv_lianmai_user3_icon, 153);
        sViewsWithIds.put(R.id.tv_lianmai_user3_name, 154);
        sViewsWithIds.put(R.id.tv_lianmai_user3_status, 155);
        sViewsWithIds.put(R.id.iv_lianmai3_gift_img, 156);
        sViewsWithIds.put(R.id.ll_lianmai3_gift, 157);
        sViewsWithIds.put(R.id.tv_lianmai3_gift_multi, 158);
        sViewsWithIds.put(R.id.tv_lianmai3_gift_count, 159);
        sViewsWithIds.put(R.id.cl_lianmai_user4_container, 160);
        sViewsWithIds.put(R.id.iv_lianmai_user4_icon, 161);
        sViewsWithIds.put(R.id.tv_lianmai_user4_name, 162);
        sViewsWithIds.put(R.id.tv_lianmai_user4_status, 163);
        sViewsWithIds.put(R.id.iv_lianmai4_gift_img, 164);
        sViewsWithIds.put(R.id.ll_lianmai4_gift, 165);
        sViewsWithIds.put(R.id.tv_lianmai4_gift_multi, 166);
        sViewsWithIds.put(R.id.tv_lianmai4_gift_count, 167);
        sViewsWithIds.put(R.id.tv_lianmai_add, 168);
        sViewsWithIds.put(R.id.v_lianmai_container_layer, 169);
        sViewsWithIds.put(R.id.cl_seat_user_container_layer, 170);
        sViewsWithIds.put(R.id.iv_seat_red1_layer, 171);
        sViewsWithIds.put(R.id.iv_seat_red2_layer, 172);
        sViewsWithIds.put(R.id.iv_seat_red3_layer, 173);
        sViewsWithIds.put(R.id.iv_seat_red4_layer, 174);
        sViewsWithIds.put(R.id.iv_seat_red5_layer, 175);
        sViewsWithIds.put(R.id.iv_seat_blue1_layer, 176);
        sViewsWithIds.put(R.id.iv_seat_blue2_layer, 177);
        sViewsWithIds.put(R.id.iv_seat_blue3_layer, 178);
        sViewsWithIds.put(R.id.iv_seat_blue4_layer, 179);
        sViewsWithIds.put(R.id.iv_seat_blue5_layer, 180);
        sViewsWithIds.put(R.id.ic_vs_layer, 181);
        sViewsWithIds.put(R.id.rv_lianmai_gift_layer, 182);
        // Slot 183 is the highest index, which is why the array size passed to mapBindings is 184.
        sViewsWithIds.put(R.id.vod_view, 183);
    }

    /**
     * Public entry point used when the layout is inflated; it only builds the binding array and
     * hands it to the private constructor.
     */
    public LayoutLiveRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once, placing tagged views in slots 0 to 15 and
        // id-listed views in the slots from sViewsWithIds, giving an array of 184 entries where
        // views absent from the tree are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 184, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the filled binding array and casts each slot to the type the base-class field expects;
     * slot 0 is the root FrameRootView.
     */
    private LayoutLiveRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields this binding tracks, matching the local
        // field ids 0, 1 and 2 used for the three LiveData values.
        super(bindingComponent, root, 3, (SVGAImageView) bindings[84], (LuckySpinWheelBanner) bindings[85],
                (ImageView) bindings[110], (Barrier) bindings[43], (Barrier) bindings[32], (Barrier) bindings[40],
                (View) bindings[118], (SVGAImageView) bindings[64], (TextView) bindings[13], (TextView) bindings[8],
                (ConstraintLayout) bindings[122], (ConstraintLayout) bindings[136], (ConstraintLayout) bindings[144],
                (ConstraintLayout) bindings[152], (ConstraintLayout) bindings[160], (ConstraintLayout) bindings[124],
                (ConstraintLayout) bindings[42], (ConstraintLayout) bindings[170], (ConstraintLayout) bindings[120],
                (ConstraintLayout) bindings[115], (ImageView) bindings[71], (CountView) bindings[80],
                (ConstraintLayout) bindings[59], (CountView) bindings[92], (FadingEdgeTopRecyclerView) bindings[91],
                (MyRewardView) bindings[90], (FrameLayout) bindings[106], (ImageView) bindings[109],
                (SVGAImageView) bindings[101], (ConstraintLayout) bindings[62], (ImageView) bindings[1],
                (HeartViewGroup) bindings[94], (ImageView) bindings[102], (ImageView) bindings[56],
                (View) bindings[181], (ImageView) bindings[57], (ImageView) bindings[19], (ImageView) bindings[58],
                (ImageView) bindings[77], (ImageView) bindings[76], (ImageView) bindings[4], (ImageView) bindings[60],
                (ImageView) bindings[89], (ImageView) bindings[119], (ImageView) bindings[116],
                (ImageView) bindings[140], (ImageView) bindings[148], (ImageView) bindings[156],
                (ImageView) bindings[164], (ImageView) bindings[137], (ImageView) bindings[145],
                (ImageView) bindings[153], (ImageView) bindings[161], (ImageView) bindings[66],
                (ImageView) bindings[104], (ImageView) bindings[28], (ImageView) bindings[26], (ImageView) bindings[29],
                (ImageView) bindings[33], (ImageView) bindings[23], (ImageView) bindings[24], (ImageView) bindings[51],
                (View) bindings[176], (ImageView) bindings[52], (View) bindings[177], (ImageView) bindings[53],
                (View) bindings[178], (ImageView) bindings[54], (View) bindings[179], (ImageView) bindings[55],
                (View) bindings[180], (ImageView) bindings[45], (View) bindings[171], (ImageView) bindings[46],
                (View) bindings[172], (ImageView) bindings[47], (View) bindings[173], (ImageView) bindings[48],
                (View) bindings[174], (ImageView) bindings[49], (View) bindings[175], (ImageView) bindings[125],
                (ImageView) bindings[105], (LinearLayout) bindings[75], (ImageView) bindings[99],
                (LinearLayout) bindings[98], (RecyclerView) bindings[86], (LinearLayout) bindings[141],
                (LinearLayout) bindings[149], (LinearLayout) bindings[157], (LinearLayout) bindings[165],
                (LinearLayoutCompat) bindings[135], (LinearLayout) bindings[127], (LinearLayout) bindings[25],
                (LinearLayoutCompat) bindings[22], (LinearLayout) bindings[69], (ImageView) bindings[97],
                (LinearLayout) bindings[96], (LotteryNumberView) bindings[79], (RippleLayout) bindings[5],
                (TextView) bindings[82], (LinearLayout) bindings[100], (TextView) bindings[2], (TextView) bindings[83],
                (View) bindings[132], (OneToWinLayout) bindings[114], (View) bindings[131], (LinearLayout) bindings[72],
                (TextView) bindings[74], (TextView) bindings[3], (LinearLayout) bindings[65], (TextView) bindings[67],
                (LinearLayout) bindings[95], (RecyclerView) bindings[87], (RelativeLayout) bindings[103],
                (ConstraintLayout) bindings[16], (TextView) bindings[81], (ConstraintLayout) bindings[130],
                (RecyclerView) bindings[182], (RecyclerView) bindings[31], (RecyclerView) bindings[88],
                (FrameRootView) bindings[0], (ImageView) bindings[107], (ImageView) bindings[108],
                (SVGAImageView) bindings[112], (SVGAImageView) bindings[113], (SVGAImageView) bindings[38],
                (SVGAImageView) bindings[134], (SVGAImageView) bindings[68], (SVGAImageView) bindings[129],
                (SVGAImageView) bindings[111], (ImageView) bindings[73], (ToyQueueView) bindings[78],
                (TextView) bindings[133], (TextView) bindings[123], (TextView) bindings[12], (TextView) bindings[126],
                (TextView) bindings[10], (TextView) bindings[117], (TextView) bindings[143], (TextView) bindings[142],
                (TextView) bindings[151], (TextView) bindings[150], (TextView) bindings[159], (TextView) bindings[158],
                (TextView) bindings[167], (TextView) bindings[166], (FrameLayout) bindings[168],
                (TextView) bindings[15], (TextView) bindings[138], (ImageView) bindings[139], (TextView) bindings[146],
                (ImageView) bindings[147], (TextView) bindings[154], (ImageView) bindings[155],
                (TextView) bindings[162], (ImageView) bindings[163], (TextView) bindings[11], (TextView) bindings[128],
                (TextView) bindings[27], (TextView) bindings[35], (TextView) bindings[36], (TextView) bindings[34],
                (TextView) bindings[30], (TextView) bindings[41], (TextView) bindings[39], (TextView) bindings[37],
                (TextView) bindings[121], (TextureView) bindings[21], (TextView) bindings[93],
                (RecyclerView) bindings[70], (TextView) bindings[63], (View) bindings[50], (View) bindings[169],
                (View) bindings[44], (SurfaceView) bindings[18], (TXCloudVideoView) bindings[20],
                (ConstraintLayout) bindings[61], (VodControlView) bindings[183], (LiveRoomWebView) bindings[17]);
        // The binding tags were only needed to locate these views during mapBindings, so they are
        // cleared to leave the views' tags free for other uses.
        this.btnGoIndex.setTag(null);
        this.btnReload.setTag(null);
        this.headPortrait.setTag(null);
        this.imgTreasureBox.setTag(null);
        this.luckySpinWheelLayout.setTag(null);
        // These four views are taken from slots 14, 6, 7 and 9, which the super call does not use,
        // and their tags are cleared like the others.
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.name.setTag(null);
        this.playerAuto.setTag(null);
        this.sampleClearRootLayout.setTag(null);
        this.tvChangeSuccess.setTag(null);
        this.tvGoChangeQuality.setTag(null);
        this.tvLianmaiIn.setTag(null);
        this.tvLogin.setTag(null);
        // Stores this binding on the root view so the binding can be retrieved later from that
        // view.
        setRootTag(root);
        // Sets the all-outputs bit and requests a rebind, so the first executeBindings writes
        // every bound view even before any LiveData changes.
        invalidateAll();
    }

    /**
     * Called for local field 2; marks bit 4 so the treasure-box visibility is recomputed on the
     * next pass.
     */
    private boolean onChangeViewModelFirstTopUpPackageLiveData(LiveData<GiftPackageModel> firstTopUpPackageLiveData, int fieldId) {
        // LiveData change notifications arrive with field id 0, the whole-value change; any other
        // id is ignored and reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for local field 0; marks bit 1 so the avatar and name are reloaded, since mask 25
     * covers bits 1, 8 and 16.
     */
    private boolean onChangeViewModelIntoRoomDataNew(LiveData<MicroServerResponse<IntoRoomRefactor>> intoRoomDataNew, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for local field 1; marks bit 2 so the lucky-spin layout visibility is recomputed,
     * since mask 26 covers bits 2, 8 and 16.
     */
    private boolean onChangeViewModelIsLuckySpinLiveData(LiveData<Boolean> isLuckySpinLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Reports pending work whenever any dirty bit is still set; executeBindings clears all bits at
     * its start, so this turns false once a pass begins.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Forces a full refresh: replacing the flags with 16 instead of OR-ing is enough, because
     * every mask tested in executeBindings includes bit 16.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Routes a change from an observed LiveData to its handler by the local field id it was
     * registered under in updateLiveDataRegistration: 0 room data, 1 lucky-spin flag, 2 first
     * top-up package.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelIntoRoomDataNew((LiveData) object, fieldId);
        } else if (localFieldId == 1) {
            return onChangeViewModelIsLuckySpinLiveData((LiveData) object, fieldId);
        } else if (localFieldId != 2) {
            return false;
        } else {
            return onChangeViewModelFirstTopUpPackageLiveData((LiveData) object, fieldId);
        }
    }

    /**
     * Generic setter used by the data binding runtime; only variable id 53 is accepted and routed
     * to setViewModel, and any other id returns false so callers know it was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (53 != variableId) {
            return false;
        }
        setViewModel((PlayerViewModel) variable);
        return true;
    }

    /**
     * Replacing the view model marks bit 8, which every mask in executeBindings includes, so all
     * three LiveData values are re-fetched from the new model and their observers re-registered.
     */
    @Override
    public void setViewModel(@Nullable PlayerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Notifies listeners of property 53, the same id setVariable accepts, so outer bindings
        // that depend on this variable see the change.
        notifyPropertyChanged(53);
        // Requests a rebind; the update itself happens later in executeBindings.
        super.requestRebind();
    }

    /**
     * Recomputes the bound outputs from the dirty bits: 31 covers all inputs, 25 drives avatar and
     * name, 26 the lucky-spin layout, 28 the treasure box, 16 the fixed texts.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        LiveData<MicroServerResponse<IntoRoomRefactor>> liveData;
        LiveData<GiftPackageModel> liveData2;
        LiveData<Boolean> liveData3;
        String anchorHeadPortrait;
        String anchorNickName;
        boolean safeUnbox;
        boolean safeUnbox2;
        boolean viewModelNull;
        int luckySpinVisibility;
        int treasureVisibility;
        // The flags are copied and cleared atomically so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // A local copy keeps the whole pass working on one view model even if setViewModel runs
        // meanwhile.
        PlayerViewModel mViewModel = this.mViewModel;
        boolean isViewModelNull = false;
        String anchorHeadPortrait2 = null;
        // 31 is bits 1, 2, 4, 8 and 16; if none is set there is nothing to read from the view
        // model.
        if ((31 & dirtyFlags) != 0) {
            // 25 is bits 1, 8 and 16, the inputs the room data depends on; for example a change to
            // room data sets bit 1, and 1 & 25 is non-zero.
            if ((dirtyFlags & 25) != 0) {
                if (mViewModel != null) {
                    liveData = mViewModel.getIntoRoomDataNew();
                } else {
                    liveData = null;
                }
                // Re-registers the observer for local field 0 on the current room LiveData; with a
                // null view model this passes null, which drops the observation.
                updateLiveDataRegistration(0, liveData);
                // Each step is null-guarded, so a missing LiveData, an unset value or a response
                // without data all yield null avatar and name.
                MicroServerResponse<IntoRoomRefactor> value = liveData != null ? liveData.getValue() : null;
                IntoRoomRefactor data = value != null ? value.getData() : null;
                // Only when data is present are the anchor's portrait URL and nickname read;
                // otherwise both stay null and the views are cleared below.
                if (data != null) {
                    String portrait = data.getAnchorHeadPortrait();
                    anchorNickName = data.getAnchorNickName();
                    anchorHeadPortrait2 = portrait;
                } else {
                    anchorNickName = null;
                }
            } else {
                anchorNickName = null;
            }
            // 30 is bits 2, 4, 8 and 16, the inputs shared by the two visibility outputs, which
            // both need to know whether a view model exists.
            if ((dirtyFlags & 30) != 0) {
                isViewModelNull = mViewModel == null;
                // Mask 26 marks the lucky-spin path; bit 32 is set when a view model exists,
                // telling the code below to read its lucky-spin LiveData, while bit 64 marks the
                // no-model case.
                if ((dirtyFlags & 26) != 0) {
                    if (isViewModelNull) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // Mask 28 marks the treasure-box path; bit 2048 is set when a view model exists so
                // its top-up package LiveData is read below, bit 4096 otherwise.
                if ((dirtyFlags & 28) != 0) {
                    if (isViewModelNull) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                // After these assignments anchorHeadPortrait holds the portrait URL and
                // anchorHeadPortrait2 holds the nickname, which is what the name view receives
                // later.
                viewModelNull = isViewModelNull;
                anchorHeadPortrait = anchorHeadPortrait2;
                anchorHeadPortrait2 = anchorNickName;
            } else {
                viewModelNull = false;
                anchorHeadPortrait = anchorHeadPortrait2;
                anchorHeadPortrait2 = anchorNickName;
            }
        } else {
            // With no input bit set, both image inputs are null and the view model is treated as
            // present, so no visibility is forced to gone.
            viewModelNull = false;
            anchorHeadPortrait = null;
        }
        // Bit 32 is only set above when a view model exists, so the lucky-spin LiveData is read
        // and observed only then.
        if ((32 & dirtyFlags) != 0) {
            if (mViewModel != null) {
                liveData3 = mViewModel.isLuckySpinLiveData();
            } else {
                liveData3 = null;
            }
            updateLiveDataRegistration(1, liveData3);
            // safeUnbox turns a null Boolean into false, so the negated result means hide: value
            // true gives false (show), while false or null gives true (hide).
            safeUnbox2 = !ViewDataBinding.safeUnbox(liveData3 != null ? liveData3.getValue() : null);
        } else {
            safeUnbox2 = false;
        }
        // Bit 2048 is only set when a view model exists, so the top-up package LiveData is read
        // and observed only then.
        if ((2048 & dirtyFlags) != 0) {
            if (mViewModel != null) {
                liveData2 = mViewModel.getFirstTopUpPackageLiveData();
            } else {
                liveData2 = null;
            }
            updateLiveDataRegistration(2, liveData2);
            GiftPackageModel value2 = liveData2 != null ? liveData2.getValue() : null;
            // The icon is hidden unless a package model is present and isDisplayFoldGiftIcon
            // returns true; a null value counts as false, so it hides.
            safeUnbox = !(value2 != null ? value2.isDisplayFoldGiftIcon() : false);
        } else {
            safeUnbox = false;
        }
        // Mask 26 again: bits 2, 8 or 16 mean the lucky-spin layout must be rewritten this pass.
        if ((dirtyFlags & 26) != 0) {
            // With no view model the layout is always hidden, regardless of any value read
            // earlier.
            if (viewModelNull) {
                safeUnbox2 = true;
            }
            if ((dirtyFlags & 26) != 0) {
                if (safeUnbox2) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            // 8 and 0 are View.GONE and View.VISIBLE; for example isLuckySpin true gives hide
            // false and so visibility 0.
            luckySpinVisibility = safeUnbox2 ? 8 : 0;
        } else {
            luckySpinVisibility = 0;
        }
        // Mask 28: bits 4, 8 or 16 mean the treasure-box visibility must be rewritten this pass.
        if ((28 & dirtyFlags) != 0) {
            // With no view model the treasure box is always hidden.
            if (viewModelNull) {
                safeUnbox = true;
            }
            if ((dirtyFlags & 28) != 0) {
                if (safeUnbox) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            // GONE when hidden and VISIBLE otherwise; for example a package with
            // isDisplayFoldGiftIcon true gives hide false and so visibility 0.
            treasureVisibility = safeUnbox ? 8 : 0;
        } else {
            treasureVisibility = 0;
        }
        // Bit 16 is only set by invalidateAll, so these fixed texts are written on the first pass
        // and on full invalidations, never on LiveData changes.
        if ((dirtyFlags & 16) != 0) {
            // Each call hands a view the string StringDecoder.decode returns for a fixed number;
            // the text shown depends on setLanguageText in ProjectDataBindingComponent.
            ProjectDataBindingComponent.setLanguageText(this.btnGoIndex, StringDecoder.decode(9844), null);
            ProjectDataBindingComponent.setLanguageText(this.btnReload, StringDecoder.decode(10089), null);
            ProjectDataBindingComponent.setLanguageText(this.mboundView14, StringDecoder.decode(10090), null);
            ProjectDataBindingComponent.setLanguageText(this.mboundView6, StringDecoder.decode(7532), null);
            ProjectDataBindingComponent.setLanguageText(this.mboundView7, StringDecoder.decode(10091), null);
            ProjectDataBindingComponent.setLanguageText(this.mboundView9, StringDecoder.decode(10092), null);
            ProjectDataBindingComponent.setLanguageText(this.playerAuto, StringDecoder.decode(8698), null);
            ProjectDataBindingComponent.setLanguageText(this.tvChangeSuccess, StringDecoder.decode(8591), null);
            ProjectDataBindingComponent.setLanguageText(this.tvGoChangeQuality, StringDecoder.decode(10093), null);
            ProjectDataBindingComponent.setLanguageText(this.tvLianmaiIn, StringDecoder.decode(10094), null);
            ProjectDataBindingComponent.setLanguageText(this.tvLogin, StringDecoder.decode(9753), null);
        }
        // Mask 25 is bits 1, 8 and 16; a change to room data alone reloads the avatar and name
        // without touching the visibility outputs.
        if ((dirtyFlags & 25) != 0) {
            // Loads the portrait URL into the avatar view and passes the default avatar drawable
            // as well, which is what the adapter has when the URL is null.
            ImageBindingAdapter.loadImage(this.headPortrait, anchorHeadPortrait, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.headPortrait.getContext(), R.drawable.ic_default_avatar));
            // anchorHeadPortrait2 holds the nickname here; a null nickname is passed on to the
            // name view as null text.
            TextViewBindingAdapter.setText(this.name, anchorHeadPortrait2);
        }
        // Mask 28: the treasure-box visibility is written only when its inputs or the view model
        // changed, so other updates leave it as it is.
        if ((dirtyFlags & 28) != 0) {
            this.imgTreasureBox.setVisibility(treasureVisibility);
        }
        // Mask 26: the lucky-spin layout visibility is written only when the lucky-spin flag, the
        // view model or the full-refresh bit changed.
        if ((dirtyFlags & 26) != 0) {
            this.luckySpinWheelLayout.setVisibility(luckySpinVisibility);
        }
    }
}
