/*
 * Binds a ranking screen to a list of ranking entries and a fragment, filling three podium slots
 * from the first three list items. The constructor gathers the layout's views into a 52-slot
 * array, hands most of them to the superclass and keeps the rest as private fields. It then marks
 * everything for refresh. setM and setV store a new value, set a dirty bit under the object's lock
 * and request a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose inputs changed. Bit 0x1 stands for the list, 0x2 for the fragment, and 0x4 for a
 * full refresh that also applies the fixed language texts.
 */
package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.obs.player.R;

public class FragmentRankingBindingImpl extends FragmentRankingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout IDs to slots 29 to 51 of the bindings array, above the slots 0 to 28 used
        // for views bound from the layout. The size 52 passed to mapBindings must stay one more
        // than the largest index here, or the last view would have no slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 29);
        sViewsWithIds.put(R.id.ll_scroll_radioGroup, 30);
        sViewsWithIds.put(R.id.ctl_second, 31);
        sViewsWithIds.put(R.id.iv_second_hat, 32);
        sViewsWithIds.put(R.id.iv_second_place, 33);
        sViewsWithIds.put(R.id.iv_rank_second_num, 34);
        sViewsWithIds.put(R.id.tv_win2, 35);
        sViewsWithIds.put(R.id.tv_win_rate2, 36);
        sViewsWithIds.put(R.id.ctl_third, 37);
        sViewsWithIds.put(R.id.iv_third_hat, 38);
        sViewsWithIds.put(R.id.iv_third_place, 39);
        sViewsWithIds.put(R.id.iv_rank_third_num, 40);
        sViewsWithIds.put(R.id.tv_win3, 41);
        sViewsWithIds.put(R.id.tv_win_rate3, 42);
        sViewsWithIds.put(R.id.ctl_first, 43);
        sViewsWithIds.put(R.id.iv_first_hat, 44);
        sViewsWithIds.put(R.id.iv_first_place, 45);
        sViewsWithIds.put(R.id.iv_rank_first_num, 46);
        sViewsWithIds.put(R.id.tv_win1, 47);
        sViewsWithIds.put(R.id.tv_win_rate1, 48);
        sViewsWithIds.put(R.id.ctl_rank_list, 49);
        sViewsWithIds.put(R.id.state, 50);
        sViewsWithIds.put(R.id.rv, 51);
    }
    /**
     * Each mboundViewN holds the view in slot N of the bindings array. These are bound views that
     * the superclass has no field for, so this class keeps them itself.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final com.opensource.svgaplayer.SVGAImageView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final com.opensource.svgaplayer.SVGAImageView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView27;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final com.opensource.svgaplayer.SVGAImageView mboundView7;

    public FragmentRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 52-slot array, which the private
        // constructor then reads by fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private FragmentRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable fields to watch, which matches
        // onFieldChange always returning false. The casts must follow the superclass constructor's
        // parameter order, since each array slot goes to a field purely by position.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (com.example.obs.player.ui.widget.MultiLineRadioGroup) bindings[30]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (com.drake.statelayout.StateLayout) bindings[50]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[42]
            );
        // Clears the tags that mapBindings used to locate these views, so the markers don't stay
        // on the views once they are bound.
        this.ctlFirstAvatar.setTag(null);
        this.ctlSecondAvatar.setTag(null);
        this.ctlThirdAvatar.setTag(null);
        this.ivVipIc1.setTag(null);
        this.ivVipIc2.setTag(null);
        this.ivVipIc3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.opensource.svgaplayer.SVGAImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.opensource.svgaplayer.SVGAImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.opensource.svgaplayer.SVGAImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.rbDay.setTag(null);
        this.rbMoon.setTag(null);
        this.rbWeek.setTag(null);
        this.tvFooter.setTag(null);
        this.tvNickname1.setTag(null);
        this.tvNickname2.setTag(null);
        this.tvNickname3.setTag(null);
        // Links this binding to the root view, so the binding can be found again from that view.
        setRootTag(root);
        // Queues the first binding pass. Without it, nothing would be set on the views until a
        // setter was called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set here, yet every block in executeBindings still runs, because
                // both masks 0x5 and 0x6 include 0x4 (for example, 0x4 & 0x5 = 0x4, which is
                // nonzero).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any dirty bit still set means a pass is pending. This layout has no child bindings to
        // check as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on numeric variable IDs: 22 goes to setM and 47 goes to setV, and any other ID
     * returns false. A value of the wrong type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setM((java.util.List<com.example.obs.player.model.RankingModel>) variable);
        }
        else if (47 == variableId) {
            setV((com.example.obs.player.ui.fragment.ranking.RankingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable java.util.List<com.example.obs.player.model.RankingModel> M) {
        // The field is written before its dirty bit is set, so a pass that sees bit 0x1 also sees
        // the new list.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners using the same ID, 22, that setVariable maps to this property.
        notifyPropertyChanged(22);
        // Asks for a later call to executeBindings rather than binding at once, so setting both M
        // and V before the next pass leads to a single update.
        super.requestRebind();
    }
    @Override
    public void setV(@Nullable com.example.obs.player.ui.fragment.ranking.RankingFragment V) {
        this.mV = V;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses ID 47, matching the branch in setVariable that routes to setV.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits together under the lock. A setter that runs during this pass
        // then sets fresh bits for the next pass instead of having them wiped out at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mM and mV once, so the whole pass works from one consistent pair of values.
        java.util.List<com.example.obs.player.model.RankingModel> rankingList = mM;
        com.example.obs.player.ui.fragment.ranking.RankingFragment fragment = mV;
        com.example.obs.player.model.RankingModel rankingModel0 = null;
        com.example.obs.player.model.RankingModel rankingModel1 = null;
        com.example.obs.player.model.RankingModel rankingModel2 = null;
        // These defaults are what a slot receives when its model is null: null text, null image
        // sources, icon 0 and false flags.
        int rankingModel0RankingIcon = 0;
        boolean rankingModel0ShowVipIcon = false;
        java.lang.String rankingModel0RankingUserName = null;
        java.lang.Object rankingModel0VipIcon = null;
        java.lang.String rankingModel0HeadPortrait = null;
        boolean rankingModel0Living = false;
        java.lang.String rankingModel0RankingText = null;
        boolean rankingModel0GamblingGodList = false;
        int rankingModel1RankingIcon = 0;
        boolean rankingModel1ShowVipIcon = false;
        java.lang.String rankingModel1RankingUserName = null;
        java.lang.Object rankingModel1VipIcon = null;
        java.lang.String rankingModel1HeadPortrait = null;
        boolean rankingModel1Living = false;
        java.lang.String rankingModel1RankingText = null;
        boolean rankingModel1GamblingGodList = false;
        int rankingModel2RankingIcon = 0;
        boolean rankingModel2ShowVipIcon = false;
        java.lang.String rankingModel2RankingUserName = null;
        java.lang.Object rankingModel2VipIcon = null;
        java.lang.String rankingModel2HeadPortrait = null;
        boolean rankingModel2Living = false;
        java.lang.String rankingModel2RankingText = null;
        boolean rankingModel2GamblingGodList = false;
        boolean rankingNotGamblingGodList0 = false;
        boolean rankingNotGamblingGodList1 = false;
        boolean rankingNotGamblingGodList2 = false;

        // Runs when the list changed (0x1) or on a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A slot past the end of a shorter list keeps its model null. A null list leaves
                // all three models null.
                if (rankingList != null) {
                    rankingModel0 = rankingList.size() > 0 ? rankingList.get(0) : null;
                    rankingModel2 = rankingList.size() > 2 ? rankingList.get(2) : null;
                    rankingModel1 = rankingList.size() > 1 ? rankingList.get(1) : null;
                }


                // Each slot's getters are called only when that slot has a model, so a short list
                // never calls getters on null.
                if (rankingModel0 != null) {
                    rankingModel0RankingIcon = rankingModel0.getRankingIcon();
                    rankingModel0ShowVipIcon = rankingModel0.showVipIcon();
                    rankingModel0RankingUserName = rankingModel0.getRankingUserName();
                    rankingModel0VipIcon = rankingModel0.getVipIcon();
                    rankingModel0HeadPortrait = rankingModel0.getHeadPortrait();
                    rankingModel0Living = rankingModel0.getLiving();
                    rankingModel0RankingText = rankingModel0.getRankingText();
                    rankingModel0GamblingGodList = rankingModel0.isGamblingGodList();
                }


                if (rankingModel2 != null) {
                    rankingModel2RankingIcon = rankingModel2.getRankingIcon();
                    rankingModel2Living = rankingModel2.getLiving();
                    rankingModel2ShowVipIcon = rankingModel2.showVipIcon();
                    rankingModel2GamblingGodList = rankingModel2.isGamblingGodList();
                    rankingModel2RankingText = rankingModel2.getRankingText();
                    rankingModel2HeadPortrait = rankingModel2.getHeadPortrait();
                    rankingModel2VipIcon = rankingModel2.getVipIcon();
                    rankingModel2RankingUserName = rankingModel2.getRankingUserName();
                }


                if (rankingModel1 != null) {
                    rankingModel1RankingUserName = rankingModel1.getRankingUserName();
                    rankingModel1ShowVipIcon = rankingModel1.showVipIcon();
                    rankingModel1RankingIcon = rankingModel1.getRankingIcon();
                    rankingModel1GamblingGodList = rankingModel1.isGamblingGodList();
                    rankingModel1HeadPortrait = rankingModel1.getHeadPortrait();
                    rankingModel1VipIcon = rankingModel1.getVipIcon();
                    rankingModel1RankingText = rankingModel1.getRankingText();
                    rankingModel1Living = rankingModel1.getLiving();
                }
            // The negations are computed even for a missing model. For example, a two-item list
            // leaves rankingModel2GamblingGodList false, so rankingNotGamblingGodList2 is true.
            // The third slot's text view mboundView18 is then passed visible=true with null text.
            rankingNotGamblingGodList0 = !rankingModel0GamblingGodList;
            rankingNotGamblingGodList2 = !rankingModel2GamblingGodList;
            rankingNotGamblingGodList1 = !rankingModel1GamblingGodList;
        }
        // Runs when the fragment changed (0x2) or on a full refresh. The same fragment is passed
        // to setOnClick for all three avatar containers.
        if ((dirtyFlags & 0x6L) != 0) {

            com.drake.engine.databinding.ViewBindingAdapter.setOnClick(this.ctlFirstAvatar, fragment);
            com.drake.engine.databinding.ViewBindingAdapter.setOnClick(this.ctlSecondAvatar, fragment);
            com.drake.engine.databinding.ViewBindingAdapter.setOnClick(this.ctlThirdAvatar, fragment);
        }
        // Slot mapping: list index 0 feeds ivVipIc1, mboundView21 to mboundView27 and tvNickname1;
        // index 1 feeds ivVipIc2, mboundView5 to mboundView11 and tvNickname2; index 2 feeds
        // ivVipIc3, mboundView13 to mboundView19 and tvNickname3. In each slot, the ranking text
        // view and its sibling ConstraintLayout get opposite visibility flags from
        // isGamblingGodList.
        if ((dirtyFlags & 0x5L) != 0) {

            com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.ivVipIc1, rankingModel0ShowVipIcon);
            // The VIP icon source is passed even when showVipIcon is false. Visibility and image
            // loading are set independently.
            com.drake.engine.databinding.ImageBindingAdapter.loadImage(this.ivVipIc1, rankingModel0VipIcon, null, null);
            com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.ivVipIc2, rankingModel1ShowVipIcon);
            com.drake.engine.databinding.ImageBindingAdapter.loadImage(this.ivVipIc2, rankingModel1VipIcon, null, null);
            com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.ivVipIc3, rankingModel2ShowVipIcon);
            com.drake.engine.databinding.ImageBindingAdapter.loadImage(this.ivVipIc3, rankingModel2VipIcon, null, null);
            com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.mboundView10, rankingNotGamblingGodList1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, rankingModel1RankingText);
            // The ranking icon goes in the first drawable position and 0 fills the other three. A
            // missing model passes icon 0 in every position.
            com.drake.engine.databinding.ViewBindingAdapter.setCompoundDrawables(this.mboundView10, rankingModel1RankingIcon, 0, 0, 0);
            com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.mboundView11, rankingModel1GamblingGodList);
            // A null head portrait, such as for a missing slot, is still passed along, with
            // ic_default_avatar supplied as the fallback drawable argument. That drawable is
            // fetched anew on every pass through this block.
            com.drake.engine.databinding.ImageBindingAdapter.loadImage(this.mboundView13, rankingModel2HeadPortrait, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView13.getContext(), R.drawable.ic_default_avatar));
            com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.mboundView14, rankingModel2Living);
            // The SVGA view gets the same living flag that controls the visibility of its
            // container mboundView14, along with a decoded string key.
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setSVGAImageView(this.mboundView15, com.StringDecoder.decode(10034), rankingModel2Living);
            com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.mboundView18, rankingNotGamblingGodList2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, rankingModel2RankingText);
            com.drake.engine.databinding.ViewBindingAdapter.setCompoundDrawables(this.mboundView18, rankingModel2RankingIcon, 0, 0, 0);
            com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.mboundView19, rankingModel2GamblingGodList);
            com.drake.engine.databinding.ImageBindingAdapter.loadImage(this.mboundView21, rankingModel0HeadPortrait, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView21.getContext(), R.drawable.ic_default_avatar));
            com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.mboundView22, rankingModel0Living);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setSVGAImageView(this.mboundView23, com.StringDecoder.decode(10034), rankingModel0Living);
            com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.mboundView26, rankingNotGamblingGodList0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, rankingModel0RankingText);
            com.drake.engine.databinding.ViewBindingAdapter.setCompoundDrawables(this.mboundView26, rankingModel0RankingIcon, 0, 0, 0);
            com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.mboundView27, rankingModel0GamblingGodList);
            com.drake.engine.databinding.ImageBindingAdapter.loadImage(this.mboundView5, rankingModel1HeadPortrait, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.ic_default_avatar));
            com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.mboundView6, rankingModel1Living);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setSVGAImageView(this.mboundView7, com.StringDecoder.decode(10034), rankingModel1Living);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname1, rankingModel0RankingUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname2, rankingModel1RankingUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname3, rankingModel2RankingUserName);
        }
        // Only bit 0x4 enters here, and that bit is set only by invalidateAll and the field's
        // starting value. So setM and setV never reapply these language texts on the radio buttons
        // and footer.
        if ((dirtyFlags & 0x4L) != 0) {

            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.rbDay, com.StringDecoder.decode(10035), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.rbMoon, com.StringDecoder.decode(10036), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.rbWeek, com.StringDecoder.decode(10037), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvFooter, com.StringDecoder.decode(10038), null);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any pass runs. The comment below records which property each bit tracks.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): v
        flag 2 (0x4L): null
    flag mapping end*/
}
