/*
 * Data binding for a tip dialog layout that has no variables. Its only bound value is a localized
 * text on the tagged view dialogBt. The constructor maps the views, clears their tags and calls
 * invalidateAll, which sets dirty bit 0x1. executeBindings then reads and clears that bit and
 * applies the text. Within this class, only another invalidateAll sets the bit again, so nothing
 * else reapplies the text.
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

public class DialogTip2BindingImpl extends DialogTip2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 2 and 3 of the 4-slot array; slot 0 is the root and slot 1
        // is dialogBt.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_tip_title, 2);
        sViewsWithIds.put(R.id.content, 3);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public DialogTip2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogTip2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The slots are passed in the parent constructor's
        // order, so slot 3 comes first.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.dialogBt.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * invalidateAll in the constructor body replaces this start value with 0x1, and
     * hasPendingBindings stays true while any bit is set.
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
        // Nothing is stored, and every id is reported as handled.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so an invalidateAll that runs
            // during the bind is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Key 9909 goes to StringDecoder, and setLanguageText applies the result to dialogBt
            // only when bit 0x1 was pending.
            ProjectDataBindingComponent.setLanguageText(this.dialogBt, StringDecoder.decode(9909), null);
        }
    }
}
