/*
 * Binds a dialog layout that has no data variables. The constructor locates twelve view slots,
 * passes them to the base binding class, clears the tags of the bound views and calls
 * invalidateAll. The resulting pass sets language-resolved text on cancelAction, confirmButton and
 * tvSell. The only dirty state is bit 0x1 in mDirtyFlags, set by invalidateAll and cleared when
 * executeBindings consumes it.
 */
package com.example.obs.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.obs.player.R;

public class DialogRecyclAllBindingImpl extends DialogRecyclAllBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds  = new SparseIntArray();
        // Views found by id take slots 4 to 11; slot 0 is the root and slots 1 to 3 are the tagged
        // text views, hence 12 slots.
        sViewsWithIds.put(R.id.view4, 4);
        sViewsWithIds.put(R.id.imgClose, 5);
        sViewsWithIds.put(R.id.h_line, 6);
        sViewsWithIds.put(R.id.rv_platform, 7);
        sViewsWithIds.put(R.id.layoutTips, 8);
        sViewsWithIds.put(R.id.textView96, 9);
        sViewsWithIds.put(R.id.tv_total_money, 10);
        sViewsWithIds.put(R.id.bottom, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogRecyclAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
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
            // Plain assignment suffices because 0x1 is the only bit this binding reads.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private DialogRecyclAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[6]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[8]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (View) bindings[4]
            );
        // These views carried layout tags used to locate them during mapping; once found, the tags
        // are reset to null.
        this.cancelAction.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSell.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a bit set during this pass is kept for the next one
            // instead of being lost.
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll, so these texts are set once per invalidation; a
        // rebind with no bits set changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {

                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.cancelAction, com.StringDecoder.decode(9744), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.confirmButton, com.StringDecoder.decode(9996), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvSell, com.StringDecoder.decode(9997), null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
