/*
 * Binds a one-to-win panel: a RelativeLayout root with expanded and folded sections, a time
 * progress area, two TreasureSnatchProgressBar views and many text views. The public constructor
 * maps 21 slots, hands them to the superclass, clears the tags on the root and the fold settlement
 * text, then calls invalidateAll. That call sets bit 0x2. executeBindings then applies the
 * localized fold settlement text through ProjectDataBindingComponent.setLanguageText, but only
 * when that bit is pending. One variable, a OneToWinLayout, can be supplied through setVariable.
 * It is stored, but executeBindings does not read it.
 */
package com.example.obs.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.component.databinding.ProjectDataBindingComponent;

public class LayoutOneToWinBindingImpl extends LayoutOneToWinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 20 have id entries here. Slot 0 is the root RelativeLayout and slot 1 is the
        // fold settlement text, and neither appears in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutExpand, 2);
        sViewsWithIds.put(R.id.timeLayoutParent, 3);
        sViewsWithIds.put(R.id.progressBottom, 4);
        sViewsWithIds.put(R.id.timeProgress, 5);
        sViewsWithIds.put(R.id.tvIssue, 6);
        sViewsWithIds.put(R.id.tvTime, 7);
        sViewsWithIds.put(R.id.tvPeople, 8);
        sViewsWithIds.put(R.id.imgOneToWinPeopleExceed, 9);
        sViewsWithIds.put(R.id.tvPricePoolSize, 10);
        sViewsWithIds.put(R.id.imgGold, 11);
        sViewsWithIds.put(R.id.treasureSnatchProgressBar, 12);
        sViewsWithIds.put(R.id.imgArrowUp, 13);
        sViewsWithIds.put(R.id.rlResult, 14);
        sViewsWithIds.put(R.id.tvLuckyMan, 15);
        sViewsWithIds.put(R.id.tvBonus, 16);
        sViewsWithIds.put(R.id.layoutFold, 17);
        sViewsWithIds.put(R.id.tvFoldTime, 18);
        sViewsWithIds.put(R.id.tvPercentFold, 19);
        sViewsWithIds.put(R.id.treasureSnatchProgressBarFold, 20);
    }

    public LayoutOneToWinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0, the settlement text at 1 and the 19 ids above at 2 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private LayoutOneToWinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so slots appear out of sequence,
        // starting with 13, 11 and 9 for the three images.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (android.view.View) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.FrameLayout) bindings[3]
                , (android.view.View) bindings[5]
                , (com.example.obs.player.ui.widget.custom.TreasureSnatchProgressBar) bindings[12]
                , (com.example.obs.player.ui.widget.custom.TreasureSnatchProgressBar) bindings[20]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
        );
        // Both views that executeBindings or the root handling touch get their tags cleared here,
        // before setRootTag tags the root.
        this.relativeLayout.setTag(null);
        this.tvSettlementFold.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears under the lock, so flags set while this pass runs survive for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: invalidateAll leaves the flags at 0x2, and 0x2 & 0x2 is nonzero, so the text is
        // set. Once the flags are cleared, later passes skip this step.
        if ((dirtyFlags & 0x2L) != 0) {

                ProjectDataBindingComponent.setLanguageText(this.tvSettlementFold, StringDecoder.decode(10095),       null);
        }
    }

    @Override
    public void setOnToWinLayout(@Nullable com.example.obs.player.ui.widget.custom.OneToWinLayout OnToWinLayout) {
        // Only stores the layout. It sets no dirty bit and does not request a rebind.
        this.mOnToWinLayout = OnToWinLayout;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 27 is the only variable id this binding accepts. Any other id makes the method return
        // false, so the caller knows the variable was not handled.
        if ((27 == variableId)) {

            setOnToWinLayout((com.example.obs.player.ui.widget.custom.OneToWinLayout) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets exactly the bit that executeBindings tests, replacing the all-ones initial
            // value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
