package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;
import com.example.obs.player.model.ListTitleModel;

/**
 * Binding of the item_list_title layout: the title of the ListTitleModel in m.
 */
public class ItemListTitleBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;

    @Nullable
    protected ListTitleModel mM;

    public ItemListTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvTitle = root.findViewById(R.id.tv_title);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 22) {
            return false;
        }
        mM = (ListTitleModel) variable;
        tvTitle.setText(mM == null ? null : mM.getTitle());
        return true;
    }
}
