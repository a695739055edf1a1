package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the item_choose_bank_card layout: a bank card and whether it is the default.
 */
public class ItemChooseBankCardBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvBankName;

    @NonNull
    public final android.widget.TextView tvCardNo;

    @NonNull
    public final android.widget.CheckBox cbDefault;

    @Nullable
    protected com.example.obs.player.model.BankCardModel mM;

    private boolean mDirty = true;

    public ItemChooseBankCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        tvBankName = root.findViewById(R.id.tv_bank_name);
        tvCardNo = root.findViewById(R.id.tv_card_no);
        cbDefault = root.findViewById(R.id.cb_default);
        setRootTag(root);
    }

    /** The row's model; a change it reports shows again. */
    public void setM(@Nullable com.example.obs.player.model.BankCardModel m) {
        updateRegistration(0, m);
        mM = m;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != com.example.obs.player.BR.m) {
            return false;
        }
        setM((com.example.obs.player.model.BankCardModel) variable);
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
        tvBankName.setText(mM.getBankName());
        tvCardNo.setText(mM.getCardNo());
        cbDefault.setChecked(mM.isDefault());
    }
}
