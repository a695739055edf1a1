/*
 * Data-binding implementation for a crash-history list item. It shows the crash text, game name
 * and issue from a GoodsHisDto.Record, and shows or hides the "more" icon and label by the
 * record's showMore. setM or invalidateAll set bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings then takes and clears those bits and updates only the views the set bits
 * cover. Bit 0x1 means the record changed and bit 0x2 means everything is invalid. The language
 * text on tvMore is applied only under 0x2.
 */
package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.obs.player.R;

public class LiveHistoryCrashItemBindingImpl extends LiveHistoryCrashItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The lin and lin2 views have no tags, so they are found by id into slots 6 and 7. The
        // constructor passes 8 slots to mapBindings for indices 0–7.
        sViewsWithIds.put(R.id.lin, 6);
        sViewsWithIds.put(R.id.lin2, 7);
    }
    @NonNull
    private final android.widget.TextView mboundView5;

    public LiveHistoryCrashItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LiveHistoryCrashItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // These views were found by their tags during mapBindings. Each tag is then cleared.
        this.item.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.moreIco.setTag(null);
        this.name.setTag(null);
        this.time.setTag(null);
        this.tvMore.setTag(null);
        setRootTag(root);
        // invalidateAll here sets the flags to 0x2, so the first executeBindings fills every view.
        // With no record set, the texts are null and moreIco and tvMore are GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs the flags, because 0x2 already covers everything
                // 0x1 would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 22 is the id this binding uses for variable m. A non-Record value with that id
            // throws ClassCastException, and any other id returns false.
            if (22 == variableId) {
                setM((com.example.obs.player.component.data.dto.GoodsHisDto.Record) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.example.obs.player.component.data.dto.GoodsHisDto.Record M) {
        this.mM = M;
        synchronized(this) {
            // Only bit 0x1 is set, so the following rebind refreshes the record-driven views but
            // not tvMore's language text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during binding
            // start a new pending rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence mMCrash = null;
        boolean mMShowMore = false;
        java.lang.String mMGameName = null;
        java.lang.String mMIssue = null;
        int tvMoreViewVISIBLEViewGONE = 0;
        com.example.obs.player.component.data.dto.GoodsHisDto.Record mM = this.mM;

        // The mask 0x3 matches both a record change and a full invalidation. A null record leaves
        // the defaults: null texts and showMore false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (mM != null) {
                    // read m.crash
                    mMCrash = mM.getCrash();
                    // read m.gameName
                    mMGameName = mM.getGameName();
                    // read m.showMore
                    mMShowMore = mM.getShowMore();
                    // read m.issue
                    mMIssue = mM.getIssue();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(mMShowMore) {
                        // These bits are set only in the local copy, to record which showMore
                        // branch was taken.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read m.showMore ? View.VISIBLE : View.GONE
                tvMoreViewVISIBLEViewGONE = ((mMShowMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mMCrash);
            this.moreIco.setVisibility(tvMoreViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, mMGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, mMIssue);
            this.tvMore.setVisibility(tvMoreViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // This runs only on full invalidation (0x2), such as at construction, and not on setM
            // alone.
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvMore, com.SigL360.d(9953), null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
