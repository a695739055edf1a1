package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;
import com.example.obs.player.model.PhoneRegionModel;

/**
 * Binding of the item_phone_region layout: the region's name and calling code, and the check
 * mark while the model is checked. Watches the model, so notifyChange() redraws the row.
 */
public class ItemPhoneRegionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.ImageView ivCheck;

    @Nullable
    protected PhoneRegionModel mM;
    private boolean mDirty = true;

    public ItemPhoneRegionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        tvName = root.findViewById(R.id.tv_name);
        tvCode = root.findViewById(R.id.tv_code);
        ivCheck = root.findViewById(R.id.iv_check);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 22) {
            return false;
        }
        setM((PhoneRegionModel) variable);
        return true;
    }

    public void setM(@Nullable PhoneRegionModel m) {
        updateRegistration(0, m);
        mM = m;
        mDirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        PhoneRegionModel m = mM;
        tvName.setText(m == null ? null : m.getRegion().getLocalizeName());
        tvCode.setText(m == null ? null : "+" + m.getRegion().getPhoneCode());
        ivCheck.setVisibility(m != null && m.isChecked() ? View.VISIBLE : View.INVISIBLE);
    }
}
