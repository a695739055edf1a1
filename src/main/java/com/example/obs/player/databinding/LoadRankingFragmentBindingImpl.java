/*
 * Data-binding implementation for a ranking fragment layout that has no bound variables. Its only
 * dynamic work is setting language text on two TextViews. Twelve child views are mapped into 13
 * slots and handed to the generated base class. Construction calls invalidateAll, which sets flag
 * 0x1. The first executeBindings then applies both texts once and clears the flag, and no other
 * path sets it again.
 */
package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.obs.player.R;

public class LoadRankingFragmentBindingImpl extends LoadRankingFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ten views have ids but no binding tags, so mapBindings finds them by id into slots
        // 3–12. The root and two text views sit in tagged slots 0–2.
        sViewsWithIds.put(R.id.ptrLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.no_data_layout, 5);
        sViewsWithIds.put(R.id.ll_myself, 6);
        sViewsWithIds.put(R.id.textView03, 7);
        sViewsWithIds.put(R.id.img_01, 8);
        sViewsWithIds.put(R.id.img_02, 9);
        sViewsWithIds.put(R.id.textView01, 10);
        sViewsWithIds.put(R.id.textView02, 11);
        sViewsWithIds.put(R.id.img_04, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LoadRankingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LoadRankingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the base constructor declares its fields, which differs
        // from their slot numbers. For example, slot 8, img_01, comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // The root and the first TextView are kept only in this class, because they are not part
        // of the base binding's fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvUnList.setTag(null);
        // setRootTag links the root view to this binding so it can later be found from the view.
        // invalidateAll then schedules the initial text setup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. Setting it makes hasPendingBindings true
                // until the next executeBindings.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means the texts are set only once per
            // invalidation.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Both texts are set through ProjectDataBindingComponent.setLanguageText with values
            // from SigL360.d and a null third argument.
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.mboundView1, com.SigL360.d(10096), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvUnList, com.SigL360.d(10097), null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
