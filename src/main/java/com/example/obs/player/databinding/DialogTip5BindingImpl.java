/*
 * Data binding for a tip dialog layout with a FrameLayout root and one bound TextView, dialogBt.
 * Four more views are found by id: two TextViews, an ImageView and a LinearLayout. It has no
 * variables. Its only binding sets dialogBt's localized text when dirty bit 0x1 is set, and only
 * invalidateAll sets that bit; the constructor calls it once. executeBindings reads and clears the
 * flags under the object's lock.
 */
package com.example.obs.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.component.databinding.ProjectDataBindingComponent;

public class DialogTip5BindingImpl extends DialogTip5Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids map to slots 2 to 5 of the 6-slot array; slot 0 is the root and slot 1 is
        // dialogBt.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_tip_title, 2);
        sViewsWithIds.put(R.id.imgClose, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.llBt, 5);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public DialogTip5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogTip5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Arguments follow the parent constructor's order, so
        // slot 4 is passed first and slot 1 second.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            );
        // Clears the tags that mapBindings used on the bound view and the root, before setRootTag
        // and the first invalidateAll.
        this.dialogBt.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * invalidateAll in the constructor body replaces this start value with 0x1.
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
            // Every id is reported as handled, although nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a concurrent invalidateAll survives
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The text is applied only when bit 0x1 was pending. It uses key 9909, the same key
            // that DialogTip2BindingImpl uses for its dialogBt.
            ProjectDataBindingComponent.setLanguageText(this.dialogBt, StringDecoder.decode(9909), null);
        }
    }
}
