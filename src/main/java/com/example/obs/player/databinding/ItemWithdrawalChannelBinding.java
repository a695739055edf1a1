package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the item_withdrawal_channel layout: a withdrawal channel by its name.
 */
public class ItemWithdrawalChannelBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvName;

    @Nullable
    protected com.example.obs.player.model.WithdrawalListModel.WithdrawChannel mM;

    private boolean mDirty = true;

    public ItemWithdrawalChannelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvName = root.findViewById(R.id.tv_name);
        setRootTag(root);
    }

    /** The row's model. */
    public void setM(@Nullable com.example.obs.player.model.WithdrawalListModel.WithdrawChannel m) {
        mM = m;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != com.example.obs.player.BR.m) {
            return false;
        }
        setM((com.example.obs.player.model.WithdrawalListModel.WithdrawChannel) variable);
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
    protected void executeBindings() {
        mDirty = false;
        if (mM == null) {
            return;
        }
        tvName.setText(mM.getName());
    }
}
