/*
 * Binds a dialog layout that has no data variables. The constructor locates the layout's views,
 * passes them to the base binding class, clears their binding tags and calls invalidateAll, and
 * the resulting pass sets language-resolved text on textView52 and yes. The only dirty state is
 * bit 0x1 in mDirtyFlags, which the methods read and write under the instance lock.
 */
package com.example.obs.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.obs.player.R;

public class DialogPokerChipSelectBindingImpl extends DialogPokerChipSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds  = new SparseIntArray();
        // Slots 3 to 5 hold views found by id only; slot 0 is the root and slots 1 and 2 are the
        // tagged text views, so mapBindings needs 6 slots.
        sViewsWithIds.put(R.id.poker_chip_list, 3);
        sViewsWithIds.put(R.id.lin, 4);
        sViewsWithIds.put(R.id.close, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogPokerChipSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private DialogPokerChipSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (View) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView52.setTag(null);
        this.yes.setTag(null);
        setRootTag(root);
        // Called last so every view field is assigned before a pass runs; it also replaces the
        // all-ones initial value of mDirtyFlags with 0x1.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a bit set during this pass is kept for the
            // next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.textView52, com.StringDecoder.decode(7430), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.yes, com.StringDecoder.decode(8388), null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
