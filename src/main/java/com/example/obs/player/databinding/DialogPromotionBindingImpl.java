/*
 * Binds a promotion dialog to one PromotiondetailData variable. setPromote, or setVariable with id
 * 28, stores it and marks bit 0x1; invalidateAll marks bit 0x2; executeBindings turns those bits
 * into view updates. Language texts for titles and buttons depend only on bit 0x2, while the
 * invite code, link, count, remark and the ac-driven visibilities run under either bit. An
 * invalidation therefore refreshes everything, and a new promote refreshes only its own views.
 * Dirty bits live in mDirtyFlags and are read and cleared under the instance lock.
 */
package com.example.obs.player.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.obs.player.R;
import com.example.obs.player.model.referral.PromotiondetailData;

public class DialogPromotionBindingImpl extends DialogPromotionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 13 to 16 hold views found by id only; slot 0 is the root and slots 1 to 12 are
        // tagged views, giving 17 slots in all.
        sViewsWithIds  = new SparseIntArray();
        sViewsWithIds.put(R.id.imgClose, 13);
        sViewsWithIds.put(R.id.btn_copy_link, 14);
        sViewsWithIds.put(R.id.btnRefreshCode, 15);
        sViewsWithIds.put(R.id.btn_copy_code, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView12;

    public DialogPromotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 28 is accepted; any other id leaves the binding untouched and returns false.
        if (28 == variableId) {
            setPromote((PromotiondetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromote(@Nullable PromotiondetailData Promote) {
        this.mPromote = Promote;
        synchronized(this) {
            // OR keeps any pending bit, so a language refresh already requested by invalidateAll
            // still runs.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 28 are told first, then a rebind is scheduled that will see bit
        // 0x1.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    private DialogPromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[16]
            , (Button) bindings[14]
            , (Button) bindings[3]
            , (Button) bindings[15]
            , (ImageView) bindings[13]
            , (ImageView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.btnInvite.setTag(null);
        this.ivArrowRight.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.tvCodeContent.setTag(null);
        this.tvCodeTitle.setTag(null);
        this.tvCollectAward.setTag(null);
        this.tvInvitePeoplesAmount.setTag(null);
        this.tvInvitePeoplesTitle.setTag(null);
        this.tvLinkContent.setTag(null);
        this.tvLinkTitle.setTag(null);
        this.tvPromotion.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2, replacing its all-ones initial value; because 0x2 lies within
        // mask 0x3, the first pass fills both the language texts and the promote-driven views.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every view in this pass is filled from the same object.
        com.example.obs.player.model.referral.PromotiondetailData promote = mPromote;
        java.lang.String promoteInviteCode = null;
        java.lang.String promoteInviteUrl = null;
        // These defaults apply when promote is null: null texts, count 0 and ac false.
        int promoteInviteCount = 0;
        boolean promoteAc = false;
        java.lang.String promoteInviteRemark = null;
        int promoteAcViewVISIBLEViewGONE = View.VISIBLE;
        boolean promoteInviteRemarkIsNotEmpty = false;

        // Example: after setPromote alone, dirtyFlags is 0x1; 0x1 & 0x3 is nonzero so this block
        // runs, but 0x1 & 0x2 is zero so the language texts below are skipped. After invalidateAll
        // it is 0x2 and both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {
            if (promote != null) {
                promoteInviteRemark = promote.getInviteRemark();
                promoteInviteUrl = promote.getInviteUrl();
                promoteInviteCount = promote.getInviteCount();
                promoteInviteCode = promote.getInviteCode();
                promoteAc = promote.getAc();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= promoteAc ? 0x8L : 0x4L;
            }
            // read promote.ac ? View.VISIBLE : View.GONE
            promoteAcViewVISIBLEViewGONE = promoteAc ? View.VISIBLE : View.GONE;
            // read !TextUtils.isEmpty(promote.inviteRemark)
            promoteInviteRemarkIsNotEmpty = !TextUtils.isEmpty(promoteInviteRemark);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.btnInvite, com.StringDecoder.decode(9990), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvCodeTitle, com.StringDecoder.decode(9991), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvCollectAward, com.StringDecoder.decode(9992), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvInvitePeoplesTitle, com.StringDecoder.decode(9993), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvLinkTitle, com.StringDecoder.decode(9994), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvTitle, com.StringDecoder.decode(9995), null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // ac false gives View.GONE, removing ivArrowRight, mboundView12 and tvCollectAward
            // from layout; ac true shows all three.
            this.ivArrowRight.setVisibility(promoteAcViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(promoteAcViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvCodeContent, promoteInviteCode);
            this.tvCollectAward.setVisibility(promoteAcViewVISIBLEViewGONE);
            com.drake.engine.databinding.ViewBindingAdapter.setNumber(this.tvInvitePeoplesAmount, promoteInviteCount);
            TextViewBindingAdapter.setText(this.tvLinkContent, promoteInviteUrl);
            // tvPromotion is shown only when the remark is non-null and non-empty by
            // TextUtils.isEmpty, so a null promote hides it.
            com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.tvPromotion, promoteInviteRemarkIsNotEmpty);
            TextViewBindingAdapter.setText(this.tvPromotion, promoteInviteRemark);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the base constructor gets 0), so changes inside
        // PromotiondetailData never trigger a rebind; only setPromote or invalidateAll do.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promote
        flag 1 (0x2L): language texts
        flag 2 (0x4L): promote.ac ? View.VISIBLE : View.GONE
        flag 3 (0x8L): promote.ac ? View.VISIBLE : View.GONE
    flag mapping end*/
}
