/*
 * Binds the Land layout of the promotion dialog to the same base class and data flow as
 * DialogPromotionBindingImpl. setPromote, or setVariable with id 28, stores a PromotiondetailData
 * and marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings then applies language texts
 * under bit 0x2 and the promote-derived texts, count and visibilities under either bit. This
 * layout maps no view for R.id.imgClose, so the base class receives null for that reference.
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

public class DialogPromotionBindingLandImpl extends DialogPromotionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds  = new SparseIntArray();
        // Three views are found by id, in slots 13 to 15; with the root in slot 0 and tagged views
        // in 1 to 12, mapBindings needs 16 slots.
        sViewsWithIds.put(R.id.btn_copy_link, 13);
        sViewsWithIds.put(R.id.btnRefreshCode, 14);
        sViewsWithIds.put(R.id.btn_copy_code, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView12;

    public DialogPromotionBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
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
        // Any id other than 28 returns false and changes nothing.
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
            // Bit 0x1 is ORed in, so a pending bit 0x2 from invalidateAll survives and both blocks
            // run on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    private DialogPromotionBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fifth view argument is null because this layout has no R.id.imgClose entry; any code
        // using that base-class reference with this layout must check for null.
        super(bindingComponent, root, 0
            , (Button) bindings[15]
            , (Button) bindings[13]
            , (Button) bindings[3]
            , (Button) bindings[14]
            , null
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
        // Sets mDirtyFlags to 0x2, replacing the all-ones initial value; 0x2 is inside mask 0x3,
        // so the first pass fills language texts and promote views together.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock; a bit set while this pass runs stays
            // for the next one.
            mDirtyFlags = 0;
        }
        // Read once so all views in the pass come from the same object.
        com.example.obs.player.model.referral.PromotiondetailData promote = mPromote;
        java.lang.String promoteInviteCode = null;
        java.lang.String promoteInviteUrl = null;
        // Defaults for a null promote: null texts, count 0 and ac false, which hides the
        // ac-dependent views and tvPromotion.
        int promoteInviteCount = 0;
        boolean promoteAc = false;
        java.lang.String promoteInviteRemark = null;
        int promoteAcViewVISIBLEViewGONE = View.VISIBLE;
        boolean promoteInviteRemarkIsNotEmpty = false;

        // Example: dirtyFlags 0x1 from setPromote gives 0x1 & 0x3 = 0x1, so promote values are
        // read, while 0x1 & 0x2 = 0 skips the language texts.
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
        // Language texts depend on no variable, so only bit 0x2 from invalidateAll applies them.
        if ((dirtyFlags & 0x2L) != 0) {

                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.btnInvite, com.StringDecoder.decode(9990), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvCodeTitle, com.StringDecoder.decode(9991), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvCollectAward, com.StringDecoder.decode(9992), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvInvitePeoplesTitle, com.StringDecoder.decode(9993), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvLinkTitle, com.StringDecoder.decode(9994), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvTitle, com.StringDecoder.decode(9995), null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // ivArrowRight, mboundView12 and tvCollectAward share one value: View.VISIBLE when ac
            // is true, View.GONE otherwise.
            this.ivArrowRight.setVisibility(promoteAcViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(promoteAcViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvCodeContent, promoteInviteCode);
            this.tvCollectAward.setVisibility(promoteAcViewVISIBLEViewGONE);
            com.drake.engine.databinding.ViewBindingAdapter.setNumber(this.tvInvitePeoplesAmount, promoteInviteCount);
            TextViewBindingAdapter.setText(this.tvLinkContent, promoteInviteUrl);
            // Visibility follows !TextUtils.isEmpty of the remark, so a null or empty remark hides
            // tvPromotion before its text is set.
            com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.tvPromotion, promoteInviteRemarkIsNotEmpty);
            TextViewBindingAdapter.setText(this.tvPromotion, promoteInviteRemark);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; only setPromote and
        // invalidateAll schedule passes.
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
