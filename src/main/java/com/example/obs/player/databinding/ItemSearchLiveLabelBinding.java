package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the item_search_live_label layout: a label chip, its name.
 */
public class ItemSearchLiveLabelBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView item;


    @Nullable
    protected com.example.obs.player.model.LiveLabelModel mM;

    private boolean mDirty = true;

    public ItemSearchLiveLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        item = (android.widget.TextView) root;
        setRootTag(root);
    }

    public void setM(@Nullable com.example.obs.player.model.LiveLabelModel m) {
        mM = m;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != com.example.obs.player.BR.m) {
            return false;
        }
        setM((com.example.obs.player.model.LiveLabelModel) variable);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        if (mM == null) {
            return;
        }
        item.setText(mM.getName());
    }
}
