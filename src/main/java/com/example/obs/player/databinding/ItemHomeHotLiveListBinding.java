package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;

/**
 * Binding of the item_home_hot_live_list layout: a live room, its title and anchor.
 */
public class ItemHomeHotLiveListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvNickname;

    @Nullable
    protected com.example.obs.player.model.LivesModel.Record mM;

    private boolean mDirty = true;

    public ItemHomeHotLiveListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvTitle = root.findViewById(R.id.tv_title);
        tvNickname = root.findViewById(R.id.tv_nickname);
        setRootTag(root);
    }

    public void setM(@Nullable com.example.obs.player.model.LivesModel.Record m) {
        mM = m;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != com.example.obs.player.BR.m) {
            return false;
        }
        setM((com.example.obs.player.model.LivesModel.Record) variable);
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
        tvTitle.setText(mM.getTitle());
        tvNickname.setText(mM.getAnchorNickName());
    }
}
