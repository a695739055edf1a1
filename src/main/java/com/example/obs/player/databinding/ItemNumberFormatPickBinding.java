package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the item_number_format_pick layout: a format by its example, and whether it is chosen.
 */
public class ItemNumberFormatPickBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvExample;

    @NonNull
    public final android.widget.CheckBox cbChecked;

    @Nullable
    protected com.example.obs.player.model.DatePatternModel mM;

    private boolean mDirty = true;

    public ItemNumberFormatPickBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        tvExample = root.findViewById(R.id.tv_example);
        cbChecked = root.findViewById(R.id.cb_checked);
        setRootTag(root);
    }

    /** The row's model; a change it reports shows again. */
    public void setM(@Nullable com.example.obs.player.model.DatePatternModel m) {
        updateRegistration(0, m);
        mM = m;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != com.example.obs.player.BR.m) {
            return false;
        }
        setM((com.example.obs.player.model.DatePatternModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        if (mM == null) {
            return;
        }
        tvExample.setText(mM.getExample());
        cbChecked.setChecked(mM.isChecked());
    }
}
