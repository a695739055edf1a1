/*
 * Binds a toolbar layout that has three text views in a ConstraintLayout root and no variables or
 * expressions. The public constructor maps the view tree into a four-slot array, passes the slots
 * to the superclass, tags the root and marks the binding dirty. The dirty flags only record that a
 * rebind is pending, and executeBindings clears them without changing any view.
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

public class LayoutEngineToolbarBindingImpl extends LayoutEngineToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each child view id to its slot in the bindings array. Slot 0 is the root, which is
        // passed to the superclass as actionbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionLeft, 1);
        sViewsWithIds.put(R.id.actionTitle, 2);
        sViewsWithIds.put(R.id.actionRight, 3);
    }

    public LayoutEngineToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root at 0 and the three ids above at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutEngineToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take slots 1, 3, 2 and then 0, which follows the superclass parameter order
        // rather than slot order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.actionbar.setTag(StringDecoder.decode(4914));
        setRootTag(root);
        // Runs after the field initializer has set every bit, then sets the flags to exactly 0x1
        // and requests a rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state. No expressions are bound, so nothing else is applied.
            mDirtyFlags = 0;
        }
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
