package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the item_choose_digital_wallet layout: a digital wallet and whether it is the default.
 */
public class ItemChooseDigitalWalletBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvWalletName;

    @NonNull
    public final android.widget.TextView tvAddress;

    @NonNull
    public final android.widget.CheckBox cbDefault;

    @Nullable
    protected com.example.obs.player.model.ChooseDigitalWalletListModel mM;

    private boolean mDirty = true;

    public ItemChooseDigitalWalletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        tvWalletName = root.findViewById(R.id.tv_wallet_name);
        tvAddress = root.findViewById(R.id.tv_address);
        cbDefault = root.findViewById(R.id.cb_default);
        setRootTag(root);
    }

    /** The row's model; a change it reports shows again. */
    public void setM(@Nullable com.example.obs.player.model.ChooseDigitalWalletListModel m) {
        updateRegistration(0, m);
        mM = m;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != com.example.obs.player.BR.m) {
            return false;
        }
        setM((com.example.obs.player.model.ChooseDigitalWalletListModel) variable);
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
        tvWalletName.setText(mM.getWalletName());
        tvAddress.setText(mM.getAddress());
        cbDefault.setChecked(mM.getDefaulted());
    }
}
