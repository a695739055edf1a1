/*
 * Binds the exchange-record screen, whose only variable is an ExchangeRecordActivity (V). setV
 * sets bit 0x1 and requests a rebind. executeBindings then takes and clears the dirty bits and
 * makes V the click handler of the date-picker icon and the flag row. On a full rebind (bit 0x2)
 * it also sets two localized labels. The list, paging and state views are only located by ID and
 * get no bound values.
 */
package com.example.obs.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.StringDecoder;
import com.example.obs.player.R;

public class ActivityExchangeRecordBindingImpl extends ActivityExchangeRecordBinding {

    /**
     * There are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views have IDs but no expressions; the values 5 to 18 are their slots in the
        // bindings array.
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.page, 6);
        sViewsWithIds.put(R.id.ivFlag, 7);
        sViewsWithIds.put(R.id.tvCurrencyCode, 8);
        sViewsWithIds.put(R.id.textView37, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.textView38, 11);
        sViewsWithIds.put(R.id.incomeTextView, 12);
        sViewsWithIds.put(R.id.imageView18, 13);
        sViewsWithIds.put(R.id.lin1, 14);
        sViewsWithIds.put(R.id.view_line2, 15);
        sViewsWithIds.put(R.id.lin3, 16);
        sViewsWithIds.put(R.id.state, 17);
        sViewsWithIds.put(R.id.rv, 18);
    }
    /**
     * Two label texts without an ID, which are set only by the full-rebind block.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    // 0x1: V changed, 0x2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityExchangeRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the bindings array size, slots 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityExchangeRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Slot 0 is the root FrameLayout, which the superclass
        // receives as its first field.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.drake.brv.PageRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.drake.statelayout.StateLayout) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.example.obs.player.ui.widget.TitleBarView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[15]
            );
        this.constraint.setTag(null);
        this.ivDateTimePicker.setTag(null);
        this.llFlag.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // In this binding the full-rebind bit is 0x2; it is included in the click-handler
                // mask 0x3 and tested by the label block.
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
        // Only ID 47 is known here; any other ID returns false and leaves the binding unchanged.
        if (47 == variableId) {
            setV((com.example.obs.player.ui.activity.mine.exchange.ExchangeRecordActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setV(@Nullable com.example.obs.player.ui.activity.mine.exchange.ExchangeRecordActivity V) {
        // V is not observed; bit 0x1 records the change, and the rebind is only scheduled, not run
        // here.
        this.mV = V;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so every callback is declined.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock so that bits from a concurrent setV are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.obs.player.ui.activity.mine.exchange.ExchangeRecordActivity mV = this.mV;
        // Mask 0x3 means V changed or a full rebind. Both views get the same V, passed as it is
        // even when null.
        if ((dirtyFlags & 0x3L) != 0) {
                com.drake.engine.databinding.ViewBindingAdapter.setOnClick(this.ivDateTimePicker, mV);
                com.drake.engine.databinding.ViewBindingAdapter.setOnClick(this.llFlag, mV);
        }
        // The two labels depend on no variable and are set only on a full rebind, such as the
        // first pass after construction.
        if ((dirtyFlags & 0x2L) != 0) {
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.mboundView2, StringDecoder.decode(9819), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.mboundView3, StringDecoder.decode(9820), null);
        }
    }
}
