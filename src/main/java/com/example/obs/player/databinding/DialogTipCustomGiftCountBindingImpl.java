/*
 * Data binding for a dialog layout with two bound TextViews, dialogLeftBt and dialogRightBt. A
 * title TextView and a plain View are also found by id. It has no variables. The constructor's
 * invalidateAll sets dirty bit 0x1. executeBindings then reads and clears the flags under the lock
 * and gives each bound text view its localized text from its own StringDecoder key.
 */
package com.example.obs.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.component.databinding.ProjectDataBindingComponent;

public class DialogTipCustomGiftCountBindingImpl extends DialogTipCustomGiftCountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title id maps to slot 3 and lin to slot 4 of the 5-slot array. Slots 1 and 2 are the
        // bound text views, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_tip_title, 3);
        sViewsWithIds.put(R.id.lin, 4);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public DialogTipCustomGiftCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogTipCustomGiftCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Slot 4 is passed as a plain View, so any view type at
        // that id fits.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[4]
            );
        // Clears the mapBindings tags on both bound views and on the root.
        this.dialogLeftBt.setTag(null);
        this.dialogRightBt.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * invalidateAll in the constructor body overwrites this with 0x1, and hasPendingBindings
     * reports true while any bit is set.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // No variable is kept, and any id returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set during the bind are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Both texts are set together, using keys 9744 and 8388, only when bit 0x1 is pending.
            // Within this class, only invalidateAll sets that bit.
            ProjectDataBindingComponent.setLanguageText(this.dialogLeftBt, StringDecoder.decode(9744), null);
            ProjectDataBindingComponent.setLanguageText(this.dialogRightBt, StringDecoder.decode(8388), null);
        }
    }
}
