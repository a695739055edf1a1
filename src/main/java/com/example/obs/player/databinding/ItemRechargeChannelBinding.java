package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the item_recharge_channel layout: a recharge channel, its title and badge.
 */
public class ItemRechargeChannelBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvBadge;

    @Nullable
    protected com.example.obs.player.model.RechargeChannelModel mM;

    private boolean mDirty = true;

    public ItemRechargeChannelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvTitle = root.findViewById(R.id.tv_title);
        tvBadge = root.findViewById(R.id.tv_badge);
        setRootTag(root);
    }

    /** The row's model. */
    public void setM(@Nullable com.example.obs.player.model.RechargeChannelModel m) {
        mM = m;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != com.example.obs.player.BR.m) {
            return false;
        }
        setM((com.example.obs.player.model.RechargeChannelModel) variable);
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
        tvTitle.setText(mM.getTitleForm());
        tvTitle.setTextColor(mM.titleColor());
        tvBadge.setText(mM.badgeText());
        tvBadge.setTextColor(mM.badgeTextColor());
        if (mM.badgeBackground() != -1) {
            tvBadge.setBackgroundResource(mM.badgeBackground());
        }
    }
}
